/*
 * Enumerates client operating systems, each mapped to a fixed integer code 0 to 3 via getCode.
 */
package messaging;

import encoding.CodedEnum;

public enum OsType implements CodedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    OsType(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return code;
    }

}
