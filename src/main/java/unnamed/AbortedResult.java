/*
 * Empty marker class behind the shared EventResult.ABORTED constant instance.
 */
package unnamed;

final class AbortedResult implements EventResult {
}
