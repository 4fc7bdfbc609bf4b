/*
 * Hosts a seckill question view built in code, gives it a lazily created submit button and an
 * image loader, and feeds it the question bean from the Intent. The view is created and configured
 * before it becomes the content view. initData then runs only if the SEC_KILL_ANSWER extra holds a
 * SeckillQstBean. Pause, resume, stop and destroy are forwarded to the view after the activity's
 * own super call.
 */
package com.taobao.android.detail.kit.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.sdk.seckill.SeckillImageLoader;
import com.taobao.sdk.seckill.TaobaoDetailSeckillAnswerView;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

import java.io.Serializable;

public class SecKillAnswerActivity extends BaseActivity {
    public final static String SEC_KILL_ANSWER = "SEC_KILL_ANSWER";

    private TaobaoDetailSeckillAnswerView mTaobaoDetailSeckillAnswerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // The view is subclassed so the submit button's size, text and styling are set here.
        mTaobaoDetailSeckillAnswerView = new TaobaoDetailSeckillAnswerView(this) {
            @Override
            public void initSubmitAnswerButton() {
                // Created only on the first call; later calls keep the existing button.
                if (submitAnswer == null) {
                    float density = getResources().getDisplayMetrics().density;// xxhdpi 3, xhdpi 2, hdpi 1.5, mdpi 1
                    submitAnswer = new Button(getContext());
                    // Sizes are dp values scaled by density and rounded up: at density 3, width
                    // 116 becomes 348 px and each 1 dp margin becomes 3 px, while the height wraps
                    // its content.
                    final LinearLayout.LayoutParams buyBtnParam = new LinearLayout.LayoutParams((int)Math.ceil(116*density), ViewGroup.LayoutParams.WRAP_CONTENT);
                    buyBtnParam.topMargin = (int)Math.ceil(1*density);
                    buyBtnParam.bottomMargin = (int)Math.ceil(1*density);
                    submitAnswer.setLayoutParams(buyBtnParam);
                    // Starts GONE, taking no space until something makes it visible.
                    submitAnswer.setVisibility(ViewGroup.GONE);
                    submitAnswer.setText("立即秒杀");
                    submitAnswer.setTextColor(Color.BLACK);
                    submitAnswer.setGravity(Gravity.CENTER);
                    // The size is set on the Paint in raw pixels, so 16 is multiplied by density
                    // by hand, giving 48 px at density 3.
                    submitAnswer.getPaint().setTextSize(16* density);
                    submitAnswer.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        };

        mTaobaoDetailSeckillAnswerView.setSeckillImageLoader(new SeckillImageLoader() {
            @Override
            public void loadImage(String url, ImageView imageView) {
                dex2jar2.b(dex2jar2.a() ? 1 : 0);
                // Only an AliImageView goes through the adapter loader, with a loading placeholder
                // and a failure image. Any other ImageView ignores the url and shows the failure
                // image at once.
                if(imageView instanceof AliImageView){
                    ImageOption option = new ImageOption.ImageOptionBuilder().setErrorResId(R.drawable.detail_seckill_qstloadfail).setDefaultResId(R.drawable.detail_picture_load).build();
                    DetailAdapterManager.getImageLoaderAdapter().loadImage(
                            url,
                            (AliImageView)imageView,
                            option,
                            null);
                }else{
                    imageView.setImageResource(R.drawable.detail_seckill_qstloadfail);
                }
            }

            // Left empty, as this loader holds no state of its own.
            @Override
            public void release() {

            }
        });
        setContentView(mTaobaoDetailSeckillAnswerView);
        // Without a SeckillQstBean extra, the view is shown but initData is never called.
        if(getIntent() != null) {
            Serializable secKillAnswer = getIntent().getSerializableExtra(SEC_KILL_ANSWER);
            if (secKillAnswer != null && (secKillAnswer instanceof SeckillQstBean)) {
                SeckillQstBean seckillQstBean = (SeckillQstBean) secKillAnswer;
                mTaobaoDetailSeckillAnswerView.initData(SecKillAnswerActivity.this,seckillQstBean);
            }
        }
    }
    @Override
    protected boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * This and the following lifecycle overrides call super first, then pass the event on to the
     * answer view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onStop();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mTaobaoDetailSeckillAnswerView != null) {
            mTaobaoDetailSeckillAnswerView.onResume();
        }
    }

}
