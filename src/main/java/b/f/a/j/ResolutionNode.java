package b.f.a.j;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A node of the resolution graph. Once resolved (state == 1) it lets each node that depends on it
 * try to resolve in turn.
 */
public abstract class ResolutionNode {
    /** 0 while unresolved, 1 once resolved. */
    public int state;
    private final Set<ResolutionNode> dependents = new LinkedHashSet<>();

    /**
     * Adds a node that is to try again when this one resolves.
     */
    public void addDependent(ResolutionNode dependent) {
        dependents.add(dependent);
    }

    /**
     * Resolves this node from the nodes it depends on, where they allow it.
     */
    abstract void resolve();

    final void didResolve() {
        state = 1;
        for (ResolutionNode dependent : new ArrayList<>(dependents)) {
            dependent.resolve();
        }
    }
}
