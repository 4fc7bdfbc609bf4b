/*
 * Handles the reply to an add-contact request on the profile screen. A shared result check runs
 * first, and only when it does not consume the message is the reply code read. That code becomes a
 * success toast with a friend refresh, a jump to the validation screen, or an error toast. Every
 * path returns true.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.seller.AtmAddContactValidationActivity;
import com.alibaba.icbu.openatm.activity.seller.AtmProfileActivity;
import com.alibaba.mobileim.channel.itf.mimsc.ImRspAddcontactNew;

import pnf.this_.object.does.not.Exist;

/**
 * 添加好友验证结果处理
 */
public class AddContactResultHandler2 implements Handler.Callback {

    /**
     * Profile screen that supplies the strings, target id and command buttons used by every
     * branch.
     */
    final AtmProfileActivity activity;

    public AddContactResultHandler2(AtmProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.mark(Exist.check() ? 1 : 0);

        // When the shared check returns true, msg.obj is never read; otherwise msg.obj must be an
        // ImRspAddcontactNew or the cast throws a ClassCastException.
        if (!ContactAddResultHandler.handleAddContactResult(msg)) {

            // 从消息中提取返回结果
            ImRspAddcontactNew resp = (ImRspAddcontactNew) msg.obj;
            int retcode = resp.getRetcode();

            switch (retcode) {

                // Codes 0 and 1 both count as success; this branch refreshes friends but, unlike
                // the other three branches, does not re-enable the command buttons.
                case 0:
                case 1: // 添加成功

                    AtmLog.logInfo(AtmProfileActivity.getTag(), "加好友成功");
                    DialogUtils.showToast(activity, activity.getString(R.string.add_succeed));
                    // 更新好友界面
                    AtmProfileActivity.notifyFriendChanged(activity);
                    break;

                case 5: // 需要验证

                    AtmLog.logInfo(AtmProfileActivity.getTag(), "加好友需要验证");

                    // 跳转添加好友验证页面
                    Intent intent = new Intent(activity, AtmAddContactValidationActivity.class);
                    // Validation type 1 carries no question, and the screen is started without a
                    // result, so no reply comes back here.
                    intent.putExtra("validationTypeKey", 1);
                    intent.putExtra("targetId", AtmProfileActivity.getTargetId(activity));
                    activity.startActivity(intent);

                    AtmProfileActivity.enableAllCommandButtons(activity);
                    break;

                case 34: // 需要回答问题
                    AtmLog.logInfo(AtmProfileActivity.getTag(), "加好友需要回答问题");

                    final String question = resp.getQuestion();
                    // 跳转添加好友回答问题页面
                    Intent intent2 = new Intent(activity, AtmAddContactValidationActivity.class);
                    intent2.putExtra("validationTypeKey", 2);
                    intent2.putExtra("validQuestion", question);
                    intent2.putExtra("targetId", AtmProfileActivity.getTargetId(activity));
                    // With request code 10, the reply from the question screen arrives in the
                    // profile activity's onActivityResult under that code.
                    activity.startActivityForResult(intent2, 10);

                    AtmProfileActivity.enableAllCommandButtons(activity);

                    break;

                default:
                    // The unknown-code text is a format string filled with the code, so a retcode
                    // of 99 is inserted into the message shown.
                    String unknownErrorMsg = String.format(AppEnv.getApplication().getString(
                            R.string.IMADDCONTACTRESULT_UNKNOWN), retcode);
                    DialogUtils.showToast(activity, unknownErrorMsg);
                    AtmProfileActivity.enableAllCommandButtons(activity);
            }
        }
        // 不往下传递消息
        return true;
    }
}
