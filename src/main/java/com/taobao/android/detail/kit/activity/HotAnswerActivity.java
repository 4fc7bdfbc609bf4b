/*
 * Shows a quiz question that must be answered before a rush purchase, sends the answer to a server
 * check and closes itself with the outcome. startActivity packs the question model, item, SKU,
 * amount and check API into Intent extras. onCreate reads the model back, hands it to
 * HotAnswerView and routes the view's answer callback to answerCheck. answerCheck re-reads the
 * remaining extras and runs HotAnswerCheckClient. Its listener either posts a HotBuyEvent or shows
 * an error toast, and each of the three outcomes ends in finish().
 */
package com.taobao.android.detail.kit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import anetwork.channel.Response;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.theme.ThemeManager;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ThemeUtil;
import com.taobao.android.detail.kit.view.widget.HotAnswerView;
import com.taobao.android.detail.sdk.event.hot.HotBuyEvent;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.HttpRequestListener;
import com.taobao.android.detail.sdk.request.hot.HotAnswerCheckClient;
import com.taobao.android.detail.sdk.request.hot.HotAnswerCheckRequestParams;
import com.taobao.android.trade.event.EventCenterCluster;

import java.io.Serializable;

public class HotAnswerActivity extends BaseActivity {

    /**
     * Intent extra keys written by startActivity and read back in onCreate and answerCheck; both
     * sides must use the same key for a value to arrive.
     */
    public static final String HOT_ANSWER_MODEL = "hot_answer_model";
    public static final String HOT_ITEM_ID = "hot_item_id";
    public static final String HOT_ITEM_SKU_ID = "hot_item_sku_id";
    public static final String HOT_ITEM_SKU_AMOUNT = "hot_item_sku_amount";
    public static final String HOT_ITEM_ANSWER_API = "hot_item_answer_api";

    /**
     * Set only when the Intent carries a HotAnswerModel. answerCheck reads its questionId, and
     * answerCheck is reached only through the answer listener attached right after this field is
     * assigned.
     */
    private HotAnswerModel mHotAnswerModel;
    private HotAnswerView mAnswerView;

    /**
     * Toast texts. The first is shown for transport failures and for any error type not matched in
     * handleCheckResult; the others map to the LIMIT, GAMEOVER, EANSWER and UNKNOWN error types
     * there.
     */
    private final String TIP_ERROR_SERVER_BUSY = "出错了，请重新抢购";
    private final String TIP_ERROR_LIMIT = "超过限购数量，请重新抢购";
    private final String TIP_ERROR_GAMEOVER = "亲，很抱歉此商品已抢购结束了";
    private final String TIP_ERROR_ANSWER = "回答错误，请重新抢购";
    private final String TIP_ERROR_UNKNOWN = "手太慢啦，请重新抢购";

    /**
     * The model travels as a Serializable extra, so onCreate recovers it with getSerializableExtra
     * plus an instanceof check; the other four values are read only later, in answerCheck.
     */
    public static void startActivity(Context pContext, HotAnswerModel pHotAnswerModel,
                                     String pAnswerApi, String pItemId, String pSkuId, long pSkuAmount) {
        Intent intent = new Intent(pContext, HotAnswerActivity.class);
        intent.putExtra(HOT_ANSWER_MODEL, pHotAnswerModel);
        intent.putExtra(HOT_ITEM_ID, pItemId);
        intent.putExtra(HOT_ITEM_SKU_ID, pSkuId);
        intent.putExtra(HOT_ITEM_SKU_AMOUNT, pSkuAmount);
        intent.putExtra(HOT_ITEM_ANSWER_API, pAnswerApi);
        pContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_hot_answer);

        View topView = findViewById(R.id.title_bar);
        // Title bar height comes from DetailUtils rather than the layout, and
        // LinearLayout.LayoutParams presumes the bar's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DetailUtils.getTitleBarHeight(this));
        topView.setLayoutParams(layoutParams);

        TextView lbBack = (TextView) findViewById(R.id.l_back);
        lbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAnswerView = (HotAnswerView) findViewById(R.id.hot_answer_view);

