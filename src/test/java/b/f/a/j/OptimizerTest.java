/*
 * Exercises Optimizer's direct solving of widget positions under Robolectric. Each test wires
 * ConstraintWidget anchors by hand through connect, runs one Optimizer entry point, and gives the
 * container's two anchors values with resolveContainer. The solved positions are then read back
 * through at. Each test instance has its own LinearSystem and ConstraintWidgetContainer, and the
 * expected numbers are the margin and size arithmetic traced below.
 */
package b.f.a.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import b.f.a.LinearSystem;
import b.f.a.Metrics;
import b.f.a.j.ConstraintWidget.DimensionBehaviour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptimizerTest {
    private final LinearSystem system = new LinearSystem();
    private final ConstraintWidgetContainer container = new ConstraintWidgetContainer();

    /**
     * Builds a widget whose parent is the shared container, passing width to o and height to g;
     * chain and every test rely on this parent link.
     */
    private ConstraintWidget child(int width, int height) {
        ConstraintWidget widget = new ConstraintWidget();
        widget.parent = container;
        widget.o(width);
        widget.g(height);
        return widget;
    }

    /**
     * Sets only the anchor's d and e fields, which the arithmetic in the tests reads back; nothing
     * is written on the target's side.
     */
    private static void connect(ConstraintAnchor anchor, ConstraintAnchor target, int margin) {
        anchor.d = target;
        anchor.e = margin;
    }

    /**
     * Passes null and the given value to a() on the nodes from container.s.d() and
     * container.u.d(); these two values are the start of every expected number below.
     */
    private void resolveContainer(float left, float right) {
        container.s.d().a(null, left);
        container.u.d().a(null, right);
    }

    private static float at(ConstraintAnchor anchor) {
        // Asserts state 1 before reading position, so each read also fails the test if the node
        // has not reached that state.
        assertEquals(1, anchor.d().state);
        return anchor.d().position();
    }

    @Test
    public void analyzeCentresByBiasStretchesAndFollowsDimensions() {
        ConstraintWidget centred = child(100, 10);
        centred.bias[0] = 0.25F;
        connect(centred.s, container.s, 10);
        connect(centred.u, container.u, 30);
        ConstraintWidget stretched = child(0, 10);
        stretched.C[0] = DimensionBehaviour.d;
        connect(stretched.s, container.s, 10);
        connect(stretched.u, container.u, 30);
        ConstraintWidget follower = child(50, 10);
        connect(follower.s, stretched.u, 5);
        // For centred, 400 - 10 - 30 - 100 leaves 260 spare, and bias 0.25 puts 65 of it after the
        // 10 margin, so it spans 75 to 175. Stretched, with C[0] set to d, spans 10 to 400 - 30 =
        // 370 with size 360. Follower starts 5 after that at 375 and ends 50 later at 425.
        Optimizer.analyze(0, centred);
        Optimizer.analyze(0, stretched);
        Optimizer.analyze(8, follower);
        // The container gets its values only after all three analyze calls, so the asserted
        // positions reach the widgets through the links analyze made.
        resolveContainer(0, 400);

        assertEquals(10 + 260 * 0.25F, at(centred.s), 0);
        assertEquals(175, at(centred.u), 0);
        assertEquals(10, at(stretched.s), 0);
        assertEquals(370, at(stretched.u), 0);
        assertEquals(360, stretched.m().value, 0);
        assertEquals(375, at(follower.s), 0);
        assertEquals(425, at(follower.u), 0);
        // a(system) carries the float 175 over as the int value 175 held in i_3.
        centred.u.d().a(system);
        assertEquals(175, centred.u.i_3.value);
    }

    @Test
    public void marginsSkipGoneWidgetsAndNonZeroSettingsBlockMatchConstraint() {
        ConstraintWidget gone = child(10, 10);
        gone.visibility = 8;
        ConstraintWidget next = child(10, 10);
        connect(next.s, gone.u, 8);
        next.s.goneMargin = 3;
        // Because gone has visibility 8, next.s.b() yields goneMargin 3 instead of the margin 8;
        // gone.u has no target and yields 0.
        assertEquals(3, next.s.b());
        assertEquals(0, gone.u.b());
        ConstraintWidget limited = child(10, 10);
        limited.C[0] = DimensionBehaviour.d;
        limited.h = 20;
        // h = 20 makes the check fail for orientation 0; orientation 1 passes once C[1] is d, then
        // fails again when G is set to 1.5.
        assertFalse(Optimizer.TBxaMchJDVWbHWBe(limited, 0));
        limited.C[1] = DimensionBehaviour.d;
        assertTrue(Optimizer.TBxaMchJDVWbHWBe(limited, 1));
        limited.G = 1.5F;
        assertFalse(Optimizer.TBxaMchJDVWbHWBe(limited, 1));
    }

    @Test
    public void optimizedWidgetSitsAtItsOffsetFromTheParent() {
        resolveContainer(20, 400);
        ConstraintWidget widget = child(60, 10);
        // Offset 30 from the container's value 20 gives 50, and the width 60 puts the other anchor
        // at 110.
        Optimizer.setOptimizedWidget(widget, 0, 30);
        assertEquals(50, at(widget.s), 0);
        assertEquals(110, at(widget.u), 0);
    }

    @Test
    public void matchParentFixesTheAnchorsInsideTheContainer() {
        container.o(400);
        container.g(300);
        // With C[1] set to c, the second orientation is not fixed by the first call, which is why
        // t.i_3 stays null; setting C[1] to b later lets it through.
        container.C[1] = DimensionBehaviour.c;
        ConstraintWidget widget = child(0, 0);
        widget.C[0] = DimensionBehaviour.e;
        widget.C[1] = DimensionBehaviour.e;
        connect(widget.s, container.s, 10);
        connect(widget.u, container.u, 20);
        // With margins 10 and 20 inside the 400 wide container, the widget spans 10 to 380 with
        // size 370, and horizontalResolution becomes 2.
        Optimizer.checkMatchParent(container, system, widget);
        assertEquals(10, widget.s.i_3.value);
        assertEquals(380, widget.u.i_3.value);
        assertEquals(370, widget.s());
        assertEquals(2, widget.horizontalResolution);
        assertNull(widget.t.i_3);

        container.C[1] = DimensionBehaviour.b;
        widget.t.e = 30;
        widget.Q = 12;
        // t's margin 30 plus Q's 12 gives 42 for w, and i() is the container's 300 less that 30
        // margin.
        Optimizer.checkMatchParent(container, system, widget);
        assertEquals(42, widget.w.i_3.value);
        assertEquals(270, widget.i());
    }

    /**
     * Links the widgets in a row with margin 5 on every connection, the first to container.s and
     * the last to container.u. It fills i0[0] with each widget's successor (null for the last) and
     * calls I() on each before building the ChainHead. Calling it again on the same widgets
     * overwrites these links.
     */
    private ChainHead chain(ConstraintWidget... widgets) {
        for (int i = 0; i < widgets.length; i++) {
            connect(widgets[i].s, i == 0 ? container.s : widgets[i - 1].u, 5);
            connect(widgets[i].u, i == widgets.length - 1 ? container.u : widgets[i + 1].s, 5);
            widgets[i].i0[0] = i + 1 < widgets.length ? widgets[i + 1] : null;
        }
        for (ConstraintWidget widget : widgets) {
            widget.I();
        }
        ChainHead head = new ChainHead();
        head.first = head.firstVisibleWidget = head.head = widgets[0];
        head.last = head.lastVisibleWidget = widgets[widgets.length - 1];
        return head;
    }

    @Test
    public void chainsSpreadShareByWeightOrGiveUp() {
        ConstraintWidget[] fixed = {child(10, 1), child(20, 1), child(30, 1)};
        ChainHead spread = chain(fixed);
        // Returns false while the container's anchors have no values yet.
        assertFalse(Optimizer.applyChainOptimized(container, system, 0, 0, spread));
        resolveContainer(0, 200);
        // metrics is static, so the finally block sets it back to null and the counter cannot leak
        // into other tests.
        LinearSystem.metrics = new Metrics();
        try {
            assertTrue(Optimizer.applyChainOptimized(container, system, 0, 0, spread));
            assertEquals(3, LinearSystem.metrics.chainResolvedWidgets);
        } finally {
            LinearSystem.metrics = null;
        }
        // Widths 60 and margins 5 + 10 + 10 + 5 = 30 leave 200 - 90 = 110, split into four gaps of
        // 27.5. The first widget starts at 5 + 27.5 = 32.5 and the second at 42.5 + 37.5 = 80. The
        // last ends at 137.5 + 30 = 167.5, which the int value rounds to 168.
        assertEquals(32.5F, at(fixed[0].s), 0);
        assertEquals(80, at(fixed[1].s), 0);
        assertEquals(167.5F, at(fixed[2].u), 0);
        assertEquals(168, fixed[2].u.i_3.value);

        ConstraintWidget[] weighted = {child(0, 1), child(0, 1)};
        weighted[0].C[0] = DimensionBehaviour.d;
        weighted[1].C[0] = DimensionBehaviour.d;
        weighted[0].g0[0] = 1;
        weighted[1].g0[0] = 3;
        ChainHead shared = chain(weighted);
        shared.totalWeight = 4;
        // Margins 5 + 10 + 5 leave 180, shared 1:3 by totalWeight 4: the first widget spans 5 to
        // 50 and the second 60 to 195.
        assertTrue(Optimizer.applyChainOptimized(container, system, 0, 0, shared));
        assertEquals(50, at(weighted[0].u), 0);
        assertEquals(195, at(weighted[1].u), 0);

        weighted[1].C[0] = DimensionBehaviour.b;
        // Once one widget's C[0] is b, the rebuilt chain makes the call return false.
        assertFalse(Optimizer.applyChainOptimized(container, system, 0, 0, chain(weighted)));
    }
}
