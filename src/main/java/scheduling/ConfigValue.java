/*
 * Immutable per-transport scheduling settings: a base delay (delta), a ceiling on any computed
 * delay and a set of job constraints. Equality and hashing compare all three fields, so two
 * instances built from equal values are interchangeable as map values or keys.
 */
package scheduling;

import java.util.Set;

public final class ConfigValue {

  public final long delta;

  public final long maxAllowedDelay;

  public final Set<JobConstraint> flags;

  public ConfigValue(long delta, long maxAllowedDelay, Set<JobConstraint> flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConfigValue) {
      ConfigValue other = (ConfigValue) o;
      return delta == other.delta
          && maxAllowedDelay == other.maxAllowedDelay
          && flags.equals(other.flags);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1000003;
    // Each long is folded into an int by XORing its high 32 bits onto its low 32 bits. The running
    // hash is then multiplied before the next field is mixed in, so fields in different positions
    // do not cancel out.
    h ^= (int) (delta ^ (delta >>> 32));
    h *= 1000003;
    h ^= (int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32));
    h *= 1000003;
    h ^= flags.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + flags + "}";
  }
}
