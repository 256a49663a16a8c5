package b.f.a.j;

/**
 * A widget's width or height as a node, resolved once the size is known.
 */
public class ResolutionDimension extends ResolutionNode {
    float value;

    @Override
    void resolve() {
    }

    void resolve(float value) {
        this.value = value;
        didResolve();
    }
}
