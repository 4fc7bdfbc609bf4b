/*
 * Base for seckill hooks: it reacts to stage codes in onResult and shows messages through one
 * shared long toast. setController must be called before showMessage, because showMessage posts
 * the toast work to the controller's handler. getToast creates the toast lazily from the manager's
 * application.
 */
package unnamed;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public abstract class ToastPresenter implements ResultCallback4 {
    private SeckillManager controller;
    private Toast toast;

    public abstract long getDelay();

    public abstract String getDescription();

    public abstract String getName();

    public abstract boolean isEnabled();

    @Override
    public void onResult(int stage) {
        // Stage 1 opens the answer screen, 2 creates an order with this presenter as its callback,
        // 3 shows the order result and 4 reports a timeout; 0 and unknown stages do nothing.
        switch (stage) {
            case 0:
                break;
            case 1:
                SeckillManager.getInstance().startAnswerActivity();
                break;
            case 2:
                SeckillManager.getInstance().createOrder("", this);
                break;
            case 3:
                showMessage(SeckillManager.getInstance().getOrderResult());
                break;
            case 4:
                onTimeout();
                break;
            default:
                break;
        }
    }

    public abstract void onOrderResult(OrderResultBean orderResultBean);

    public abstract void onTimeout();

    public abstract void request(@NotNull UrlSource urlSource, Object requestData, @NotNull ResponseListener responseListener);

    public abstract void request(@NotNull String httpUrl, @NotNull ResponseListener httpListener);

    final Toast getToast() {
        // The toast is created once, so later messages reuse it and only change its text.
        if (this.toast == null) {
            this.toast = Toast.makeText(SeckillManager.getInstance().getApplication(), "", Toast.LENGTH_LONG);
        }
        return this.toast;
    }

    public void showMessage(String orderResult) {
        this.controller.getHandler().post(new ShowMessageTask2(this, orderResult));
    }

    void setController(SeckillManager controller) {
        this.controller = controller;
    }
}
