/*
 * Holds two error code strings as public constants for callers.
 */
package Display;

public class AndaErreur {
	public static final String codeJ001="#J001";
	public static final String codeJ002="#J002";
}
