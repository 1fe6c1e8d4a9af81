/*
 * Attaches frame counts to a performance trace and logs them through the shared logger. Each count
 * becomes a trace metric only when above zero, while the log line always shows all three.
 */
package app.perf;

import com.google.firebase.perf.metrics.Trace;

import app.zalsalix.dispatch.Triplet;

import app.logging.PerfLogger;

public abstract class ScreenTraceLogger {
    public static final PerfLogger logger = PerfLogger.getInstance();

    public static void logScreenTrace(Trace trace, Triplet frames) {
        int total = frames.first;
        if (total > 0) {
            trace.putMetric("_fr_tot", (long) total);
        }

        int slowFrames = frames.second;
        if (slowFrames > 0) {
            trace.putMetric("_fr_slo", (long) slowFrames);
        }

        int frozen = frames.third;
        if (frozen > 0) {
            trace.putMetric("_fr_fzn", (long) frozen);
        }

        StringBuilder logBuilder = new StringBuilder();
        // For counts 120, 5 and 0 the trace gets _fr_tot 120 and _fr_slo 5 but no _fr_fzn, and the
        // log reads "Screen trace: <name> _fr_tot:120 _fr_slo:5 _fr_fzn:0".
        logBuilder.append("Screen trace: ")
                .append(trace.getName())
                .append(" _fr_tot:")
                .append(frames.first)
                .append(" _fr_slo:")
                .append(slowFrames)
                .append(" _fr_fzn:")
                .append(frozen);
        String logmessage = logBuilder.toString();
        logger.log(logmessage);
    }

}
