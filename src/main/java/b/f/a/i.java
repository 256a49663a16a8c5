package b.f.a;

/**
 * A variable of the linear system, one per object that asks for one, with the value an equality
 * fixes.
 */
public class i {
    final Object owner;
    public int value;
    public boolean fixed;

    i(Object owner) {
        this.owner = owner;
    }
}
