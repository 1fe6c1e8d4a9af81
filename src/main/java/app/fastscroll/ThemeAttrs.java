package app.fastscroll;

// Attribute ids read from the fast scroller's styleable, in declaration order.
public abstract class ThemeAttrs {

    /**
     * Order must match the styleable declaration, since attribute indices depend on position.
     */
    public final static int[] ids = {
        2130968618, 2130969044, 2130969045, 2130969114, 2130969115, 2130969116, 2130969117,
        2130969118, 2130969533, 2130969536, 2130969537, 2130969703, 2130969868, 2130969870, 2130969871,
    };
}
