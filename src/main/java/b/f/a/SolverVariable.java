package b.f.a;

/**
 * A variable of the linear system, one per object that asks for one, with the value an equality
 * fixes.
 */
public class SolverVariable {
    public int value;
}
