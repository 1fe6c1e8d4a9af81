/*
 * Subclasses of CoroutineScopeFactory carrying a fixed description, which toString returns
 * unchanged.
 */
package app.util2;

import uh.CoroutineScopeFactory;

public abstract class NamedMatcher extends CoroutineScopeFactory {
	public final String description;

	public NamedMatcher(String description) {
		this.description = description;
	}

	@Override
	public final String toString() {
		return description;
	}
}
