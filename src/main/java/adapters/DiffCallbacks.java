/*
 * Exposes one shared ItemDiffCallback instance for list differs such as RaceResultAdapter.
 */
package adapters;

public abstract class DiffCallbacks {

    public final static ItemDiffCallback diffCallback = new ItemDiffCallback(8);
}
