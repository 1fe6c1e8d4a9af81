/*
 * Two scroll axes with integer codes. HORIZONTAL carries 1 and VERTICAL 0, the reverse of
 * declaration order.
 */
package app.fastscroll;

public enum ScrollDirection {

    HORIZONTAL(1),

    VERTICAL(0);

    public final int value;

    ScrollDirection(int value) {
        this.value = value;
    }
}
