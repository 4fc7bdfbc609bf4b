/*
 * Handles the server's check of a hot-sale answer for HotAnswerActivity. A pass broadcasts an
 * event and closes the page. A failed check shows a toast chosen by error type, and a network
 * failure shows the generic toast; both then close the page. Every path ends with the activity
 * finishing.
 */
package unnamed;

import android.widget.Toast;

import anetwork.channel.Response;

import com.taobao.android.detail.kit.activity.HotAnswerActivity;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;

/**
 * @Description: 到手.回答结果回调
 */

public class HotAnswerCallback implements NetworkCallback{

    final HotAnswerActivity activity;

    public  HotAnswerCallback(HotAnswerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Object o) {
        this.handleError((Response)o);
    }

    @Override
    public void onSuccess(Object o) {
        this.handleCheckResult((HotAnswerCheckModel)o);
    }

    /**
     * 处理答题校验结果，失败时按错误类型提示，最后关闭页面
     **/
    public void handleCheckResult(HotAnswerCheckModel hotAnswerModel) {
        // Either flag counts as a pass. A PlainItemFour event goes to every event center, and no
        // toast is shown.
        if(hotAnswerModel.success || hotAnswerModel.isPassed()) {
            EventCenterManager.postToAll(new PlainItemFour());
            activity.finish();
        } else {
            // Each known error type gets its own short toast (0 is Toast.LENGTH_SHORT): wrong
            // answer, over the purchase limit, sale ended, and "too slow" for UNKNOWN. Any other
            // type gets the generic error text.
            switch(hotAnswerModel.getErrorType()) {
                case EANSWER:
                    Toast.makeText(this.activity, "回答错误，请重新抢购", 0).show();
                    break;
                case LIMIT:
                    Toast.makeText(this.activity, "超过限购数量，请重新抢购", 0).show();
                    break;
                case GAMEOVER:
                    Toast.makeText(this.activity, "亲，很抱歉此商品已抢购结束了", 0).show();
                    break;
                case UNKNOWN:
                    Toast.makeText(this.activity, "手太慢啦，请重新抢购", 0).show();
                    break;
                default:
                    Toast.makeText(this.activity, "出错了，请重新抢购", 0).show();
                    break;
            }

            // The page closes after any failed check too, so the user has to start the purchase
            // again.
            this.activity.finish();
        }

    }

    /**
     * The Response is not read; the user sees the same generic toast as the default branch.
     */
    public void handleError(Response mtopResponse) {
        Toast.makeText(this.activity, "出错了，请重新抢购", 0).show();
        this.activity.finish();
    }
}
