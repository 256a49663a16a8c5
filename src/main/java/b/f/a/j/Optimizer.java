/*
 * Sets up resolution nodes and solver equalities for layout widgets whose positions follow
 * directly from their behaviours and connections. Per-widget analysis picks a node type for each
 * side and links the nodes either by a size read now or through dimension nodes, depending on
 * which anchors are connected. A separate routine pins a widget's two nodes in one orientation at
 * a given offset, d(orientation) apart. Widgets with behaviour e inside a container that is not c
 * get their anchor variables fixed by equalities. Chains whose two end targets both have state 1
 * get every member placed packed, spread, spread-inside or by weight. Apart from nodes and widgets
 * passed in, the only shared mutable state touched is the static LinearSystem.metrics counters.
 */
package b.f.a.j;

import b.f.a.LinearSystem;
import b.f.a.Metrics;
import b.f.a.SolverVariable;
import b.f.a.j.ConstraintWidget.DimensionBehaviour;

/**
 * This class holds the direct anchor-resolution routines, analyze, setOptimizedWidget,
 * checkMatchParent and applyChainOptimized. The rest are one-line forwards, and many different
 * names forward to the same call.
 */
public class Optimizer
{
	static boolean[] a = new boolean[3];

	/**
	 * Forwards to system.createObjectVariable. checkMatchParent uses this and its sibling forwards
	 * for each anchor variable that it then pins with addEquality.
	 */
	public static SolverVariable ABcGFDouBBMyRMbs(LinearSystem system, Object object) {
		return system.createObjectVariable(object);
	}

	/**
	 * Of the node link calls, this int-offset a(target, offset) is the one analyze uses when at
	 * most one side of an axis is connected, tying one node to the other by the widget's current
	 * size.
	 */
	public static void ACDhIEocFetfOAJK(m node, m target, int offset) {
		node.a(target, offset);
	}

	public static ResolutionDimension ALOlnVohTvHLVCsa(ConstraintWidget widget) {
		return widget.l();
	}

	public static ResolutionDimension ARMFUvdFjloGzCWB(ConstraintWidget widget) {
		return widget.m();
	}

	public static ResolutionDimension AYDQUQVwjocLRmRw(ConstraintWidget widget) {
		return widget.l();
	}

	public static m AigSulViYywwYNQl(ConstraintAnchor anchor) {
		return anchor.d();
	}

	/**
	 * analyze passes b() only the values 1, 2 and 3. It uses 1 for an axis with at most one side
	 * connected and for the baseline node, 2 when both sides are connected, and 3 for a
	 * match-constraint axis with both sides connected and G of 0, after first setting 1.
	 */
	public static void AnPAcqXGviBdgGpM(m node, int type) {
		node.b(type);
	}

	public static void BarJvopNLczkPnXy(m node, int type) {
		node.b(type);
	}

	public static void BnvwzANqakfhiSBK(m node, int type) {
		node.b(type);
	}

