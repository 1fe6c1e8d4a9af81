/*
 * Single-method callback that takes one untyped value and returns nothing.
 */
package app.util.fn;

public interface ValueConsumer {
    void accept(Object value);
}
