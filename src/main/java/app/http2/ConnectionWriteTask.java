/*
 * Moves data queued on an Http2Connection into its sink as a task, with kind picking the variant.
 * Both variants hold connection.lock only while moving the pending buffer into a local one and
 * clearing the matching queued flag. They then write to the sink without the lock, so other
 * threads can keep queuing in the meantime.
 */
package app.http2;

import java.io.InterruptedIOException;

import app.work.util.c_2;

import km.e_2;

import app.util3.b_2;

public final class ConnectionWriteTask extends c_2 {
    // 0 writes the complete buffered segments, anything else writes everything and flushes
    public final int kind;
    public final Http2Connection connection;

    public ConnectionWriteTask(Http2Connection http2Connection, int i) {
        super(http2Connection);
        this.kind = i;
        this.connection = http2Connection;
        b_2.b();
    }

    private void writeAndFlush() throws InterruptedIOException {
        b_2.d();
        b_2.a();
        e_2 buffer = new e_2();
        try {
            synchronized (this.connection.lock) {
                Http2Connection http2Connection = this.connection;
                e_2 pending = http2Connection.buffer;
                buffer.Q(pending, pending.b);
                // Cleared in the same locked step as the transfer, so the flag and the pending
                // data change together.
                this.connection.flushQueued = false;
            }
            this.connection.sink.Q(buffer, buffer.b);
            this.connection.sink.flush();
        } finally {
            // Runs whether the write or flush succeeds or throws.
            b_2.f();
        }
    }

    @Override // k3.c_2
    public final void b() throws InterruptedIOException {
        int i = this.kind;
        Http2Connection http2Connection = this.connection;
        switch (i) {
            case 0:
                b_2.d();
                b_2.a();
                e_2 buffer = new e_2();
                try {
                    synchronized (http2Connection.lock) {
                        Http2Connection http2Connection2 = this.connection;
                        e_2 pending = http2Connection2.buffer;
                        buffer.Q(pending, pending.d());
                        this.connection.writeQueued = false;
                        // i is reused to capture the control frame count at the moment of
                        // transfer.
                        i = http2Connection.pendingControlFrames;
                    }
                    this.connection.sink.Q(buffer, buffer.b);
                    synchronized (this.connection.lock) {
                        // Subtracting the snapshot instead of zeroing keeps frames counted during
                        // the unlocked write, e.g. 3 captured and 2 added meanwhile leaves 2.
                        this.connection.pendingControlFrames -= i;
                    }
                    return;
                } finally {
                    b_2.f();
                }
            default:
                writeAndFlush();
                return;
        }
    }
}
