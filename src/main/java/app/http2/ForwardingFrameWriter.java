/*
 * Wraps another frame writer for an Http2Connection and forwards each call unchanged, raising
 * connection.controlFrameCount for some of them. f0 and z add one on every call, and j0 adds one
 * only when its flag is true. All other methods pass straight through, with l0 returning the
 * delegate's value. The count rises before the delegate call, so a call that then throws is still
 * counted.
 */
package app.http2;

import java.io.IOException;
import java.util.List;

import km.e_2;

import lh.a_2;
import lh.b_2;
import lh.j_2;

import app.parcel3.d0_2;

// Passes every frame on to the delegate and counts the control frames written
public final class ForwardingFrameWriter implements b_2 {
    public final b_2 delegate;
    public final Http2Connection connection;

    /**
     * The j_2 is stored under the b_2 interface type; the connection is kept only for its counter.
     */
    public ForwardingFrameWriter(Http2Connection http2Connection, j_2 j_2Var) {
        this.connection = http2Connection;
        this.delegate = j_2Var;
    }

    @Override // lh.b_2
    public final void P() throws IOException {
        this.delegate.P();
    }

    @Override // lh.b_2
    public final void f0(d0_2 settings) throws IOException {
        this.connection.controlFrameCount++;
        this.delegate.f0(settings);
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    @Override // lh.b_2
    public final void close() throws IOException {
        // Closing goes through closeDelegate and leaves the connection's counter as it is.
        closeDelegate();
    }

    @Override // lh.b_2
    public final void x(int i, int i2, e_2 buffer, boolean z) throws IOException {
        this.delegate.x(i, i2, buffer, z);
    }

    @Override // lh.b_2
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override // lh.b_2
    public final void I(a_2 errorCode, byte[] bArr) throws IOException {
        this.delegate.I(errorCode, bArr);
    }

    @Override // lh.b_2
    public final int l0() {
        return this.delegate.l0();
    }

    @Override // lh.b_2
    public final void j0(int i, int i2, boolean z) throws IOException {
        // Example: j0 with false leaves the count unchanged, and j0 with true raises it by 1.
        if (z) {
            this.connection.controlFrameCount++;
        }
        this.delegate.j0(i, i2, z);
    }

    @Override // lh.b_2
    public final void z(int i, a_2 errorCode) throws IOException {
        this.connection.controlFrameCount++;
        this.delegate.z(i, errorCode);
    }

    @Override // lh.b_2
    public final void E(d0_2 settings) throws IOException {
        this.delegate.E(settings);
    }

    @Override // lh.b_2
    public final void W(boolean z, int i, List list) throws IOException {
        this.delegate.W(z, i, list);
    }

    @Override // lh.b_2
    public final void e0(int i, long j) throws IOException {
        this.delegate.e0(i, j);
    }
}
