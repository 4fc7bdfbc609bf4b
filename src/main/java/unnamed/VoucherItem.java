package unnamed;

/**
 * One kind of cart request that a CartDelegate loads (see CartDelegate.loadItem).
 */
public class VoucherItem extends CartItem {
}
