/*
 * Single-method callback receiving an int index and a String value.
 */
package adapters;

public interface ValuePickedListener {
   void onValuePicked(int index, String value);
}
