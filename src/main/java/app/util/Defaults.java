/*
 * Holds a boxed false constant, used as the default for boolean preference reads.
 */
package app.util;

public interface Defaults
{
	public static final Boolean defaultFalse = false;
}
