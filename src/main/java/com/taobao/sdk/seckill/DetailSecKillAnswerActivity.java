/*
 * Shows the seckill answer screen by making a TaobaoDetailSeckillAnswerView the whole content view
 * and forwarding pause, resume, stop and destroy to it. The question data arrives as a
 * Serializable intent extra under SEC_KILL_ANSWER and reaches the view only when it is a
 * SeckillQstBean.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.os.Bundle;

import com.pnf.dex2jar3;
import com.taobao.sdk.seckill.bean.SeckillQstBean;

import java.io.Serializable;

/**
 * Class description 秒杀答题Activity
 */

public class DetailSecKillAnswerActivity extends Activity {
    /**
     * Intent extra key under which the launching code must put the SeckillQstBean.
     */
    public static final String SEC_KILL_ANSWER = "SEC_KILL_ANSWER";
    private TaobaoDetailSeckillAnswerView mTaobaoDetailSeckillAnswerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dex2jar3.mark(dex2jar3.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // The activity is the view's context and is also passed to initData below.
        mTaobaoDetailSeckillAnswerView = new TaobaoDetailSeckillAnswerView(this);
        setContentView(mTaobaoDetailSeckillAnswerView);
        if (getIntent() != null) {
            Serializable anwser_seralize = getIntent().getSerializableExtra(SEC_KILL_ANSWER);
            // The instanceof test already rejects null, so a missing or wrongly typed extra leaves
            // the view on screen without initData ever being called.
            if (anwser_seralize != null && anwser_seralize instanceof SeckillQstBean) {
                SeckillQstBean anwser = (SeckillQstBean) anwser_seralize;
                mTaobaoDetailSeckillAnswerView.initData(this, anwser);
            }
        }
    }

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
