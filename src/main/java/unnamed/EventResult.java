/*
 * Shared result constants; EventCenter reports ABORTED whenever a subscriber's handleEvent throws.
 */
package unnamed;

public interface EventResult {

    EventResult NORMAL = new NormalResult();

    EventResult ABORTED = new AbortedResult();
}
