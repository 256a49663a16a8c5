/*
 * Builds a lookup table from GeneratedMessage.Kind constants to case numbers 1 to 7, indexed by
 * the constant's value minus 1, for use in switch statements.
 */
package app.analytics;

final class FieldTypeSwitchMap {

    static final int[] SWITCH_MAP;

    static {
        // The table is sized by the number of kinds, and any kind not assigned below keeps 0.
        SWITCH_MAP = new int[GeneratedMessage.Kind.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant at run time
        // leaves the other entries set. For example, INT32 maps to 2, stored at index INT32 - 1.
        try {
            SWITCH_MAP[GeneratedMessage.Kind.UINT64 - 1] = 1;
        } catch (final NoSuchFieldError e) {

        }
        try {
            SWITCH_MAP[GeneratedMessage.Kind.INT32 - 1] = 2;
        } catch (final NoSuchFieldError e) {

        }
        try {
            SWITCH_MAP[GeneratedMessage.Kind.INT64 - 1] = 3;
        } catch (final NoSuchFieldError e) {

        }
        try {
            SWITCH_MAP[GeneratedMessage.Kind.FIXED64 - 1] = 4;
        } catch (final NoSuchFieldError e) {

        }
        try {
            SWITCH_MAP[GeneratedMessage.Kind.FIXED32 - 1] = 5;
        } catch (final NoSuchFieldError e) {

        }
        try {
            SWITCH_MAP[GeneratedMessage.Kind.DOUBLE - 1] = 6;
        } catch (final NoSuchFieldError e) {

        }
        try {
            SWITCH_MAP[GeneratedMessage.Kind.FLOAT - 1] = 7;
        } catch (final NoSuchFieldError e) {

        }
    }

}
