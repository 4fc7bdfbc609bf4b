/*
 * Empty marker class behind the shared EventResult.NORMAL constant instance.
 */
package unnamed;

final class NormalResult implements EventResult {
}
