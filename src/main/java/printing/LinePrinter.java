/*
 * Prints a line of text to an output held as a plain Object, whose real type is set by the kind
 * chosen at construction.
 */
package printing;

import gh.g_2;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends g_2 {
    public final int kind;
    public final Object output;

    public LinePrinter(Object obj, int i2) {
        this.kind = i2;
        this.output = obj;
    }

    // Kind 0 writes to a PrintStream, any other kind to a PrintWriter.
    public final void print(String str) {
        switch (this.kind) {
            case 0:
                ((PrintStream) this.output).println(str);
                return;
            // A nonzero kind whose output is not a PrintWriter fails here with a
            // ClassCastException.
            default:
                ((PrintWriter) this.output).println(str);
                return;
        }
    }
}
