package b.f.a;

/**
 * Counters of the solver's work; chain placement moves each placed widget from unresolved to
 * resolved and counts it as resolved by a chain.
 */
public class Metrics {
    /** Widgets not yet resolved. */
    public long unresolvedWidgets;
    /** Widgets resolved. */
    public long resolvedWidgets;
    /** Widgets placed by a resolved chain. */
    public long chainResolvedWidgets;
}
