package b.f.a;

/**
 * Counters of the solver's work; chain placement moves each placed widget from z to r and counts
 * it in x.
 */
public class Metrics {
    /** Widgets not yet resolved. */
    public long z;
    /** Widgets resolved. */
    public long r;
    /** Widgets placed by a resolved chain. */
    public long x;
}
