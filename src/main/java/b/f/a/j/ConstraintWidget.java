package b.f.a.j;

/**
 * A widget of the layout: its anchors, size and visibility, how each of its dimensions behaves,
 * and the settings of its match-constraint dimensions and chains.
 */
public class ConstraintWidget {
    /** How a dimension is set: b fixed, c wrap content, d match constraint, e match parent. */
    public enum DimensionBehaviour {
        b, c, d, e
    }

    public final ConstraintAnchor s = new ConstraintAnchor(this, 0);
    public final ConstraintAnchor t = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor u = new ConstraintAnchor(this, 1);
    public final ConstraintAnchor v = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor w = new ConstraintAnchor(this, 4);
    /** The anchors in start/end pairs per orientation, then the baseline. */
    public final ConstraintAnchor[] A = {s, u, t, v, w};
    /** The horizontal and vertical behaviours. */
    public final DimensionBehaviour[] C = {DimensionBehaviour.b, DimensionBehaviour.b};
    /** The dimension ratio; 0 for none. */
    public float G;
    /** The baseline's distance from the top; 0 for none. */
    public int Q;
    /** The match-constraint default, minimum and maximum of the width. */
    public int e;
    public int h;
    public int i_3;
    /** The same for the height. */
    public int f_2;
    public int k_2;
    public int l;
    /** The horizontal and vertical chain styles: 0 spread, 1 spread inside, 2 packed. */
    public int e0;
    public int f0;
    /** The next widget of the horizontal and vertical chain. */
    public final ConstraintWidget[] i0 = new ConstraintWidget[2];
    /** The horizontal and vertical chain weights; -1 for none. */
    public final float[] g0 = {-1.0F, -1.0F};
    /** How the horizontal and vertical position was found; 2 when fixed in the system directly. */
    public int horizontalResolution;
    public int verticalResolution;

    ConstraintWidget parent;
    int width;
    int height;
    int visibility;
    final float[] bias = {0.5F, 0.5F};
    private final ResolutionDimension widthNode = new ResolutionDimension();
    private final ResolutionDimension heightNode = new ResolutionDimension();

    /**
     * Wires each connected anchor's node to the node of the anchor it is connected to, at the
     * margin (inwards, so the end anchors' margins count back), and resolves the size of each
     * fixed dimension.
     */
    public void I() {
        for (ConstraintAnchor anchor : A) {
            if (anchor.d != null) {
                anchor.d().a(anchor.d.d(), anchor.side == 1 || anchor.side == 3 ? -anchor.b() : anchor.b());
            }
        }
        if (C[0] == DimensionBehaviour.b) {
            widthNode.resolve(s());
        }
        if (C[1] == DimensionBehaviour.b) {
            heightNode.resolve(i());
        }
    }

    public ConstraintWidget k() {
        return parent;
    }

    public ResolutionDimension l() {
        return heightNode;
    }

    public ResolutionDimension m() {
        return widthNode;
    }

    /** The visibility; 8 means gone. */
    public int r() {
        return visibility;
    }

    /** The width; 0 while gone. */
    public int s() {
        return visibility == 8 ? 0 : width;
    }

    /** The height; 0 while gone. */
    public int i() {
        return visibility == 8 ? 0 : height;
    }

    public int d(int orientation) {
        return orientation == 0 ? s() : i();
    }

    public float b(int orientation) {
        return bias[orientation];
    }

    /** Sizes the widget horizontally from start to end. */
    public void a(int start, int end) {
        width = end - start;
    }

    /** Sizes the widget vertically from start to end. */
    public void e(int start, int end) {
        height = end - start;
    }

    public void g(int height) {
        this.height = height;
    }

    public void o(int width) {
        this.width = width;
    }
}
