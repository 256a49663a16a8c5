package b.f.a.j;

/**
 * A widget that holds others; a child names it as its parent.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
}
