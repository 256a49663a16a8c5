package b.f.a;

import java.util.HashMap;
import java.util.Map;

/**
 * The linear system, as far as the direct resolution uses it: one variable per object, and
 * equalities that fix a variable at a value.
 */
public class LinearSystem {
    /** Counters that the resolution updates when set; null unless a caller sets them. */
    public static Metrics metrics;

    private final Map<Object, SolverVariable> variables = new HashMap<>();

    /**
     * The variable for the object, created on first use, so one object always gets the same one.
     */
    public SolverVariable createObjectVariable(Object object) {
        return variables.computeIfAbsent(object, key -> new SolverVariable());
    }

    /**
     * Adds the equality variable = value.
     */
    public void addEquality(SolverVariable variable, int value) {
        variable.value = value;
    }
}
