/*
 * Receives the result of the question request started by SeckillPanel.refreshSeckill. On either
 * outcome it hides the owner's loading view and makes the seckill button clickable again, undoing
 * the lock set in SeckillLoginCallback. On success it takes one path: an answered model posts
 * PlainItemFour, a missing model or question shows a failure toast, and otherwise
 * HotAnswerActivity opens with the seckill details the owner stored.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.kit.R;

class HotAnswerCallback2 implements NetworkCallback {
    final SeckillPanel owner;

    HotAnswerCallback2(SeckillPanel seckillPanel) {
        this.owner = seckillPanel;
    }

    @Override
    public void onFailure(Object obj) {
        showHotAnswerFailure((Response) obj);
    }

    @Override
    public void onSuccess(Object obj) {
        showHotAnswer((HotAnswerModel) obj);
    }

    public void showHotAnswer(HotAnswerModel hotAnswerModel) {
        if (this.owner.seckillManager != null) {
            this.owner.seckillManager.hide();
        }
        if (this.owner.seckillButton != null) {
            this.owner.seckillButton.setClickable(true);
        }
        // Answered is checked before the question text, so an answered model with an empty
        // question never shows the toast.
        if (hotAnswerModel != null && hotAnswerModel.isAnswered()) {
            EventCenterManager.getEventCenter(this.owner.context).postEvent(new PlainItemFour());
        } else if (hotAnswerModel == null || TextUtils.isEmpty(hotAnswerModel.question)) {
            Toast.makeText(this.owner.context, this.owner.context.getString(R.string.detail_hot_get_quest_fail), 1).show();
        } else if (this.owner.seckillInfo == null) {
            HotAnswerActivity.start(this.owner.context, hotAnswerModel, this.owner.bottomBarData.hotAnswerId, this.owner.itemId, "", 1L);
        } else if (Integer.parseInt(String.valueOf(this.owner.seckillInfo.buyNum)) > 0) {
            HotAnswerActivity.start(this.owner.context, hotAnswerModel, this.owner.bottomBarData.hotAnswerId, this.owner.itemId, this.owner.seckillInfo.skuId, this.owner.seckillInfo.buyNum);
        }
    }

    public void showHotAnswerFailure(Response response) {
        if (this.owner.seckillButton != null) {
            this.owner.seckillButton.setClickable(true);
        }
        if (this.owner.seckillManager != null) {
            this.owner.seckillManager.hide();
        }
        Toast.makeText(this.owner.context, this.owner.context.getString(R.string.detail_hot_get_quest_fail), 1).show();
    }
}
