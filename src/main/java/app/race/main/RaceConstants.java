/*
 * Holds one shared ItemDiffCallback instance, created when the class loads.
 */
package app.race.main;

import adapters.ItemDiffCallback;

public abstract class RaceConstants {
    public static final ItemDiffCallback POOL = new ItemDiffCallback(12);
}
