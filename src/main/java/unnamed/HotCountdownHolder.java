/*
 * Shows a time-dependent bottom bar whose panel is chosen by the item's HotItemState. Binding
 * builds and attaches a panel for the current state. Unless that state is FINISH or NORMAL, it
 * also starts a Timer that runs CountdownTask every second. The task reports changes through
 * CountdownHandler, which rebuilds the panel; on finish the handler posts SimpleItem and stops the
 * timer. serverTime, currentState and previousState are shared between the timer thread and the
 * handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.android.detail.sdk.model.node.HotNode;

import java.lang.ref.WeakReference;
import java.util.Timer;

import mtopsdk.mtop.global.SDKUtils;

/**
 * 倒计时组件视图
 */
public class HotCountdownHolder extends BaseCell {
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * holder, so messages from the timer thread are handled there.
     */
    final CountdownHandler handler = new CountdownHandler(this);
    private Timer timer;

    /**
     * Seeded from SDKUtils corrected time when the countdown starts, then advanced 1000 ms per
     * tick by CountdownTask.
     */
    long serverTime;


    public HotCountdownHolder(Context context) {
        super(context);
    }



    @Override
    protected View createView(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        return container;
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        bindCountdown((BottomBarData) componentModel);
    }

    protected void bindCountdown(BottomBarData bottomBarData) {

        if (bottomBarData != null) {
            showCountdown((BottomBarData) data);

            // previousState is written inside showCountdown, so it must run first. If rootView is
            // null, no panel is built and previousState keeps its old value; on a first bind that
            // is null, which passes both checks and starts the timer.
            if (previousState != HotNode.HotItemState.FINISH &&
                    previousState != HotNode.HotItemState.NORMAL) {
                startCountdown();
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        stopCountdown();
    }

    private void startCountdown() {
        serverTime = SDKUtils.getCorrectionTimeMillis();

        timer = new Timer();
        // A delay of 0 makes the first tick run at once, so a state change is detected without
        // waiting a second.
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            // Dropping queued messages stops panels from being rebuilt after the countdown is
            // stopped.
            handler.removeCallbacksAndMessages(null);
            timer = null;
        }
    }

    private void showCountdown(BottomBarData bottomBarData) {
        if (rootView != null) {
            BottomBarPanel panel = createCountdownView(bottomBarData);
            panel.attachTo((ViewGroup) rootView);
        }
    }

    HotNode.HotItemState currentState;
    HotNode.HotItemState previousState;

    private BottomBarPanel createCountdownView(BottomBarData bottomBarData) {
        // The state uses fresh corrected time rather than serverTime and becomes the baseline the
        // task compares against. Each rebuild therefore resets the change detection.
        previousState = bottomBarData.getState(SDKUtils.getCorrectionTimeMillis());
        BottomBarPanel view;

        // SECKILL gives SeckillPanel, WARM gives WarmBottomBarHolder and REMIND gives RemindPanel;
        // every other state, including FINISH and NORMAL, gives BuyCartPanel.
        switch (previousState) {
            case SECKILL:
                view = new SeckillPanel(context, (BottomBarData) data);
                break;
            case WARM:
                view = new WarmBottomBarHolder(context, (BottomBarData) data);
                break;
            case REMIND:
                view = new RemindPanel(context, (BottomBarData) data);
                break;
            default:
                view = new BuyCartPanel(context, (BottomBarData) data);
                break;
        }

        return view;
    }

    final static class CountdownHandler extends Handler {
        /**
         * The weak reference lets the holder be collected while messages are queued; in that case
         * a message is simply dropped.
         */
        private final WeakReference<HotCountdownHolder> owner;

        private CountdownHandler(HotCountdownHolder holder) {
            this.owner = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            HotCountdownHolder panel = owner.get();
            if (panel != null) {
                // Code 1 comes from CountdownTask on FINISH; code 0 only re-renders the panel
                // below.
                if (msg.what == 1) {
                    // 倒计时结束：发出事件并停止计时
                    SimpleItem action = new SimpleItem();
                    EventCenterManager.post(panel.context, action);
                    panel.stopCountdown();
                }
                panel.showCountdown((BottomBarData) panel.data);
            }
        }
    }
}
