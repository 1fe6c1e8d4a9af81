/*
 * Matcher described as none; class loading creates a discarded instance.
 */
package app.util2;

public final class NoneMatcher extends NamedMatcher {

	public static final int FLAG;

	static {
		FLAG = 0;
		new NoneMatcher();
	}

	public NoneMatcher() {
		super("CharMatcher.none()");
	}
}