	/**
	 * Every anchor int read in applyChainOptimized, for totalSize, totalMargins, extraSpace and
	 * the per-member steps, comes through this b() call or an identical forward.
	 */
	public static int BtmAEqeHcRGcSTeU(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static void CIUJNlhzSlUYRVWe(m node, LinearSystem system) {
		node.a(system);
	}

	public static void COqKuhbLHPQvZyvk(LinearSystem system, SolverVariable variable, int value) {
		system.addEquality(variable, value);
	}

	public static m CkvLwHsERrhpflML(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void CvYhYifFesgGgquq(m node, m target, int offset) {
		node.a(target, offset);
	}

	/**
	 * k() is read in setOptimizedWidget, where its s anchor is used at once, and in the
	 * all-match-constraint chain check, where a null result skips the c test.
	 */
	public static ConstraintWidget DBZZvSuaIcwvmCWY(ConstraintWidget widget) {
		return widget.k();
	}

	public static int DekyApnxfJhgDFLd(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static void DqRgeKWyZrKhtGGz(m node, int type) {
		node.b(type);
	}

	public static ResolutionDimension DrKeqCWNaXBkNlTL(ConstraintWidget widget) {
		return widget.m();
	}

	/**
	 * analyze calls addDependent only when linkDimensions is set and both sides of the axis are
	 * connected, registering the anchor node with one of the widget's dimension nodes.
	 */
	public static void EJQPMhEBLVavXidO(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	public static void ESzuUNSMziQIswDx(m node, int type) {
		node.b(type);
	}

	public static ResolutionDimension EZRMcGqyrILUQbTZ(ConstraintWidget widget) {
		return widget.m();
	}

	/**
	 * analyze uses the float b(target, offset) link only where both sides of an axis are
	 * connected, and always in pairs: the start node at minus the size from the end node and the
	 * end node at plus the size from the start, or 0 each way in the G-is-0 match-constraint case.
	 */
	public static void FUxoKterOkZZimSf(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static void FWxflyteyvGMWgFK(m node, m target, float offset) {
		node.b(target, offset);
	}

	/**
	 * r() is compared with 8 throughout. With 8 a widget is left out of the chain counts and sums,
	 * gets zero match-constraint size, takes the b-like path in analyze when its dimension is an
	 * accepted match-constraint, and has its baseline pinned in checkMatchParent.
	 */
	public static int FcuzYpLCLZQqhbEu(ConstraintWidget widget) {
		return widget.r();
	}

	public static m FhmmsZTgjvuRigva(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void FkNeaMSYFUmTsmGD(ConstraintWidget widget, int value) {
		widget.g(value);
	}

	public static m FuUcbDJiKBifaUsu(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static ResolutionDimension GZAVLpzCgGwajnSC(ConstraintWidget widget) {
		return widget.m();
	}

	public static void GjaUAfvEhZIhHDlr(m node, LinearSystem system) {
		node.a(system);
	}

	public static m GpGnJRzzJOzKFyBJ(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void GsFgeEyugTApcatB(m node, int type) {
		node.b(type);
	}

	public static SolverVariable HLWNwIGrMaDRmOer(LinearSystem system, Object object) {
		return system.createObjectVariable(object);
	}

	public static ResolutionDimension HiPDsgxJthyOxUCX(ConstraintWidget widget) {
		return widget.m();
	}

	public static int HodQYUoHigurWWJa(ConstraintAnchor anchor) {
		return anchor.b();
	}

	/**
	 * The float a(target, offset) link places chain members. Every start and end node gets a
	 * position computed in applyChainOptimized, always relative to begin.f.
	 */
	public static void IKvKWuMSrgDImmRu(m node, m target, float offset) {
		node.a(target, offset);
	}

	public static void IwAGFzoLpYEKIwnm(m node, int type) {
		node.b(type);
	}

	/**
	 * The a(target, multiplier, dimension) link ties one node to the other through a dimension
	 * node with multiplier 1 or -1. analyze uses it where at most one side is connected and uses
	 * the b form for both-connected axes.
	 */
	public static void JAcnYJmaWliurlwq(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static void JQqlJxXjAmnAMAwS(m node, m target, float offset) {
		node.a(target, offset);
	}

	/**
	 * Used only by checkMatchParent, each call pinning an anchor variable created just before to a
	 * computed int.
	 */
	public static void JioLusSDrnsnFCmv(LinearSystem system, SolverVariable variable, int value) {
		system.addEquality(variable, value);
	}

	public static m KCLkAGVkBJURqdPu(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void KMXTDDvEdVQQneGk(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static void KQTBYAcyNXNjSWWG(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	public static void KulGabFkDAOEHVrV(LinearSystem system, SolverVariable variable, int value) {
		system.addEquality(variable, value);
	}

	public static m KzckXCrTFdzdiejx(ConstraintAnchor anchor) {
		return anchor.d();
	}

	/**
	 * s() is the orientation-0 reading in all three routines: analyze's horizontal size,
	 * checkMatchParent's container width and the chain's orientation-0 member size, paired with
	 * i() on the other axis.
	 */
	public static int LIjTbfnkfJNvwTcq(ConstraintWidget widget) {
		return widget.s();
	}

	public static m LQjNvHveItTGSRcF(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void LRFCPIkQZvquuzcB(m node, LinearSystem system) {
		node.a(system);
	}

	public static void LdHbWbPUlciVqXin(m node, int type) {
		node.b(type);
	}

	public static int LjqAUNPORLFKvlVj(ConstraintWidget widget) {
		return widget.r();
	}

	public static void LmSIiPbqxVAsJhRt(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static void LuuRrOODAtuJhGZB(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static m MInxJLDOzVmAnRnb(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static SolverVariable MvHKmjNMGNdCPNQJ(LinearSystem system, Object object) {
		return system.createObjectVariable(object);
	}

	public static ResolutionDimension NNUzSCKwWwMiygnR(ConstraintWidget widget) {
		return widget.l();
	}

	public static void NVzRCfzciJUXSBJz(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.b(target, multiplier, dimension);
	}

	public static void OALaXlJnmlavGMQK(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	public static int OfXAtoZswGUAWWTM(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static ResolutionDimension OfsgDcdCMpnqzsvM(ConstraintWidget widget) {
		return widget.m();
	}

	public static int OnyNBzUgYtYCjaJS(ConstraintWidget widget) {
		return widget.s();
	}

	public static void PivuykSwICQJTszW(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	public static void QFAMzWLSyPTARwgJ(m node, m target, int offset) {
		node.a(target, offset);
	}

	public static int QQEWFQgZgqDZdRMN(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static void QacEYEdpYBJThsgG(LinearSystem system, SolverVariable variable, int value) {
		system.addEquality(variable, value);
	}

	public static ResolutionDimension QeanOElgYEiRXgMl(ConstraintWidget widget) {
		return widget.l();
	}

	public static int RCHOfgqClfMVWiRR(ConstraintWidget widget) {
		return widget.i();
	}

	public static m RHUHbjCwFbdjlHUo(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void RVJRXwfEhOjPunux(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.b(target, multiplier, dimension);
	}

	public static int RYYTyDnJKkhKshsV(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static int RYrBPfbuYmBeBKfF(ConstraintWidget widget) {
		return widget.i();
	}

	public static void SDgKFSGStZsgqawk(m node, m target, float offset) {
		node.b(target, offset);
	}

	/**
	 * This is a public forward to the private optimizableMatchConstraint, as is mrVkUiOmUgLHenEE.
	 */
	public static boolean TBxaMchJDVWbHWBe(ConstraintWidget widget, int orientation) {
		return optimizableMatchConstraint(widget, orientation);
	}

	public static m TVzjPkypKUtyCyGq(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void TiAVbQrNVlBPmtsC(m node, m target, int offset) {
		node.a(target, offset);
	}

	public static void TlJDnjoxQKjRvvlO(m node, LinearSystem system) {
		node.a(system);
	}

	public static int TmUkykFDmhbMbuGv(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static void TptfudITLagYCgkh(m node, m target, float offset) {
		node.b(target, offset);
	}

	/**
	 * setOptimizedWidget uses widget.d(orientation) as the end node's g, its distance from the
	 * start node.
	 */
	public static int TwcwcfpLcJVqRwxG(ConstraintWidget widget, int orientation) {
		return widget.d(orientation);
	}

	public static void UOWbbNXdzuJGEMWw(m node, int type) {
		node.b(type);
	}

	public static void UgtBxUilcyBgpIkd(m node, int type) {
		node.b(type);
	}

	public static void VJCmJfLtEMqXNHEO(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static m VKTcIwjNWYRrLLaV(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void VUVnckcLvsdHOgxS(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static int VYOyOxOPAFpmQlDs(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static int VfOHNgtFJXiSdzOV(ConstraintWidget widget) {
		return widget.r();
	}

	public static m WIpaSyWlbTTZcwBl(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static m WWyXZrYfSFMWzfxw(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static int WeTYRgecJPHixPaJ(ConstraintAnchor anchor) {
		return anchor.b();
	}

	/**
	 * checkMatchParent calls e(top, bottom) for the vertical axis and a(left, right) for the
	 * horizontal one, each after both of that axis's equalities are added.
	 */
	public static void WlqPnKAynHyoVJUb(ConstraintWidget widget, int start, int end) {
		widget.e(start, end);
	}

	public static int WzRRfEATSHNwZpzE(ConstraintWidget widget) {
		return widget.s();
	}

	public static int XoekLguLJEJdXLUn(ConstraintWidget widget) {
		return widget.s();
	}

	/**
	 * Read only for the first widget of a packed chain, where it scales the free space before the
	 * first member. With totalSpread 188, extraSpace 16 and a value of 0.5, the first start sits
	 * 86 past minPosition plus that widget's own b().
	 */
	public static float YMVcVRnEDtnTchjc(ConstraintWidget widget, int orientation) {
		return widget.b(orientation);
	}

	public static void YTeBmAarSLYWZwsC(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static void YYkXkPdCsryPATXu(ConstraintWidget widget, int start, int end) {
		widget.a(start, end);
	}

	public static ResolutionDimension YqVUndJeSoSaDLaZ(ConstraintWidget widget) {
		return widget.m();
	}

	public static void YvZLwTTWnLfgllmY(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static void ZMXVLjRWYQWTkQcV(m node, m target, int offset) {
		node.a(target, offset);
	}

	public static void ZfVqykbOngSCgMRP(m node, int type) {
		node.b(type);
	}

	public static int ZtVCtcYYmBNGCcue(ConstraintAnchor anchor) {
		return anchor.b();
	}

	/**
	 * Resolves the widget's horizontal and vertical anchor nodes directly where its dimension
	 * behaviour and connections allow it. With bit 8 of the flags set, the end nodes depend on
	 * the widget's dimension nodes instead of its current size.
	 */
	static void analyze(int optimizationFlags, ConstraintWidget widget) {
		// widget.I() is called before the four nodes are fetched, so every link below is set after
		// it.
		rCyBeqlSInhMCnZN(widget);
		// The four nodes come from d() of anchors s, t, u and v, held here as left, top, right and
		// bottom. Anchor w is handled only in the vertical pass.
		m left = WWyXZrYfSFMWzfxw(widget.s);
		m top = fCkfEbGORwwzLsNO(widget.t);
		m right = VKTcIwjNWYRrLLaV(widget.u);
		m bottom = KzckXCrTFdzdiejx(widget.v);
		// Tests the value-8 bit of the flags: flags of 9 or 12 give true, and 7 gives false.
		boolean linkDimensions = (optimizationFlags & 8) == 8;
		// The width is only resolved as match-constraint when optimizableMatchConstraint accepts it.
		boolean optimizableWidth = widget.C[0] == DimensionBehaviour.d && TBxaMchJDVWbHWBe(widget, 0);

		// Horizontal
		if (left.h != 4 && right.h != 4) {
			// The horizontal pass needs both left.h and right.h to differ from 4. This branch
			// takes width behaviour b, or an accepted match-constraint width whose r() is 8, and
			// both get the same per-connection handling.
			if (widget.C[0] == DimensionBehaviour.b || optimizableWidth && ghcAuzwMFfIghdEd(widget) == 8) {
				// Neither side connected: both nodes get type 1 and right follows left at the
				// width, so a width of 120 places right 120 past left.
				if (widget.s.d == null && widget.u.d == null) {
					tbbpOFNflBEgWuQI(left, 1);
					AnPAcqXGviBdgGpM(right, 1);
					if (linkDimensions) {
						LuuRrOODAtuJhGZB(right, left, 1, EZRMcGqyrILUQbTZ(widget));
					} else {
						int width = WzRRfEATSHNwZpzE(widget);
						ACDhIEocFetfOAJK(right, left, width);
					}
				} else if (widget.s.d == null || widget.u.d != null) {
					// Only the right side connected: left is placed from right at minus s(). That
					// first call always runs; with linkDimensions the next call then links left to
					// right again through m() with multiplier -1.
					if (widget.s.d == null && widget.u.d != null) {
						kfUlnImaVbvbmMrn(left, 1);
						ymzaramgcWZqyXjz(right, 1);
						zQPuShDnnJXtdoxd(left, right, -lorMhFlyKPPUMxfK(widget));
						if (linkDimensions) {
							KMXTDDvEdVQQneGk(left, right, -1, YqVUndJeSoSaDLaZ(widget));
						} else {
							int width = XoekLguLJEJdXLUn(widget);
							sIeHUloLALwIJdrz(left, right, -width);
						}
					} else if (widget.s.d != null && widget.u.d != null) {
						// Both sides connected: each node is tied to the other in both directions,
						// left at minus the width from right and right at plus the width from
						// left, or through m() with multipliers -1 and 1. Every horizontal
						// dimension link in this method uses m().
						pIrebLkoKrCwJDpz(left, 2);
						UOWbbNXdzuJGEMWw(right, 2);
						if (linkDimensions) {
							// The two anchor nodes are registered as dependents before the two
							// links are set; the vertical both-connected case does these steps in
							// the reverse order.
							PivuykSwICQJTszW(kQGYcBKgkBVcLjEW(widget), left);
							zUzyOaZBtngnbTsX(OfsgDcdCMpnqzsvM(widget), right);
							jlkUwdeKmWXttcoa(left, right, -1, tUzYbPRAezjPcuOq(widget));
							cURWoyhzBQDwRdft(right, left, 1, GZAVLpzCgGwajnSC(widget));
						} else {
							FWxflyteyvGMWgFK(left, right, -OnyNBzUgYtYCjaJS(widget));
							fLSUSHuvuaIboTcN(right, left, qkJQISfuBMdcSQur(widget));
						}
					}
				} else {
					// Only the left side connected: handled like no connection, with right
					// following left.
					DqRgeKWyZrKhtGGz(left, 1);
					BarJvopNLczkPnXy(right, 1);
					if (linkDimensions) {
						LuuRrOODAtuJhGZB(right, left, 1, EZRMcGqyrILUQbTZ(widget));
					} else {
						int width = WzRRfEATSHNwZpzE(widget);
						ACDhIEocFetfOAJK(right, left, width);
					}
				}
			} else if (optimizableWidth) {
				// Accepted match-constraint width with r() other than 8. Both nodes get type 1 up
				// front, and the both-connected case below retypes them.
				int width = LIjTbfnkfJNvwTcq(widget);
				LdHbWbPUlciVqXin(left, 1);
				qcCnuIjDIKkPejjb(right, 1);
				if (widget.s.d == null && widget.u.d == null) {
					if (!linkDimensions) {
						ACDhIEocFetfOAJK(right, left, width);
					} else {
						LuuRrOODAtuJhGZB(right, left, 1, EZRMcGqyrILUQbTZ(widget));
					}
				} else if (widget.s.d == null || widget.u.d != null) {
					if (widget.s.d == null && widget.u.d != null) {
						if (linkDimensions) {
							KMXTDDvEdVQQneGk(left, right, -1, YqVUndJeSoSaDLaZ(widget));
						} else {
							sIeHUloLALwIJdrz(left, right, -width);
						}
					} else if (widget.s.d != null && widget.u.d != null) {
						if (linkDimensions) {
							KQTBYAcyNXNjSWWG(HiPDsgxJthyOxUCX(widget), left);
							mfClTggdOsgwpcld(DrKeqCWNaXBkNlTL(widget), right);
						}
						// Both connected with G of 0: the nodes become type 3 and are tied to each
						// other with offset 0 in both directions.
						if (widget.G == 0.0F) {
							rPaUdMFVPFcasKsv(left, 3);
							dgDdkGnZblPgQYMq(right, 3);
							cyoquzsguitxxnUu(left, right, 0.0F);
							TptfudITLagYCgkh(right, left, 0.0F);
						} else {
							rKzlZCeXqRCFeOJl(left, 2);
							qYvgxTFBylwqMHRg(right, 2);
							YvZLwTTWnLfgllmY(left, right, -width);
							eNemKoPahrFgdWOU(right, left, width);
							rVyAiQHpirAuPbKl(widget, width);
						}
					}
				} else if (!linkDimensions) {
					// Only the left side connected: right follows left at s() or through m().
					ACDhIEocFetfOAJK(right, left, width);
				} else {
					LuuRrOODAtuJhGZB(right, left, 1, EZRMcGqyrILUQbTZ(widget));
				}
			}
		}

		// Vertical
		boolean optimizableHeight = widget.C[1] == DimensionBehaviour.d && mrVkUiOmUgLHenEE(widget, 1);
		// The vertical pass needs both top.h and bottom.h to differ from 4; otherwise nothing
		// vertical is set, the baseline included.
		if (top.h != 4 && bottom.h != 4) {
			// Heights that are neither b nor an accepted match-constraint with r() of 8 are only
			// resolved if optimizableMatchConstraint(widget, 1) accepts them. Otherwise the method
			// returns and the baseline is left alone.
			if (widget.C[1] != DimensionBehaviour.b && (!optimizableHeight || feLbOmxSRqQOHAdk(widget) != 8)) {
				if (!optimizableHeight) {
					return;
				}
				// Match-constraint height: height is i(), and both nodes get type 1 before the
				// connection cases.
				int height = RCHOfgqClfMVWiRR(widget);
				GsFgeEyugTApcatB(top, 1);
				BnvwzANqakfhiSBK(bottom, 1);
				// Neither side connected and, just below, only the top connected produce the same
				// links: bottom follows top at the height or through l().
				if (widget.t.d == null && widget.v.d == null) {
					if (linkDimensions) {
						VJCmJfLtEMqXNHEO(bottom, top, 1, yCfQfpEcxmwDModz(widget));
						return;
					}
					CvYhYifFesgGgquq(bottom, top, height);
					return;
				}
				if (widget.t.d != null && widget.v.d == null) {
					if (linkDimensions) {
						VJCmJfLtEMqXNHEO(bottom, top, 1, yCfQfpEcxmwDModz(widget));
						return;
					}
					CvYhYifFesgGgquq(bottom, top, height);
					return;
				}
				// Only the bottom connected: top is placed from bottom at minus the height, so a
				// height of 48 puts top 48 before bottom.
				if (widget.t.d == null && widget.v.d != null) {
					if (linkDimensions) {
						fCVOpBasSAzgCjsH(top, bottom, -1, AYDQUQVwjocLRmRw(widget));
						return;
					}
					QFAMzWLSyPTARwgJ(top, bottom, -height);
					return;
				}
				if (widget.t.d == null || widget.v.d == null) {
					return;
				}
				// Both connected: with linkDimensions, top and bottom are first registered as
				// dependents of the widget's dimension nodes.
				if (linkDimensions) {
					lhpFnWzHbVviBSEd(ALOlnVohTvHLVCsa(widget), top);
					OALaXlJnmlavGMQK(ARMFUvdFjloGzCWB(widget), bottom);
				}
				// G of 0: both nodes become type 3 and each is linked to the other with offset 0,
				// then the method returns without touching the baseline.
				if (widget.G == 0.0F) {
					zpvcTsBaiCjRJSmE(top, 3);
					iVQlzwknWGTdgDhq(bottom, 3);
					jdMdctOdZOjodxsI(top, bottom, 0.0F);
					YTeBmAarSLYWZwsC(bottom, top, 0.0F);
					return;
				}
				tIaMlynTmDSFKMIB(top, 2);
				dhzjGOKubtFRStRJ(bottom, 2);
				idlkOCTeiPVNDLTt(top, bottom, -height);
				FUxoKterOkZZimSf(bottom, top, height);
				FkNeaMSYFUmTsmGD(widget, height);
				if (widget.Q <= 0) {
					return;
				}
			} else {
				// Here the height is b, or an accepted match-constraint whose r() is 8. With
				// neither side connected, bottom follows top, and a connected w anchor makes top
				// follow the baseline node at minus Q, so Q of 20 sets top 20 before it. The
				// method then returns, so the final baseline link, which goes the other way, is
				// not set.
				if (widget.t.d == null && widget.v.d == null) {
					ZfVqykbOngSCgMRP(top, 1);
					clFOuVUlNywvXwqM(bottom, 1);
					if (linkDimensions) {
						JAcnYJmaWliurlwq(bottom, top, 1, QeanOElgYEiRXgMl(widget));
					} else {
						TiAVbQrNVlBPmtsC(bottom, top, hkwWYElFfndyVpij(widget));
					}
					ConstraintAnchor baseline = widget.w;
					if (baseline.d != null) {
						zoDVdYQTrAlsJLqJ(iUQlJjcKJoycuSSP(baseline), 1);
						qflrGoBWZWFneCSu(top, 1, pLhMBkoNFophsiAu(widget.w), -widget.Q);
					}
					return;
				}
				// Only the top connected: bottom follows top. With Q of 0 or less the method
				// returns; otherwise it falls through to the baseline link.
				if (widget.t.d != null && widget.v.d == null) {
					IwAGFzoLpYEKIwnm(top, 1);
					rNQWYuPbvmBKEYCY(bottom, 1);
					if (linkDimensions) {
						rbljpxOCzpkcpZar(bottom, top, 1, cvnmzXCUAWUGBhEu(widget));
					} else {
						nRDYXOTmMjkcCKrC(bottom, top, ykIRfNWbMnmFzzgX(widget));
					}
					if (widget.Q <= 0) {
						return;
					}
				} else if (widget.t.d == null && widget.v.d != null) {
					wTVdMRQPkLuiNsBz(top, 1);
					cPdclfZMONZkZvRL(bottom, 1);
					if (linkDimensions) {
						VUVnckcLvsdHOgxS(top, bottom, -1, dsMbnbAHALsQfrvT(widget));
					} else {
						ZMXVLjRWYQWTkQcV(top, bottom, -gDEkmsvyytUsbRRo(widget));
					}
					if (widget.Q <= 0) {
						return;
					}
				} else {
					if (widget.t.d == null || widget.v.d == null) {
						return;
					}
					// Both connected: type 2 with a two-way pair of b links, by i() or through
					// dimension nodes.
					ESzuUNSMziQIswDx(top, 2);
					UgtBxUilcyBgpIkd(bottom, 2);
					if (linkDimensions) {
						RVJRXwfEhOjPunux(top, bottom, -1, NNUzSCKwWwMiygnR(widget));
						NVzRCfzciJUXSBJz(bottom, top, 1, kgUYxkcEtpBooNWA(widget));
						EJQPMhEBLVavXidO(mmZwIwDYhVNWjjSD(widget), top);
						zneAwvrANSVPauHF(abwCawXtQKTbmwQD(widget), bottom);
					} else {
						LmSIiPbqxVAsJhRt(top, bottom, -xZoLpLhjEqEdcWhr(widget));
						SDgKFSGStZsgqawk(bottom, top, aYXxOUyFxNHbSGjr(widget));
					}
					if (widget.Q <= 0) {
						return;
					}
				}
			}
			// Baseline follows the top at the widget's baseline distance
			yacvVmBuFPYKPSkF(TVzjPkypKUtyCyGq(widget.w), 1, top, widget.Q);
		}
	}

	/**
	 * Resolves the start and end anchor nodes of the widget in the given orientation:
	 * the start at the given offset, the end at the widget's length after the start.
	 */
	static void setOptimizedWidget(ConstraintWidget widget, int orientation, int offset) {
		// orientation picks the anchor pair in A: 0 gives A[0] and A[1], and 1 gives A[2] and
		// A[3].
		int startIndex = orientation * 2;
		int endIndex = startIndex + 1;
		// The start node's f is the node of k()'s s anchor, so k() must be non-null here or a
		// NullPointerException follows. Its g holds offset, and state is set to 1, the value
		// applyChainOptimized requires of chain-end targets.
		CkvLwHsERrhpflML(widget.A[startIndex]).f = rBmCJRNcKYhqcrrx(fWSSQqmXtkiOqFtf(widget).s);
		qUKDJOUBryUBwcTF(widget.A[startIndex]).g = offset;
		xnOKEJvSKpzeVaBY(widget.A[startIndex]).state = 1;
		// The end node hangs off the start node rather than k()'s node. With offset 40 and d(1) of
		// 30, A[3]'s node sits 30 past A[2]'s node, which sits 40 past k()'s s node.
		KCLkAGVkBJURqdPu(widget.A[endIndex]).f = RHUHbjCwFbdjlHUo(widget.A[startIndex]);
		tHHTiVDmEjTxNuHM(widget.A[endIndex]).g = TwcwcfpLcJVqRwxG(widget, orientation);
		WIpaSyWlbTTZcwBl(widget.A[endIndex]).state = 1;
	}

	/**
	 * On each axis where the container's behaviour is not c and the widget's is e, creates
	 * variables for the widget's anchors and fixes them at the margins inside the container.
	 */
	static void checkMatchParent(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
		// The horizontal and vertical blocks are independent; either, both or neither can run.
		if (container.C[0] != DimensionBehaviour.c && widget.C[0] == DimensionBehaviour.e) {
			int left = widget.s.e;
			// With container s() of 400, s.e of 16 and u.e of 24, left is 16 and right is 376.
			int right = mKzdSSoeGYYYesCX(container) - widget.u.e;
			ConstraintAnchor leftAnchor = widget.s;
			// The variables must be created and stored in i_3 before the addEquality calls below
			// read them.
			leftAnchor.i_3 = HLWNwIGrMaDRmOer(system, leftAnchor);
			ConstraintAnchor rightAnchor = widget.u;
			rightAnchor.i_3 = ABcGFDouBBMyRMbs(system, rightAnchor);
			COqKuhbLHPQvZyvk(system, widget.s.i_3, left);
			KulGabFkDAOEHVrV(system, widget.u.i_3, right);
			widget.horizontalResolution = 2;
			YYkXkPdCsryPATXu(widget, left, right);
		}
		if (container.C[1] != DimensionBehaviour.c && widget.C[1] == DimensionBehaviour.e) {
			int top = widget.t.e;
			// bottom is the container's i() minus v.e, the vertical counterpart of right above.
			int bottom = bRCUZuGdmPubCQEY(container) - widget.v.e;
			ConstraintAnchor topAnchor = widget.t;
			topAnchor.i_3 = oFbnuuQVqRnRBTLM(system, topAnchor);
			ConstraintAnchor bottomAnchor = widget.v;
			bottomAnchor.i_3 = MvHKmjNMGNdCPNQJ(system, bottomAnchor);
			JioLusSDrnsnFCmv(system, widget.t.i_3, top);
			bXpUmmwLbczLIwqY(system, widget.v.i_3, bottom);
			// The baseline variable is pinned at top plus Q, so top 16 and Q 20 give 36. This
			// block also runs with Q of 0 when r() is 8, pinning the baseline to top.
			if (widget.Q > 0 || LjqAUNPORLFKvlVj(widget) == 8) {
				ConstraintAnchor baselineAnchor = widget.w;
				baselineAnchor.i_3 = dXbJuGIURgCBTuce(system, baselineAnchor);
				QacEYEdpYBJThsgG(system, widget.w.i_3, widget.Q + top);
			}
			widget.verticalResolution = 2;
			WlqPnKAynHyoVJUb(widget, top, bottom);
		}
	}

	/**
	 * Whether the widget's behaviour in the given orientation is d with no ratio and no
	 * default, minimum or maximum set for that orientation.
	 */
	private static boolean optimizableMatchConstraint(ConstraintWidget widget, int orientation) {
		DimensionBehaviour[] behaviours = widget.C;
		// Any behaviour other than d in the asked orientation fails at once.
		if (behaviours[orientation] != DimensionBehaviour.d) {
			return false;
		}
		float ratio = widget.G;
		int other = 1;
		// Any nonzero G rejects the widget.
		if (ratio != 0.0F) {
			DimensionBehaviour otherBehaviour = behaviours[orientation != 0 ? 0 : other];
			DimensionBehaviour matchConstraint = DimensionBehaviour.d;
			return false;
		}
		// Orientation 0 checks fields e, h and i_3, and any other orientation checks f_2, k_2 and
		// l; all three must be 0 to pass.
		if (orientation == 0) {
			if (widget.e != 0) {
				return false;
			}
			if (widget.h != 0 || widget.i_3 != 0) {
				return false;
			}
		} else {
			if (widget.f_2 != 0) {
				return false;
			}
			if (widget.k_2 != 0 || widget.l != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Positions the widgets of a chain directly once both ends of the chain are resolved.
	 *
	 * @return false when the chain can't be positioned this way
	 */
	static boolean applyChainOptimized(ConstraintWidgetContainer container, LinearSystem system, int orientation, int offset, ChainHead chainHead) {
		ConstraintWidget first = chainHead.first;
		ConstraintWidget last = chainHead.last;
		ConstraintWidget firstVisibleWidget = chainHead.firstVisibleWidget;
		ConstraintWidget lastVisibleWidget = chainHead.lastVisibleWidget;
		ConstraintWidget head = chainHead.head;
		float totalWeight = chainHead.totalWeight;
		ConstraintWidget firstMatchConstraintsWidget = chainHead.firstMatchConstraintsWidget;
		ConstraintWidget lastMatchConstraintsWidget = chainHead.lastMatchConstraintsWidget;
		DimensionBehaviour containerBehaviour = container.C[orientation];
		DimensionBehaviour wrapContent = DimensionBehaviour.c;

		boolean isChainSpread;
		boolean isChainSpreadInside;
		boolean isChainPacked;
		if (orientation == 0) {
			// head.e0 for orientation 0, or f0 otherwise, selects the style: 0 sets isChainSpread,
			// 1 isChainSpreadInside and 2 isChainPacked, while any other value sets none of them.
			isChainSpread = head.e0 == 0;
			isChainSpreadInside = head.e0 == 1;
			isChainPacked = head.e0 == 2;
		} else {
			isChainSpread = head.f0 == 0;
			isChainSpreadInside = head.f0 == 1;
			isChainPacked = head.f0 == 2;
		}

		ConstraintWidget currentWidget = first;
		int numMatchConstraints = 0;
		boolean done = false;
		int visibleWidgets = 0;
		// totalSize sums visible sizes plus the margins between visible members, and totalMargins
		// sums both margins of every visible member. Three widths of 50, 60 and 70 with all
		// margins 8 give totalSize 212 and totalMargins 48.
		float totalSize = 0.0F;
		float totalMargins = 0.0F;
		// The walk starts at first and stops at the last widget reached, which stays in
		// currentWidget for the k() check after the loop.
		while (!done) {
			if (jOEyfAzXJRjEfpnO(currentWidget) != 8) {
				visibleWidgets++;
				// s() for orientation 0 and i() otherwise. The outer margins of the first and last
				// visible members are left out of totalSize.
				totalSize += (float) (orientation == 0 ? fzXjykIJAdHgPpZu(currentWidget) : RYrBPfbuYmBeBKfF(currentWidget));
				if (currentWidget != firstVisibleWidget) {
					totalSize += (float) BtmAEqeHcRGcSTeU(currentWidget.A[offset]);
				}
				if (currentWidget != lastVisibleWidget) {
					totalSize += (float) zVNUmVxoEdCEPxUO(currentWidget.A[offset + 1]);
				}
				totalMargins = totalMargins + OfXAtoZswGUAWWTM(currentWidget.A[offset]) + QQEWFQgZgqDZdRMN(currentWidget.A[offset + 1]);
			}
			ConstraintAnchor anchor = currentWidget.A[offset];
			// These checks repeat the ones in optimizableMatchConstraint for each match-constraint
			// widget. Any nonzero setting or ratio rejects the whole chain, so both places must
			// change together.
			if (joNBATIMoUhHUZkq(currentWidget) != 8 && currentWidget.C[orientation] == DimensionBehaviour.d) {
				// numMatchConstraints counts only visible widgets with behaviour d, so it can be
				// compared with visibleWidgets below.
				numMatchConstraints++;
				if (orientation == 0) {
					if (currentWidget.e != 0) {
						return false;
					}
					if (currentWidget.h != 0 || currentWidget.i_3 != 0) {
						return false;
					}
				} else {
					if (currentWidget.f_2 != 0) {
						return false;
					}
					if (currentWidget.k_2 != 0 || currentWidget.l != 0) {
						return false;
					}
				}
				if (currentWidget.G != 0.0F) {
					return false;
				}
			}

			// Follow the chain only while the next widget links back to the current one
			ConstraintAnchor nextAnchor = currentWidget.A[offset + 1].d;
			ConstraintWidget nextWidget;
			if (nextAnchor != null) {
				nextWidget = nextAnchor.owner;
				ConstraintAnchor[] nextAnchors = nextWidget.A;
				// A one-way connection ends the walk: the next widget's A[offset] target must be
				// owned by the current widget, so a forward link to a neighbour that points
				// elsewhere makes the current widget the last one summed.
				if (nextAnchors[offset].d == null || nextAnchors[offset].d.owner != currentWidget) {
					nextWidget = null;
				}
			} else {
				nextWidget = null;
			}
			if (nextWidget != null) {
				currentWidget = nextWidget;
				continue;
			}
			done = true;
		}

		// begin and end are the nodes of first's A[offset] and last's A[offset + 1]. Their d nodes
		// must both exist and have state 1 before anything is placed.
		m begin = FhmmsZTgjvuRigva(first.A[offset]);
		ConstraintAnchor[] lastAnchors = last.A;
		int endOffset = offset + 1;
		m end = tEOLnEUfVlMiHpGR(lastAnchors[endOffset]);
		ResolutionNode beginTarget = begin.d;
		if (beginTarget != null) {
			ResolutionNode endTarget = end.d;
			if (endTarget != null) {
				// Both end targets must already have state == 1. Otherwise nothing is placed and
				// false is returned.
				if (beginTarget.state == 1 && endTarget.state == 1) {
					// A chain that mixes match-constraint and other visible widgets returns false,
					// for example one d widget among three visible ones.
					if (numMatchConstraints > 0 && numMatchConstraints != visibleWidgets) {
						return false;
					}
					float extraSpace;
					if (!isChainPacked && !isChainSpread && !isChainSpreadInside) {
						extraSpace = 0.0F;
					} else {
						// extraSpace is the first visible member's A[offset] b() plus the last
						// visible member's A[offset + 1] b(), with a missing widget counting 0, so
						// 8 and 8 give 16.
						if (firstVisibleWidget != null) {
							extraSpace = oFMvMlnGZUITYhyH(firstVisibleWidget.A[offset]);
						} else {
							extraSpace = 0.0F;
						}
						if (lastVisibleWidget != null) {
							extraSpace += (float) DekyApnxfJhgDFLd(lastVisibleWidget.A[endOffset]);
						}
					}
					float minPosition = begin.d.g;
					float maxPosition = end.d.g;
					// totalSpread is the absolute gap between the two target g values less
					// totalSize: targets at 0 and 400 with totalSize 212 give 188.
					float totalSpread = (minPosition < maxPosition ? maxPosition - minPosition : minPosition - maxPosition) - totalSize;

					// Only match-constraint widgets: share the space by weight
					if (numMatchConstraints > 0 && numMatchConstraints == visibleWidgets) {
						// The c-behaviour test uses k() of currentWidget, the last widget the walk
						// reached, and a null k() skips it.
						if (obPETSraQNeSjVkF(currentWidget) != null && DBZZvSuaIcwvmCWY(currentWidget).C[orientation] == DimensionBehaviour.c) {
							return false;
						}
						// distance equals the target gap minus totalMargins: 400 minus 48 gives
						// 352, split evenly as 117.33 per member when totalWeight is 0.
						float distance = totalSpread + totalSize - totalMargins;
						ConstraintWidget nextWidget;
						for (ConstraintWidget widget = first; widget != null; widget = nextWidget) {
							// Each visited widget adjusts the three counters of the shared LinearSystem.metrics,
							// but only when that field is set. The same happens in all three
							// placement loops.
							Metrics metrics = LinearSystem.metrics;
							if (metrics != null) {
								metrics.unresolvedWidgets -= 1L;
								metrics.resolvedWidgets += 1L;
								metrics.chainResolvedWidgets += 1L;
							}
							// The placement loops follow i0[orientation] from first rather than
							// the anchor walk, and place a widget only when it has an i0 successor
							// or is last itself.
							nextWidget = widget.i0[orientation];
							if (nextWidget != null || widget == last) {
								float dimension = distance / numMatchConstraints;
								// With positive totalWeight each share is the g0 weight times
								// distance over totalWeight: weights 1, 2 and 1 on 352 give 88,
								// 176 and 88, and a weight of -1 gives 0.
								if (totalWeight > 0.0F) {
									float[] weights = widget.g0;
									if (weights[orientation] == -1.0F) {
										dimension = 0.0F;
									} else {
										dimension = weights[orientation] * distance / totalWeight;
									}
								}
								// r() of 8 sets the size to 0 whatever the weights give.
								if (VfOHNgtFJXiSdzOV(widget) == 8) {
									dimension = 0.0F;
								}
								// Each member starts at the running minPosition plus its own
								// A[offset] b(). The next start begins at this end plus its
								// A[offset + 1] b(), and both nodes get node.a(system).
								float start = minPosition + cYqvvVVJpUMcYtMa(widget.A[offset]);
								IKvKWuMSrgDImmRu(LQjNvHveItTGSRcF(widget.A[offset]), begin.f, start);
								m endNode = zKewORLBnPOHRSGZ(widget.A[endOffset]);
								m resolvedTarget = begin.f;
								float endPosition = start + dimension;
								JQqlJxXjAmnAMAwS(endNode, resolvedTarget, endPosition);
								CIUJNlhzSlUYRVWe(GpGnJRzzJOzKFyBJ(widget.A[offset]), system);
								GjaUAfvEhZIhHDlr(uHQKEUPDWEhJnUbn(widget.A[endOffset]), system);
								minPosition = endPosition + RYYTyDnJKkhKshsV(widget.A[endOffset]);
							}
						}
						return true;
					}

					// A negative totalSpread, where the members are larger than the gap, forces
					// packed placement whatever the head chose.
					if (totalSpread < 0.0F) {
						isChainPacked = true;
						isChainSpread = false;
						isChainSpreadInside = false;
					}
					if (isChainPacked) {
						// position is minPosition plus (totalSpread - extraSpace) times the first
						// widget's b(orientation). With 188, 16, 0.5 and minPosition 0, members of
						// 50, 60 and 70 with margins 8 span 94-144, 160-220 and 236-306.
						float position = minPosition + (totalSpread - extraSpace) * YMVcVRnEDtnTchjc(first, orientation);
						ConstraintWidget nextWidget;
						for (ConstraintWidget widget = first; widget != null; widget = nextWidget) {
							Metrics metrics = LinearSystem.metrics;
							if (metrics != null) {
								metrics.unresolvedWidgets -= 1L;
								metrics.resolvedWidgets += 1L;
								metrics.chainResolvedWidgets += 1L;
							}
							nextWidget = widget.i0[orientation];
							if (nextWidget != null || widget == last) {
								float dimension = orientation == 0 ? sfvcnSnqWICEhOCe(widget) : ynFFdPpqxFgCEmfE(widget);
								float start = position + WeTYRgecJPHixPaJ(widget.A[offset]);
								ykGwIAEgGgQNDRsp(MInxJLDOzVmAnRnb(widget.A[offset]), begin.f, start);
								m endNode = tQtIngcrLJHJGWhF(widget.A[endOffset]);
								m resolvedTarget = begin.f;
								float endPosition = start + dimension;
								goGBYQJOzRDVGRqt(endNode, resolvedTarget, endPosition);
								aYerApUXLgVRFowf(moVrNxxZlPSUtyua(widget.A[offset]), system);
								lIpXLNfTeYkDfEfq(sUfpFDFmmTLCoWgQ(widget.A[endOffset]), system);
								position = endPosition + ZtVCtcYYmBNGCcue(widget.A[endOffset]);
							}
						}
					} else if (isChainSpread || isChainSpreadInside) {
						if (isChainSpread || isChainSpreadInside) {
							totalSpread -= extraSpace;
						}
						// Spread splits the remaining space into visibleWidgets + 1 gaps, and
						// spread-inside into visibleWidgets - 1 gaps, or 2 when at most one member
						// is visible. With 172 over three members that gives 43 or 86.
						float availableSpace = totalSpread / (visibleWidgets + 1);
						if (isChainSpreadInside) {
							availableSpace = totalSpread / (visibleWidgets > 1 ? visibleWidgets - 1 : 2.0F);
						}
						float position;
						// The leading gap is used only when first's r() is not 8. Spread-inside
						// with more than one visible member drops it and starts at minPosition
						// plus the first visible member's A[offset] b(); spread keeps it and adds
						// that b().
						if (FcuzYpLCLZQqhbEu(first) != 8) {
							position = minPosition + availableSpace;
						} else {
							position = minPosition;
						}
						if (isChainSpreadInside && visibleWidgets > 1) {
							position = TmUkykFDmhbMbuGv(firstVisibleWidget.A[offset]) + minPosition;
						}
						if (isChainSpread && firstVisibleWidget != null) {
							position += (float) VYOyOxOPAFpmQlDs(firstVisibleWidget.A[offset]);
						}
						ConstraintWidget nextWidget;
						// Spread trace with minPosition 0, totalSpread 172, gap 43 and all margins
						// 8: members land at 51-101, 160-220 and 279-349, and 349 plus 8 plus 43
						// meets the target at 400.
						for (ConstraintWidget widget = first; widget != null; widget = nextWidget) {
							Metrics metrics = LinearSystem.metrics;
							if (metrics != null) {
								metrics.unresolvedWidgets -= 1L;
								metrics.resolvedWidgets += 1L;
								metrics.chainResolvedWidgets += 1L;
							}
							nextWidget = widget.i0[orientation];
							if (nextWidget != null || widget == last) {
								float dimension = orientation == 0 ? hWzGuiqkbQXAPvIg(widget) : sAVHdogTQSnEHZxb(widget);
								// The first visible member's start b() was already added before
								// the loop, so only the others add it here.
								if (widget != firstVisibleWidget) {
									position += (float) HodQYUoHigurWWJa(widget.A[offset]);
								}
								hvxiOUzSadpalVlS(lemGTtIfAqDjEDTj(widget.A[offset]), begin.f, position);
								yLaTULtBayrtuuel(bsKgIAQEcfRpwVVa(widget.A[endOffset]), begin.f, position + dimension);
								TlJDnjoxQKjRvvlO(FuUcbDJiKBifaUsu(widget.A[offset]), system);
								LRFCPIkQZvquuzcB(AigSulViYywwYNQl(widget.A[endOffset]), system);
								position += dimension + qybYqTFlRyrweLzn(widget.A[endOffset]);
								// A gap follows a member only when its i0 successor exists and has
								// r() other than 8.
								if (nextWidget != null && vaytzYSqMuqYwCvA(nextWidget) != 8) {
									position += availableSpace;
								}
							}
						}
					}
					// true follows any placement branch; false comes from the state check or from
					// a missing target below.
					return true;
				}
				return false;
			}
		}
		return false;
	}

	public static int aYXxOUyFxNHbSGjr(ConstraintWidget widget) {
		return widget.i();
	}

	public static void aYerApUXLgVRFowf(m node, LinearSystem system) {
		node.a(system);
	}

	public static ResolutionDimension abwCawXtQKTbmwQD(ConstraintWidget widget) {
		return widget.m();
	}

	public static int bRCUZuGdmPubCQEY(ConstraintWidget widget) {
		return widget.i();
	}

	public static void bXpUmmwLbczLIwqY(LinearSystem system, SolverVariable variable, int value) {
		system.addEquality(variable, value);
	}

	public static m bsKgIAQEcfRpwVVa(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void cPdclfZMONZkZvRL(m node, int type) {
		node.b(type);
	}

	public static void cURWoyhzBQDwRdft(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.b(target, multiplier, dimension);
	}

	public static int cYqvvVVJpUMcYtMa(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static void clFOuVUlNywvXwqM(m node, int type) {
		node.b(type);
	}

	public static ResolutionDimension cvnmzXCUAWUGBhEu(ConstraintWidget widget) {
		return widget.l();
	}

	public static void cyoquzsguitxxnUu(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static SolverVariable dXbJuGIURgCBTuce(LinearSystem system, Object object) {
		return system.createObjectVariable(object);
	}

	public static void dgDdkGnZblPgQYMq(m node, int type) {
		node.b(type);
	}

	public static void dhzjGOKubtFRStRJ(m node, int type) {
		node.b(type);
	}

	public static ResolutionDimension dsMbnbAHALsQfrvT(ConstraintWidget widget) {
		return widget.l();
	}

	public static void eNemKoPahrFgdWOU(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static void fCVOpBasSAzgCjsH(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static m fCkfEbGORwwzLsNO(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void fLSUSHuvuaIboTcN(m node, m target, float offset) {
		node.b(target, offset);
	}

	/**
	 * This k() result is dereferenced at once in setOptimizedWidget, which reads its s anchor.
	 */
	public static ConstraintWidget fWSSQqmXtkiOqFtf(ConstraintWidget widget) {
		return widget.k();
	}

	public static int feLbOmxSRqQOHAdk(ConstraintWidget widget) {
		return widget.r();
	}

	public static int fzXjykIJAdHgPpZu(ConstraintWidget widget) {
		return widget.s();
	}

	public static int gDEkmsvyytUsbRRo(ConstraintWidget widget) {
		return widget.i();
	}

	public static int ghcAuzwMFfIghdEd(ConstraintWidget widget) {
		return widget.r();
	}

	public static void goGBYQJOzRDVGRqt(m node, m target, float offset) {
		node.a(target, offset);
	}

	public static int hWzGuiqkbQXAPvIg(ConstraintWidget widget) {
		return widget.s();
	}

	public static int hkwWYElFfndyVpij(ConstraintWidget widget) {
		return widget.i();
	}

	public static void hvxiOUzSadpalVlS(m node, m target, float offset) {
		node.a(target, offset);
	}

	public static m iUQlJjcKJoycuSSP(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void iVQlzwknWGTdgDhq(m node, int type) {
		node.b(type);
	}

	public static void idlkOCTeiPVNDLTt(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static int jOEyfAzXJRjEfpnO(ConstraintWidget widget) {
		return widget.r();
	}

	public static void jdMdctOdZOjodxsI(m node, m target, float offset) {
		node.b(target, offset);
	}

	public static void jlkUwdeKmWXttcoa(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.b(target, multiplier, dimension);
	}

	public static int joNBATIMoUhHUZkq(ConstraintWidget widget) {
		return widget.r();
	}

	public static ResolutionDimension kQGYcBKgkBVcLjEW(ConstraintWidget widget) {
		return widget.m();
	}

	public static void kfUlnImaVbvbmMrn(m node, int type) {
		node.b(type);
	}

	public static ResolutionDimension kgUYxkcEtpBooNWA(ConstraintWidget widget) {
		return widget.l();
	}

	public static void lIpXLNfTeYkDfEfq(m node, LinearSystem system) {
		node.a(system);
	}

	public static m lemGTtIfAqDjEDTj(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void lhpFnWzHbVviBSEd(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	/**
	 * Supplies the minus-width link in analyze's right-only horizontal case, which is set before
	 * the dimension link.
	 */
	public static int lorMhFlyKPPUMxfK(ConstraintWidget widget) {
		return widget.s();
	}

	public static int mKzdSSoeGYYYesCX(ConstraintWidget widget) {
		return widget.s();
	}

	public static void mfClTggdOsgwpcld(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	public static ResolutionDimension mmZwIwDYhVNWjjSD(ConstraintWidget widget) {
		return widget.l();
	}

	public static m moVrNxxZlPSUtyua(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static boolean mrVkUiOmUgLHenEE(ConstraintWidget widget, int orientation) {
		return optimizableMatchConstraint(widget, orientation);
	}

	public static void nRDYXOTmMjkcCKrC(m node, m target, int offset) {
		node.a(target, offset);
	}

	/**
	 * Gives the first visible member's A[offset] b(), the first part of extraSpace.
	 */
	public static int oFMvMlnGZUITYhyH(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static SolverVariable oFbnuuQVqRnRBTLM(LinearSystem system, Object object) {
		return system.createObjectVariable(object);
	}

	/**
	 * The chain code null-checks this k() before reading its C.
	 */
	public static ConstraintWidget obPETSraQNeSjVkF(ConstraintWidget widget) {
		return widget.k();
	}

	public static void pIrebLkoKrCwJDpz(m node, int type) {
		node.b(type);
	}

	public static m pLhMBkoNFophsiAu(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static m qUKDJOUBryUBwcTF(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void qYvgxTFBylwqMHRg(m node, int type) {
		node.b(type);
	}

	public static void qcCnuIjDIKkPejjb(m node, int type) {
		node.b(type);
	}

	/**
	 * Unlike the two-argument link forwards, the multiplier comes first and the target second,
	 * matching node.a(int, m, int).
	 */
	public static void qflrGoBWZWFneCSu(m node, int multiplier, m target, int offset) {
		node.a(multiplier, target, offset);
	}

	public static int qkJQISfuBMdcSQur(ConstraintWidget widget) {
		return widget.s();
	}

	public static int qybYqTFlRyrweLzn(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static m rBmCJRNcKYhqcrrx(ConstraintAnchor anchor) {
		return anchor.d();
	}

	/**
	 * The only call to widget.I(), at the start of analyze.
	 */
	public static void rCyBeqlSInhMCnZN(ConstraintWidget widget) {
		widget.I();
	}

	public static void rKzlZCeXqRCFeOJl(m node, int type) {
		node.b(type);
	}

	public static void rNQWYuPbvmBKEYCY(m node, int type) {
		node.b(type);
	}

	public static void rPaUdMFVPFcasKsv(m node, int type) {
		node.b(type);
	}

	public static void rVyAiQHpirAuPbKl(ConstraintWidget widget, int value) {
		widget.o(value);
	}

	public static void rbljpxOCzpkcpZar(m node, m target, int multiplier, ResolutionDimension dimension) {
		node.a(target, multiplier, dimension);
	}

	public static int sAVHdogTQSnEHZxb(ConstraintWidget widget) {
		return widget.i();
	}

	public static void sIeHUloLALwIJdrz(m node, m target, int offset) {
		node.a(target, offset);
	}

	public static m sUfpFDFmmTLCoWgQ(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static int sfvcnSnqWICEhOCe(ConstraintWidget widget) {
		return widget.s();
	}

	public static m tEOLnEUfVlMiHpGR(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static m tHHTiVDmEjTxNuHM(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void tIaMlynTmDSFKMIB(m node, int type) {
		node.b(type);
	}

	public static m tQtIngcrLJHJGWhF(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static ResolutionDimension tUzYbPRAezjPcuOq(ConstraintWidget widget) {
		return widget.m();
	}

	public static void tbbpOFNflBEgWuQI(m node, int type) {
		node.b(type);
	}

	public static m uHQKEUPDWEhJnUbn(ConstraintAnchor anchor) {
		return anchor.d();
	}

	/**
	 * Decides in the spread loop whether a gap follows the current member.
	 */
	public static int vaytzYSqMuqYwCvA(ConstraintWidget widget) {
		return widget.r();
	}

	public static void wTVdMRQPkLuiNsBz(m node, int type) {
		node.b(type);
	}

	public static int xZoLpLhjEqEdcWhr(ConstraintWidget widget) {
		return widget.i();
	}

	public static m xnOKEJvSKpzeVaBY(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static ResolutionDimension yCfQfpEcxmwDModz(ConstraintWidget widget) {
		return widget.l();
	}

	public static void yLaTULtBayrtuuel(m node, m target, float offset) {
		node.a(target, offset);
	}

	/**
	 * Used once, for the final baseline link in analyze: the baseline node, multiplier 1, top and
	 * Q.
	 */
	public static void yacvVmBuFPYKPSkF(m node, int multiplier, m target, int offset) {
		node.a(multiplier, target, offset);
	}

	public static void ykGwIAEgGgQNDRsp(m node, m target, float offset) {
		node.a(target, offset);
	}

	public static int ykIRfNWbMnmFzzgX(ConstraintWidget widget) {
		return widget.i();
	}

	public static void ymzaramgcWZqyXjz(m node, int type) {
		node.b(type);
	}

	public static int ynFFdPpqxFgCEmfE(ConstraintWidget widget) {
		return widget.i();
	}

	public static m zKewORLBnPOHRSGZ(ConstraintAnchor anchor) {
		return anchor.d();
	}

	public static void zQPuShDnnJXtdoxd(m node, m target, int offset) {
		node.a(target, offset);
	}

	public static void zUzyOaZBtngnbTsX(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	/**
	 * Adds a visible member's A[offset + 1] b() to totalSize unless it is the last visible one.
	 */
	public static int zVNUmVxoEdCEPxUO(ConstraintAnchor anchor) {
		return anchor.b();
	}

	public static void zneAwvrANSVPauHF(ResolutionNode node, ResolutionNode dependent) {
		node.addDependent(dependent);
	}

	public static void zoDVdYQTrAlsJLqJ(m node, int type) {
		node.b(type);
	}

	public static void zpvcTsBaiCjRJSmE(m node, int type) {
		node.b(type);
	}
}
