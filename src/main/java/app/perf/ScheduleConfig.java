/*
 * Holds a delay, a repeat period and the time unit both are measured in, as immutable values.
 */
package app.perf;

import java.util.concurrent.TimeUnit;

public final class ScheduleConfig {
    public final long delay;
    public final long period;
    public final TimeUnit unit;

    public ScheduleConfig(long delay, long period, TimeUnit unit) {
        super();
        this.delay = delay;
        this.period = period;
        this.unit = unit;
    }


}
