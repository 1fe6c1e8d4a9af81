/*
 * Builds Handlers for a Looper whose messages are asynchronous, so sync barriers do not hold them
 * back, and keeps one such Handler for the main looper.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    /**
     * If creating the handler throws, mainContext is left null instead of failing the object's
     * initialisation.
     */
    private val mainContext = runCatching { MainHandlerContext(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28)
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        else {
            // Hidden (Looper, Callback, boolean async) constructor, looked up by reflection
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Returning null sends the code to the plain Handler below, whose messages are
                // synchronous.
                null
            }
            if (ctor != null) {
                ctor.newInstance(looper, null, true)
            } else {
                // Fall back to a regular Handler.
                Handler(looper)
            }
        }
}
