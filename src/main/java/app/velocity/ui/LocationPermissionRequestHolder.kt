package app.velocity.ui

/**
 * Holds the activity that asked for location permission; SwitchClickListener kind 9 opens that
 * activity's app-settings page so the permission can be granted by hand.
 */
class LocationPermissionRequestHolder(val activity: Any)
