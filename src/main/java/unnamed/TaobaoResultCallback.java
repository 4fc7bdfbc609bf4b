/*
 * Closes the hosting activity after a result, except for -6, which returns and leaves it open.
 * Code 2 finishes without notifying anyone. Every other code goes first to the shared manager's
 * ToastPresenter, and any exception there, such as a null presenter before init, is swallowed so
 * that finishing still happens.
 */
package unnamed;

import com.taobao.sdk.seckill.TaobaoDetailSeckillAnswerView;

public class TaobaoResultCallback implements ResultCallback {
    final TaobaoDetailSeckillAnswerView view;

    public TaobaoResultCallback(TaobaoDetailSeckillAnswerView view) {
        this.view = view;
    }

    @Override
    public void onResult(int result) {
        switch (result) {
            case -6: {
                return;
            }
            case 2: {
                break;
            }
            default: {
                try {
                    SeckillManager.getInstance().getDataSource().onResult(result);
                } catch (Exception e) {
                }
                break;
            }
        }
        TaobaoDetailSeckillAnswerView.getActivity(view).finish();
    }
}
