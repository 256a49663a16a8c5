package b.f.a.j;

/**
 * The widgets of one chain, as its container finds them: the first and last, the first and last
 * visible, the head (whose chain style counts), the first and last match-constraint ones, and the
 * total weight of the chain.
 */
public class ChainHead {
    public ConstraintWidget first;
    public ConstraintWidget last;
    public ConstraintWidget firstVisibleWidget;
    public ConstraintWidget lastVisibleWidget;
    public ConstraintWidget head;
    public ConstraintWidget firstMatchConstraintsWidget;
    public ConstraintWidget lastMatchConstraintsWidget;
    public float totalWeight;
}
