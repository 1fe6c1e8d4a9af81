/*
 * Enumerates message types with fixed integer codes 0 to 3, returned through CodedEnum's getCode.
 */
package messaging;

import encoding.CodedEnum;

public enum MessageType implements CodedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }

}
