/*
 * Empty common supertype that lets factories, adapters and renderers hold express and transaction
 * messages alike.
 */
package unnamed;

public class BaseMessage2 {
}
