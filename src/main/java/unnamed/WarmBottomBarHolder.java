/*
 * Remind panel variant for the warm-up state. It labels the remind button with the warm name
 * string and routes taps through BottomBarClickListener to a login check. The check's callback,
 * LoginSuccessHandler, posts a PrioritizedEvent once the user is logged in.
 */
package unnamed;

import android.content.Context;

import com.taobao.android.detail.kit.utils.LoginChecker;

public class WarmBottomBarHolder extends RemindPanel {
    SeckillLifecycle warmService;
    boolean loginRequired = false;
    /**
     * One callback is created per holder and reused by every click listener built from it.
     */
    LoginChecker.LoggedInCallback loginCallback = new LoginSuccessHandler(this);

    public WarmBottomBarHolder(Context context, BottomBarData data) {
        super(context, data);

        loginRequired = data.loginRequired;
        warmService = ExternalInjects.seckillDefinition.createLifecycle(context);
    }

    @Override
    protected void bindRemind(BottomBarData data) {
        remindButton.setText(context.getString(R.string.detail_hot_bottombar_warm_name));
        remindButton.setOnClickListener(new BottomBarClickListener(this));
    }
}
