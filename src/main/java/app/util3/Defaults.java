/*
 * Builds two shared static defaults seeded with Long.MIN_VALUE: a level-0 LongBitSet and a
 * LongHolder.
 */
package app.util3;

import holders.LongHolder;

public final class Defaults {

    public static final LongHolder emptyCounts;
    public static final app.util3.LongBitSet emptyTree;

    static {
        long root = Long.MIN_VALUE;

        emptyTree = new app.util3.LongBitSet("", 0, root);
        emptyCounts = new LongHolder(root);

    }

}
