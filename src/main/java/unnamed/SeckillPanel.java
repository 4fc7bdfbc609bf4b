/*
 * Shows the seckill button and drives the flow from an incoming seckill event to
 * HotAnswerActivity. The constructor registers the panel with the event center. Each
 * SkuRequestItemOne event stores its request in seckillInfo and, for a non-empty item id, passes
 * through login to SeckillLoginCallback, which calls refreshSeckill. That shows the loading view
 * and sends a HotAnswerRequest whose HotAnswerCallback2 reads seckillInfo and bottomBarData to
 * open the question screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.LoginChecker;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.detail.kit.R;

public class SeckillPanel extends BottomBarPanel implements EventSubscriber {
    String itemId;
    LoginChecker.LoggedInCallback seckillLoginCallback = new SeckillLoginCallback(this);
    SkuTradeRequest seckillInfo;
    SeckillLifecycle seckillManager;
    private View seckillView;
    protected TextView seckillButton;

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return onSeckillEvent((SkuRequestItemOne) eventSource);
    }

    public SeckillPanel(Context context, BottomBarData bottomBarData) {
        super(context, bottomBarData);
        this.seckillManager = ExternalInjects.seckillDefinition.createLifecycle(context);
        this.seckillView = this.inflater.inflate(R.layout.detail_bottombar_hotspot_seckill, null);
        this.itemId = bottomBarData.itemId;
        this.seckillButton = (TextView) this.seckillView.findViewById(R.id.spike);
        // With buying off, the button is disabled and unclickable, though the click listener is
        // still attached below.
        if (!bottomBarData.buyEnabled) {
            this.seckillButton.setEnabled(false);
            this.seckillButton.setClickable(false);
        }
        this.seckillButton.setText(context.getString(R.string.detail_hot_bottombar_seckill_name));
        this.seckillButton.setOnClickListener(new SeckillClickListener(this, bottomBarData));
        EventCenterManager.getEventCenter(this.context).register(20016, this);
    }

    @Override
    public View createView() {
        return this.seckillView;
    }

    public EventResult onSeckillEvent(SkuRequestItemOne item) {
        // Stored before login starts so HotAnswerCallback2 can later read the SKU and quantity; a
        // later event overwrites it.
        this.seckillInfo = item.request;
        if (!ObjectEmptyUtils.isEmpty(this.itemId)) {
            LoginChecker.ensureLogin(this.seckillLoginCallback);
        }
        return ResultType.SUCCESS;
    }

    public void refreshSeckill() {
        if (this.seckillManager != null) {
            this.seckillManager.show();
        }
        new HotAnswerRequest(this.itemId, this.bottomBarData.seckillId, new HotAnswerCallback2(this)).execute();
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
