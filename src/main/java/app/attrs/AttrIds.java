package app.attrs;

public abstract class AttrIds {

    // Styleable attribute resource ids
    public static final int[] attrIds = {2130968796, 2130968797, 2130968798, 2130968799};
}
