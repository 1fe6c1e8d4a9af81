/*
 * Shared diff callback whose type 0 takes every helper's default branch.
 */
package adapters;

public abstract class RequestDiffCallbacks {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
}
