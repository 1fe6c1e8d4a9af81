/*
 * Holds an optional value where null means absent. The no-argument constructor makes an empty
 * instance, the one-argument constructor rejects null, and get throws when nothing is present, so
 * callers check isPresent first.
 */
package app.perf;

import java.util.NoSuchElementException;

public final class OptionalValue {
    public final Object value;

    public OptionalValue() {
        super();
        this.value = null;
    }

    public OptionalValue(Object value) {
        this.value = value;
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
    }

    public Object get() {
        if (this.value == null) {
            throw new NoSuchElementException("No value present");
        }

        return this.value;
    }

    public boolean isPresent() {
        return this.value != null;
    }
}
