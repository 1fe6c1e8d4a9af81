/*
 * Declares an interface that adds no members to a_2.
 */
package app.inject;

import ni.a_2;

public interface Factory extends a_2 { }
