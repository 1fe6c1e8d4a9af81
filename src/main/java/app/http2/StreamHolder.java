/*
 * Wraps a single Http2Stream reference fixed at construction.
 */
package app.http2;

public final class StreamHolder {
    public final Http2Stream stream;

    public StreamHolder(Http2Stream http2Stream) {
        this.stream = http2Stream;
    }
}
