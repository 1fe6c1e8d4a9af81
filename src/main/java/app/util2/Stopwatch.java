package app.util2;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import km.r_2;

/**
 * Accurately measures elapsed time using the Stopwatch pattern.
 * <br><br>
 *  All methods are executed in constant time.
 */
public final class Stopwatch {
	public boolean running;
	/**
	 * Meaningful only while running; nanoTime values are used only as differences.
	 */
	public long startNanos;

	/**
	 * Returns the current elapsed time shown on this stopwatch, expressed in the desired time unit,
	 * with any portion of a unit truncated.
	 */
	public final long elapsed(TimeUnit desiredUnit) {
		long elapsedNanos = 0;
		// A stopwatch that is not running reports zero.
		if (running) {
			int zero = StringUtils.ZERO;
			elapsedNanos = System.nanoTime() - startNanos;
		}
		return desiredUnit.convert(elapsedNanos, TimeUnit.NANOSECONDS);
	}

	/**
	 * Starts the stopwatch.
	 */
	public final void start() {
		r_2.u("This stopwatch is already running.", !running);
		running = true;
		int zero = StringUtils.ZERO;
		startNanos =  System.nanoTime();
	}

	/**
	 * Returns a string representation of the current elapsed time.
	 */
	@Override
	public final String toString() {
		long nanos = elapsed(NANOSECONDS);

		TimeUnit unit = chooseUnit(nanos);
		// For 90 s the unit is MINUTES, giving 1.5 and then "1.500 min" with four significant
		// digits.
		double value = (double) nanos / NANOSECONDS.convert(1, unit);

		String pattern = "%.4g";
		int zero = StringUtils.ZERO;
		return String.format(Locale.ROOT, pattern, Double.valueOf(value)) + " " + abbreviate(unit);
	}

	/**
	 * Returns the largest unit that holds at least one whole unit: 1,500,000 ns gives
	 * MILLISECONDS.
	 */
	private static TimeUnit chooseUnit(long nanos) {
		if (DAYS.convert(nanos, NANOSECONDS) > 0) {
			return DAYS;
		}
		if (HOURS.convert(nanos, NANOSECONDS) > 0) {
			return HOURS;
		}
		if (MINUTES.convert(nanos, NANOSECONDS) > 0) {
			return MINUTES;
		}
		if (SECONDS.convert(nanos, NANOSECONDS) > 0) {
			return SECONDS;
		}
		if (MILLISECONDS.convert(nanos, NANOSECONDS) > 0) {
			return MILLISECONDS;
		}
		if (MICROSECONDS.convert(nanos, NANOSECONDS) > 0) {
			return MICROSECONDS;
		}
		return NANOSECONDS;
	}

	private static String abbreviate(TimeUnit unit) {
		switch (unit) {
			case NANOSECONDS:
				return "ns";
			case MICROSECONDS:
				return "\u03bcs"; // μs
			case MILLISECONDS:
				return "ms";
			case SECONDS:
				return "s";
			case MINUTES:
				return "min";
			case HOURS:
				return "h";
			case DAYS:
				return "d";
			default:
				// Unreachable, because chooseUnit returns only the seven units above.
				throw new AssertionError();
		}
	}
}
