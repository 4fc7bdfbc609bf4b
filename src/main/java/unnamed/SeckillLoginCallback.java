/*
 * Once the user is logged in, locks the seckill button and starts the question request;
 * HotAnswerCallback2 unlocks the button when a result arrives.
 */
package unnamed;

import com.taobao.android.detail.kit.utils.LoginChecker;

class SeckillLoginCallback implements LoginChecker.LoggedInCallback {
    final SeckillPanel owner;

    SeckillLoginCallback(SeckillPanel seckillPanel) {
        this.owner = seckillPanel;
    }

    @Override
    public void onLoggedIn() {
        this.owner.seckillButton.setClickable(false);
        this.owner.refreshSeckill();
    }
}
