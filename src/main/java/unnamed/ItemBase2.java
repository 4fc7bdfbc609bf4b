package unnamed;

/**
 * Base of the cart requests that carry the page's loading flags (StatusItem).
 */
public abstract class ItemBase2 extends CartItem {
}
