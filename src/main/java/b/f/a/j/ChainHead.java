package b.f.a.j;

/**
 * The widgets of one chain, as its container finds them: the first and last, the first and last
 * visible, the head (whose chain style counts), the first and last match-constraint ones, and the
 * total weight of the chain.
 */
public class ChainHead {
    public ConstraintWidget a;
    public ConstraintWidget c;
    public ConstraintWidget b_4;
    public ConstraintWidget d;
    public ConstraintWidget e;
    public ConstraintWidget f_2;
    public ConstraintWidget g;
    public float k;
}
