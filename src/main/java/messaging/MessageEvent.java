/*
 * Enumerates message events, each with a fixed integer code returned through CodedEnum's getCode.
 */
package messaging;

import encoding.CodedEnum;

public enum MessageEvent implements CodedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    MessageEvent(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }

}
