/*
 * Eight IndexedAdapter instances, one for each index from 7 to 14, created once when the class
 * loads and shared by every caller.
 */
package app.support2;

import b3.IndexedAdapter;

public abstract class TypeAdapters {

    public static final IndexedAdapter typeAdapter7 = new IndexedAdapter(7);
    public static final IndexedAdapter typeAdapter8 = new IndexedAdapter(8);
    public static final IndexedAdapter typeAdapter9 = new IndexedAdapter(9);
    public static final IndexedAdapter typeAdapter10 = new IndexedAdapter(10);
    public static final IndexedAdapter typeAdapter11 = new IndexedAdapter(11);
    public static final IndexedAdapter typeAdapter12 = new IndexedAdapter(12);
    public static final IndexedAdapter typeAdapter13 = new IndexedAdapter(13);
    public static final IndexedAdapter typeAdapter14 = new IndexedAdapter(14);

}
