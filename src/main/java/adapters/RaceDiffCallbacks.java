/*
 * Shared diff callback whose type 7 takes every helper's default branch.
 */
package adapters;

public abstract class RaceDiffCallbacks {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(7);
}
