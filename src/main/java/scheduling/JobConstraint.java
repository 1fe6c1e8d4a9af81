/*
 * Names the constraints a ConfigValue can carry in its flags set.
 */
package scheduling;

public enum JobConstraint {

    NETWORK_UNMETERED,

    DEVICE_IDLE,

    DEVICE_CHARGING,
}
