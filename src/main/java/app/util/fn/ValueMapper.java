/*
 * Single-method function that maps one untyped value to another.
 */
package app.util.fn;

public interface ValueMapper {
    Object apply(Object value);
}
