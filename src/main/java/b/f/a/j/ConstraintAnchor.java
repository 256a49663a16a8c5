package b.f.a.j;

import b.f.a.SolverVariable;

/**
 * One side of a widget (left, right, top, bottom or baseline), its connection to another widget's
 * anchor with a margin, and its resolution node.
 */
public class ConstraintAnchor {
    /** The widget this anchor belongs to. */
    public final ConstraintWidget owner;
    /** Position in the owner's A: 0 left, 1 right, 2 top, 3 bottom, 4 baseline. */
    final int side;
    /** The anchor this one is connected to, or null. */
    public ConstraintAnchor d;
    /** The margin to the connected anchor. */
    public int e;
    /** The margin used instead when the connected widget is gone; -1 for none. */
    int goneMargin = -1;
    /** The solver variable for this anchor, once one is created. */
    public SolverVariable i_3;
    private final m node = new m(this);

    ConstraintAnchor(ConstraintWidget owner, int side) {
        this.owner = owner;
        this.side = side;
    }

    public m d() {
        return node;
    }

    /**
     * The margin: none for a gone widget, the gone margin where the connected widget is gone and
     * one is set, otherwise e.
     */
    public int b() {
        if (owner.r() == 8) {
            return 0;
        }
        if (goneMargin > -1 && d != null && d.owner.r() == 8) {
            return goneMargin;
        }
        return e;
    }
}
