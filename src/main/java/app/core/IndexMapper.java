/*
 * Declares one mapping from an int index to another int.
 */
package app.core;

public interface IndexMapper {
  int mapIndex(int i);
}
