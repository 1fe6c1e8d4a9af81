/*
 * Holds constant ZERO and a null-or-empty string test; loading requests a logger.
 */
package app.util2;

import java.util.logging.Logger;

public abstract class StringUtils {
	public static final int ZERO;

	static {
		ZERO = 0;
		Logger.getLogger(StringUtils.class.getName());
	}

	public static boolean isEmpty(String string) {
		return (null == string || string.isEmpty());
	}
}
