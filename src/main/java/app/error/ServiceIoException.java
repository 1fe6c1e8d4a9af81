/*
 * A checked IOException subtype that adds no state or constructors of its own.
 */
package app.error;

import java.io.IOException;

public final class ServiceIoException extends IOException {
}
