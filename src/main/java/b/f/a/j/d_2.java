package b.f.a.j;

/**
 * The widgets of one chain, as its container finds them: the first and last, the first and last
 * visible, the head (whose chain style counts), the first and last match-constraint ones, and the
 * total weight of the chain.
 */
public class d_2 {
    public f a;
    public f c;
    public f b_4;
    public f d;
    public f e;
    public f f_2;
    public f g;
    public float k;
}
