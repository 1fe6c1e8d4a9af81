package libversion;

/**
 * Reads one platform detail (target SDK, min SDK, device type, installer) reported as a library
 * version by app.config.ActionCallback's component factory kind 1.
 */
public interface PlatformInfo {
}
