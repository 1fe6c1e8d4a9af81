/*
 * RaceViewModel subclass whose constructor always passes null to its parent.
 */
package app.util2;

import scheduling.RaceViewModel;

public final class NullHolder extends RaceViewModel {

	public NullHolder() {
		super(null);
	}
}
