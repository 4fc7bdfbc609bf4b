/*
 * Routes a seckill button click. When the bottom bar data says the user is logged in, it posts
 * PlainItemTwo to the owner's context; otherwise it asks LoginChecker to log in with the owner's
 * callback.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.utils.LoginChecker;

class SeckillClickListener implements View.OnClickListener {
    final BottomBarData bottomBarData;
    final SeckillPanel owner;

    SeckillClickListener(SeckillPanel seckillPanel, BottomBarData bottomBarData2) {
        this.owner = seckillPanel;
        this.bottomBarData = bottomBarData2;
    }

    @Override
    public void onClick(View view) {
        // The login flag comes from the data captured at construction, not from a live check.
        if (this.bottomBarData.loggedIn) {
            EventCenterManager.post(this.owner.context, new PlainItemTwo());
        } else {
            LoginChecker.ensureLogin(this.owner.seckillLoginCallback);
        }
    }
}
