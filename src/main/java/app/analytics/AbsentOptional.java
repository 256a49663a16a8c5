/*
 * Represents an empty optional as one shared instance: isPresent always reports false, get always
 * throws, and equality is identity, so only that instance equals itself.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

/**
 * Implementation of {@link Optional} not containing a reference.
 */
final class AbsentOptional<T> extends Optional<T> {

    /**
     * Shared by every element type; the private constructor means no other instance is created,
     * and callers cast this one to the type they need.
     */
    static final AbsentOptional<Object> ABSENT = new AbsentOptional<>();

    private AbsentOptional() {

    }

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final T get() {
        // There is no value to return, so callers must check isPresent before calling get.
        throw new IllegalStateException(
                DecryptString.decryptString("1b3c98b7b59a133b09b8a9b058838659e0b9387aab31670e3ee2a08d90c41d373792c6dd42ab90cceb4aacec4118caee84f0145dc3306bb98bc0841936619ed2")
        );
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        // A fixed value is enough because equals matches only this same instance.
        return 2040732332;
    }

    @Override
    public final String toString() {
        return DecryptString.decryptString("9ee3346bd7f4996f676ab79bc340405de91f7ff30bcc992903b7f1cbca06cfb0");
    }

}
