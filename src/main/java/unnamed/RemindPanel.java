/*
 * Shows the sale start time and a reminder button for an upcoming sale. Construction asks the
 * action handler whether a reminder is already set, and RemindStatusCallback labels the button. A
 * tap goes through login and a second status check in RemindSubscribeCallback, and only when no
 * reminder exists does refreshRemindState ask the handler to set one, with RemindSetCallback
 * managing the button meanwhile.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.detail.kit.utils.LoginChecker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import com.taobao.android.detail.kit.R;

public class RemindPanel extends BottomBarPanel {
    LoginChecker.LoggedInCallback remindLoginCallback = new RemindLoginCallback(this);
    protected TextView remindButton;
    /**
     * Runs after the superclass constructor, so the inflater it relies on is ready.
     */
    protected View remindView = this.inflater.inflate(R.layout.detail_bottombar_hotspot_remind, null);
    SeckillActionHandler remindManager = ExternalInjects.seckillDefinition.createActionHandler();

    public RemindPanel(Context context, BottomBarData bottomBarData) {
        super(context, bottomBarData);
        ((TextView) this.remindView.findViewById(R.id.time_tip)).setText(formatStartTime(bottomBarData.startTime));
        this.remindButton = (TextView) this.remindView.findViewById(R.id.remind_settting);
        bindRemind(bottomBarData);
    }

    final void refreshRemindState() {
        this.remindManager.requestAction(this.context, buildRemindParams(this.bottomBarData), new RemindSetCallback(this));
    }

    @Override
    public View createView() {
        return this.remindView;
    }

    protected void bindRemind(BottomBarData bottomBarData) {
        // Reads the field set by the superclass constructor, which holds the same object as the
        // parameter.
        this.remindManager.requestCode(this.context, this.bottomBarData.itemId, new RemindStatusCallback(this));
        this.remindButton.setOnClickListener(new RemindLoginClickListener(this));
    }

    private ActionRequest buildRemindParams(BottomBarData bottomBarData) {
        // remind five minutes before the start time
        return new ActionRequest(bottomBarData.itemId, bottomBarData.skuId, bottomBarData.sellerId, bottomBarData.areaId, bottomBarData.startTime, bottomBarData.endTime, bottomBarData.startTime - 300000L);
    }

    public static String formatStartTime(long j) {
        Date date = new Date(j);
        // Fixed to GMT+8 whatever the device zone is: a start time at midnight UTC shows as 08:00
        // of that day, followed by the sale suffix.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date) + "开售";
    }
}
