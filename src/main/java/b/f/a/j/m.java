package b.f.a.j;

import b.f.a.LinearSystem;

/**
 * The resolution node of an anchor. It is placed at an offset from a resolved target node (or at
 * an absolute position without one), either directly or, once the nodes it depends on resolve,
 * by its type: 0 (not set) is left to the solver; 1 follows its target at the offset or at a
 * multiple of a dimension; 2 centres the widget between the targets of both its sides by the
 * widget's bias; 3 stretches the widget from one target to the other; 4 is left to chains.
 */
public class m extends ResolutionNode {
    final ConstraintAnchor anchor;
    /** The type, see above. */
    public int h;
    /** The node this one depends on. */
    public m d;
    int offset;
    ResolutionDimension dimension;
    int dimensionMultiplier = 1;
    m opposite;
    float oppositeOffset;
    ResolutionDimension oppositeDimension;
    int oppositeDimensionMultiplier = 1;
    /** The node this one is resolved against, or null for an absolute position. */
    public m f;
    /** The offset from f once resolved. */
    public float g;

    m(ConstraintAnchor anchor) {
        this.anchor = anchor;
    }

    public void b(int type) {
        h = type;
    }

    /**
     * Follows target at the given offset.
     */
    public void a(m target, int offset) {
        d = target;
        this.offset = offset;
        target.addDependent(this);
    }

    public void a(int type, m target, int offset) {
        h = type;
        a(target, offset);
    }

    /**
     * Follows target at multiplier times the dimension, once both are resolved.
     */
    public void a(m target, int multiplier, ResolutionDimension dimension) {
        d = target;
        offset = 0;
        target.addDependent(this);
        this.dimension = dimension;
        dimensionMultiplier = multiplier;
        dimension.addDependent(this);
    }

    /**
     * The node of the widget's other side, at the given offset from this one.
     */
    public void b(m opposite, float offset) {
        this.opposite = opposite;
        oppositeOffset = offset;
    }

    /**
     * The node of the widget's other side, at multiplier times the dimension from this one.
     */
    public void b(m opposite, int multiplier, ResolutionDimension dimension) {
        this.opposite = opposite;
        oppositeDimension = dimension;
        oppositeDimensionMultiplier = multiplier;
        dimension.addDependent(this);
    }

    /**
     * Resolves this node at offset from target and lets its dependents follow.
     */
    public void a(m target, float offset) {
        f = target;
        g = offset;
        didResolve();
    }

    /**
     * Fixes the anchor's variable in the system at the resolved position.
     */
    public void a(LinearSystem system) {
        anchor.i_3 = system.createObjectVariable(anchor);
        system.addEquality(anchor.i_3, Math.round(position()));
    }

    float position() {
        return f == null ? g : f.position() + g;
    }

    private static boolean resolved(ResolutionNode node) {
        return node != null && node.state == 1;
    }

    @Override
    void resolve() {
        if (state == 1 || h == 0 || h == 4 || !resolved(d)) {
            return;
        }
        if (h != 2 && h != 3) {
            if (dimension == null) {
                a(d, (float) offset);
            } else if (resolved(dimension)) {
                a(d, dimensionMultiplier * dimension.value);
            }
            return;
        }
        boolean isStart = anchor.side % 2 == 0;
        m start = isStart ? this : opposite;
        m end = isStart ? opposite : this;
        if (start == null || end == null || !resolved(start.d) || !resolved(end.d)) {
            return;
        }
        float begin = start.d.position() + start.offset;
        float span = end.d.position() + end.offset - begin;
        if (h == 3) {
            if (start.state != 1) {
                start.a(start.d, (float) start.offset);
            }
            if (end.state != 1) {
                end.a(end.d, (float) end.offset);
            }
            ResolutionDimension size = anchor.side < 2 ? anchor.owner.m() : anchor.owner.l();
            if (!resolved(size)) {
                size.resolve(span);
            }
            return;
        }
        float size;
        if (start.oppositeDimension != null) {
            if (!resolved(start.oppositeDimension)) {
                return;
            }
            size = Math.abs(start.oppositeDimensionMultiplier * start.oppositeDimension.value);
        } else {
            size = Math.abs(start.oppositeOffset);
        }
        float bias = anchor.owner.b(anchor.side < 2 ? 0 : 1);
        if (start.state != 1) {
            start.a(start.d, start.offset + (span - size) * bias);
        }
        if (end.state != 1) {
            end.a(start, size);
        }
    }
}
