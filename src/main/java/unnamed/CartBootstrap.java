package unnamed;

public class CartBootstrap {
    /**
     * Installs the navigator and the no-op view listener, then sets the store's starting flags.
     */
    public static void initialize(){
        CartComponentHolder.setProvider(new CartNavigator());
        CartComponentHolder.setDelegate(new CartViewListener2());
        CartComponentHolder.getStore().setEnabled(false);
        CartComponentHolder.getStore().setBusy(false);
        CartComponentHolder.getStore().setChecked(true);
        CartComponentHolder.getStore().setVisible(false);
        CartComponentHolder.getStore().setEditable(true);
    }
}
