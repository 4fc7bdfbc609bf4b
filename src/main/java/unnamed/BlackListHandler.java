/*
 * Turns blacklist operation results into profile-screen updates, keyed on msg.what. Add and remove
 * results set the blacklisted flag, show a success or failure notice, post the current relation
 * state to the blacklist handler, and broadcast refresh_friends. Codes 4 and 6 instead clear the
 * flag and go on to add the friend. Unknown codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;

import pnf.this_.object.does.not.Exist;

/**
 * 黑名单操作回调后动作
 */
public class BlackListHandler implements Handler.Callback {

    final AtmProfileActivity activity;

    public BlackListHandler(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.mark(Exist.check() ? 1 : 0);

        // 是否操作成功
        boolean operationSucceed = false;

        // 提示信息资源id
        int InfoResId;

        // Codes 4 and 5 match the success and failure messages that ConfirmAddClickListener
        // requests, and codes 6 and 7 match those of ConfirmAddAuthClickListener.
        switch (msg.what) {

            case 0:
                // 添加黑名单成功
                AtmProfileActivity.setBlacklistedState(activity, true);
                InfoResId = R.string.add_into_black_list_success;
                operationSucceed = true;
                // 发送通知
                TribeMessageManager.broadcast(2, msg.obj);
                break;

            case 1:
                // 添加黑名单失败
                InfoResId = R.string.add_into_black_list_failed;
                break;

            case 2:
                // 移除黑名单成功
                AtmProfileActivity.setBlacklistedState(activity, false);
                InfoResId = R.string.remove_from_black_list_success;
                operationSucceed = true;
                // 发送通知
                TribeMessageManager.broadcast(3, msg.obj);
                break;

            case 3:
            case 5:
            case 7:
                // 移除黑名单失败
                InfoResId = R.string.remove_from_black_list_failed;
                break;

            case 4:
            case 6:
                // 添加好友

                AtmProfileActivity.setBlacklistedState(activity, false);
                // Code 6 sets the friend directly; code 4 sends an add request whose reply goes to
                // the add-friend handler.
                if (msg.what == 6) {
                    AtmContext.getSessionContext().setFriend(AtmProfileActivity.getTargetId(activity), true, AtmProfileActivity.getRefreshHandler(activity));
                } else {
                    // 正常添加好友流程
                    AtmContext.getSessionContext().addFriend(AtmProfileActivity.getTargetId(activity), AtmProfileActivity.getAddFriendHandler(activity));
                }

                // 发送消息
                TribeMessageManager.broadcast(3, msg.obj);
                // 刷新好友界面
                AtmProfileActivity.notifyFriendChanged(activity);
                AtmContext.getInstance().sendBroadcast(new Intent("refresh_friends"));
                // Returning early here means no notice is shown and the relation state is not
                // re-sent.
                return true;
            default:
                return true;
        }

        // Every case that reaches this line assigned InfoResId before its break.
        DialogUtils.showNetworkUnavailable(activity, operationSucceed ? R.drawable.white_successful : R.drawable.white_failure,
                                           InfoResId);
        // 刷新按钮状态
        AtmProfileActivity.getBlacklistHandler(activity).sendEmptyMessage(AtmProfileActivity.getRelationState(activity));
        AtmContext.getInstance().sendBroadcast(new Intent("refresh_friends"));
        return true;
    }
}
