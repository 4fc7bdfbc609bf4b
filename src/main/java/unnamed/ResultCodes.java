/*
 * String error codes for cancelled, failed, aborted and unknown-error results.
 */
package unnamed;

public class ResultCodes {
	public static String CODE_CANCELLED = "101";
	public static String CODE_FAILED = "103";
	public static String CODE_ABORTED = "104";
	public static String CODE_UNKNOWN_ERROR = "105";
}
