/*
 * Shows a MarketFragment in preview mode and lets the user confirm the preview with a server call
 * once a countdown ends. onCreate wires the exit and confirm buttons, starts the countdown and
 * adds the fragment. A confirm click sends pageId and operatorId from the launching intent to the
 * confirm-preview API, with this activity as both callbacks. The progress dialog for that request
 * is shared state that onSuccess and onFailure dismiss and clear.
 */
package com.taobao.cun.bundle.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ApiService;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.callback.ApiFailureCallback;
import com.taobao.cun.bundle.foundation.network.callback.ApiSuccessCallback;
import com.taobao.cun.bundle.market.fragment.MarketFragment;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.listener.BackButtonOnClickListener;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class PreviewActivity extends FragmentActivity implements ApiFailureCallback, ApiSuccessCallback {

    public final static String OPERATOR_ID = "operatorId";

    /**
     * Delay in milliseconds between countdown ticks.
     */
    private final long INTERNAL = 980;

    private TextView confirmBtn;

    /**
     * Seconds left before confirming is allowed; the button stays disabled while this is above
     * zero.
     */
    private int counter = 5;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each tick lowers the counter and redraws the button. The next tick is queued only
            // while the counter stays positive, so the chain stops at 0.
            counter--;
            updateConfirmBtn();
            if (counter > 0) {
                handler.sendEmptyMessageDelayed(0, INTERNAL);
            }
            return true;
        }
    });

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_activity_preview);

        findViewById(R.id.exit_preview).setOnClickListener(new BackButtonOnClickListener(this));

        confirmBtn = (TextView)findViewById(R.id.confirm_preview);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiService apiService = BundlePlatform.getService(ApiService.class);
                Map<String, Object> params = new HashMap<String, Object>();
                Intent i = getIntent();
                params.put("pageId", StringUtil.emptyIfBlank(i.getStringExtra("pageId")));
                params.put(OPERATOR_ID, StringUtil.emptyIfBlank(i.getStringExtra(OPERATOR_ID)));
                ApiExecutor executor = apiService.executeApi("mtop.cuntao.wireless.page.confirmpreview", "5.0", PreviewActivity.this, params, ConfirmResponse.class);
                // An earlier dialog is dismissed first, so repeated taps leave only the latest one
                // showing.
                if(dialog != null){
                    dialog.dismiss();
                }
                dialog = UIHelper.showProgressDialog(PreviewActivity.this, executor);
            }
        });

        // Draws the initial disabled state. The immediate message below then drops the counter to
        // 4 at once, and ticks every 980 ms bring it to 0, enabling the button after about 3.9
        // seconds.
        updateConfirmBtn();

        handler.sendEmptyMessage(0);

        Intent intent = getIntent();
        // An intent is created when none is present, so the preview flag below always has a
        // target.
        if(intent == null){
            intent = new Intent();
            setIntent(intent);
        }
        intent.putExtra("preview", true);

        // The preview flag is already on the activity's intent when the fragment is attached;
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.preview_content, new MarketFragment()).commitAllowingStateLoss();

    }

    private void updateConfirmBtn() {
        confirmBtn.setEnabled(counter <= 0);
        // At 0 the seconds suffix is dropped, so the label shows without a count.
        confirmBtn.setText("预览确认" + (counter == 0 ? "" : counter + "s"));
    }

    @Override
    protected void onDestroy() {
        // Clears pending ticks so the handler no longer updates the button once the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The response data type has no fields, so success is judged only by which callback runs.
     */
    static class ConfirmResponse extends BaseOutDo {
        public Data data;

        private ConfirmResponse() {
        }

        @Override
        public Object getData() {
            return getConfirmData();
        }
        public Data getConfirmData()  {
            return data;
        }
        static class Data implements IMTOPDataObject {
        }
    }

    /**
     * 业务请求失败
     *
     * @param actionType    请求API类型
     * @param responseMessage 失败返回信息
     */
    @Override
    public void onFailure(int actionType, ResponseMessage responseMessage) {
        UIHelper.showImageTextToast(this, R.drawable.toast_error,
                StringUtil.defaultIfBlank(responseMessage.getMessage(), "Error"));
        // Clearing the field means a later click starts without a stale dialog.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 业务请求成功
     *
     * @param actionType 请求API类型
     * @param baseOutDo  成功返回信息
     * @param params     参数对象
     */
    @Override
    public void onSuccess(int actionType, Object baseOutDo, Object... params) {
        UIHelper.showImageTextToast(this, R.drawable.toast_success, "验证通过!");
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }
}
