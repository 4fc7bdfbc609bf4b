/*
 * Sets up the cart once: registers CartNavigator as provider and CartViewListener2 as delegate,
 * then puts five fixed starting flags on the shared store.
 */
package unnamed;

public class CartBootstrap {
    public static void initialize(){
        CartManager.setProvider(new CartNavigator());
        CartManager.setDelegate(new CartViewListener2());
        CartManager.getStore().setEnabled(false);
        CartManager.getStore().setBusy(false);
        CartManager.getStore().setChecked(true);
        CartManager.getStore().setVisible(false);
        CartManager.getStore().setEditable(true);
    }
}
