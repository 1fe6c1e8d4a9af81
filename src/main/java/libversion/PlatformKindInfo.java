package libversion;

/**
 * The platform detail chosen by kind: 22 target SDK, 23 min SDK, 24 device type, any other the
 * installer package.
 */
public final class PlatformKindInfo implements PlatformInfo {
    public final int kind;

    public PlatformKindInfo(int kind) {
        this.kind = kind;
    }
}
