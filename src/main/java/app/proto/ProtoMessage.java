/*
 * Final class whose constructor passes ProtoDescriptors.defaultInstance() to its superclass.
 */
package app.proto;

import com.google.protobuf.d0_2;

public final class ProtoMessage extends d0_2 {
    public ProtoMessage() {
        super(ProtoDescriptors.defaultInstance());
    }
}
