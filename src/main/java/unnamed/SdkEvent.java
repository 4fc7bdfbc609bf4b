/*
 * Empty event type that CoreWrapper.send passes to CoreService.post.
 */
package unnamed;

public class SdkEvent {
}
