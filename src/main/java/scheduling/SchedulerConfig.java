/*
 * Pairs a clock with a map of per-transport ConfigValue entries and computes retry backoff delays
 * from them. Both fields are required at construction. calculateNextDelay reads the clock and the
 * transport's map entry; equality and hashing cover both fields.
 */
package scheduling;

import java.util.Map;

import keys.TransportKey;
import time.Clock;
import time.WallClock;

public final class SchedulerConfig {

  public final Clock clock;

  public final Map<TransportKey, ConfigValue> values;

  public SchedulerConfig(Clock clock, Map<TransportKey, ConfigValue> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  /**
   * Backoff delay for the given attempt: grows with the attempt number, is at least the time
   * left until {@code nowMillis} and at most the configured maximum delay.
   */
  public final long calculateNextDelay(TransportKey key, long nowMillis, int attemptNumber) {
    // The clock must be a WallClock or this cast throws. A nowMillis earlier than the current time
    // gives a negative value, which then never wins the max below.
    long timePassed = nowMillis - ((WallClock) clock).getTime();

    // A key with no entry yields null here, so reading config.delta throws NullPointerException.
    ConfigValue config = values.get(key);

    long delta = config.delta;

    int n = attemptNumber - 1;
    // For attempt 1, n is 0, log(0) is negative infinity and k falls back to 1, so the delay is
    // exactly delta. For delta 1000 and attempt 3, k is log(10000)/log(2000), about 1.21, giving 9
    // * 1000 * 1.21, roughly 10905 ms, before clamping.
    double k = Math.max(1.0, Math.log(10000.0) / Math.log(delta > 1 ? delta * n : 2L * n));

    double newDelayCandidate = (Math.pow(3.0, n) * delta * k);
    long newDelay = (long) newDelayCandidate;
    newDelay = Math.max(newDelay, timePassed);
    return Math.min(newDelay, config.maxAllowedDelay);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SchedulerConfig) {
      SchedulerConfig other = (SchedulerConfig) o;
      return clock.equals(other.clock) && values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1000003;
    h ^= clock.hashCode();
    h *= 1000003;
    h ^= values.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
  }
}
