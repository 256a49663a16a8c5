package app.analytics;

/**
 * <p>
 * Handles fields of messages that are addressed by their offset.
 * </p>
 */
abstract class FieldAccessor {

    /**
     * Both accessors are created once at class load and shared by every caller.
     */
    private static final FieldAccessor UNSAFE = new ListFieldSchema();
    private static final FieldAccessor LIST = new ListFieldAccessor();

    /**
     * getUnsafe returns the ListFieldSchema instance and getList the ListFieldAccessor instance.
     */
    static FieldAccessor getUnsafe() {
        return UNSAFE;
    }

    static FieldAccessor getList() {
        return LIST;
    }

    /**
     * Makes field stored in the provided {@code offset} immutable.
     *
     * @param message the message holding the field
     * @param offset  offset of the field
     */
    abstract void makeImmutable(Object message, long offset);

    /**
     * Merges a list specified by the {@code offset} field in {@code message} into list specified by
     * {@code offset} in {@code target}.
     *
     * @param target  the message to merge into
     * @param message the message to merge from
     * @param offset  field offset
     */
    abstract <L> void mergeFrom(Object target, Object message, long offset);

}
