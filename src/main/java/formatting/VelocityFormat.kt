package formatting

import app.core.Dialers

/**
 * Velocity text in the race's unit (1 Mts/Min, 2 Km/hr, 3 Mts/Sec) with its unit label, as
 * app.core.Dialers.formatVelocity. The second argument is the default-argument mask some callers
 * still pass; it changes nothing.
 */
fun Double.formatVelocity(unit: Int, defaultsMask: Int = 0): String =
    Dialers.formatVelocity(this, unit, true, true)
