/*
 * Matcher described as whitespace; INSTANCE is created once when the class loads.
 */
package app.util2;

public final class WhitespaceMatcher extends NamedMatcher {

	public static final WhitespaceMatcher INSTANCE;

	static {
		Integer.numberOfLeadingZeros(31);
		INSTANCE = new WhitespaceMatcher();
	}

	public WhitespaceMatcher() {
		super("CharMatcher.whitespace()");
	}
}
