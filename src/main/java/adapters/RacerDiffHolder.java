/*
 * Holds a single ItemDiffCallback, created once at class load, for sharing.
 */
package adapters;

public abstract class RacerDiffHolder {
    public static final ItemDiffCallback callback = new ItemDiffCallback(6);
}
