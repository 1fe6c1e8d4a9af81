/*
 * Holds one ItemDiffCallback, created once at class load; RaceListAdapter2's differ shares it.
 */
package adapters;

public abstract class RaceDiffHolder {
    public static final ItemDiffCallback callback = new ItemDiffCallback(9);
}