        // 正常处理
        if (getIntent() != null) {
            Serializable hotAnswerModel = getIntent().getSerializableExtra(HOT_ANSWER_MODEL);
            // A missing or wrongly typed extra leaves the model null and no listener set, so
            // answerCheck is never reached and the view shows no model.
            if (hotAnswerModel != null && (hotAnswerModel instanceof HotAnswerModel)) {
                mHotAnswerModel = (HotAnswerModel) hotAnswerModel;
                mAnswerView.setModel(mHotAnswerModel).setListener(new HotAnswerView.OnAnswerListener() {
                    @Override
                    public void onAnswer(String pAnswerInput) {
                        answerCheck(pAnswerInput);
                    }
                });
            }
        }

        // Bar skin is optional styling: any exception raised while applying it is swallowed,
        // leaving the layout's default title bar look.
        try {
            if (DetailUtils.isThemeEnabled() && ThemeManager.getInstance().hasBarSkin()) {
                ThemeManager.BarSkin barSkin = ThemeManager.getInstance().getBarSkin();
                // 背景色和背景图片
                topView.setBackgroundColor(barSkin.backgroundColor);
                topView.setBackgroundDrawable(barSkin.backgroundDrawable);
                // 返回键的图标
                ThemeUtil.setIconColor(lbBack, barSkin.iconColor, barSkin.iconHighlightColor);
                // 商品名字等控件的颜色
                TextView tvTitle = (TextView) findViewById(R.id.title);
                tvTitle.setTextColor(barSkin.titleColor);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds the check request from the typed answer, the launch extras and the current question
     * id, then fires it; the result comes back through the anonymous HttpRequestListener below.
     */
    private void answerCheck(String pAnswerInput) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        String itemId = getIntent().getStringExtra(HOT_ITEM_ID);
        String skuId = getIntent().getStringExtra(HOT_ITEM_SKU_ID);
        // If the amount extra is absent, one unit is assumed.
        long skuAmount = getIntent().getLongExtra(HOT_ITEM_SKU_AMOUNT, 1);
        String answerApi = getIntent().getStringExtra(HOT_ITEM_ANSWER_API);
        HotAnswerCheckRequestParams hotAnswerCheckRequestParams =
                new HotAnswerCheckRequestParams(pAnswerInput, itemId, skuId, mHotAnswerModel.questionId, skuAmount);

        new HotAnswerCheckClient(hotAnswerCheckRequestParams, answerApi, new HttpRequestListener() {
            @Override
            public void onSuccess(Object pObj) {
                // The casts here and in onFailure assume the client passes a HotAnswerCheckModel
                // on success and a Response on failure.
                handleCheckResult((HotAnswerCheckModel) pObj);
            }

            @Override
            public void onFailure(Object pObj) {
                handleFailure((Response) pObj);
            }

            public void handleCheckResult(HotAnswerCheckModel pHotAnswerCheckModel) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Either the success flag or a passed answer counts as a win: with success false
                // but isAnswerPassed() true, HotBuyEvent is still posted and the screen closes.
                if (pHotAnswerCheckModel.success || pHotAnswerCheckModel.isAnswerPassed()) {
                    // 抢购成功，发布事件
                    EventCenterCluster.post(new HotBuyEvent());

                    finish();
                } else {
                    // Each known error type picks its own tip, and any other value falls to the
                    // default server-busy text. The screen closes after every branch, so trying
                    // again means starting the purchase flow over.
                    switch (pHotAnswerCheckModel.getErrorType()) {
                        case LIMIT:
                            Toast.makeText(HotAnswerActivity.this, TIP_ERROR_LIMIT, Toast.LENGTH_SHORT).show();
                            break;
                        case GAMEOVER:
                            Toast.makeText(HotAnswerActivity.this, TIP_ERROR_GAMEOVER, Toast.LENGTH_SHORT).show();
                            break;
                        case EANSWER:
                            Toast.makeText(HotAnswerActivity.this, TIP_ERROR_ANSWER, Toast.LENGTH_SHORT).show();
                            break;
                        case UNKNOWN:
                            Toast.makeText(HotAnswerActivity.this, TIP_ERROR_UNKNOWN, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(HotAnswerActivity.this, TIP_ERROR_SERVER_BUSY, Toast.LENGTH_SHORT).show();
                            break;
                    }
                    finish();
                }
            }

            // The response itself is not inspected; only the generic busy tip is shown before
            // closing.
            public void handleFailure(Response pResponse) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // 校验失败
                Toast.makeText(HotAnswerActivity.this, TIP_ERROR_SERVER_BUSY, Toast.LENGTH_SHORT).show();
                finish();
            }
        } ).execute();
    }

    /**
     * Returns false for every key code without looking at the event.
     */
    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
