/*
 * Builds the main rate-commit page from a JSON order-rate response in the intent extra "data" and
 * an order id under "orderId", the same key as ORDERID2. onCreate parses the JSON, converts it to
 * rate cells and passes them to onData. onData hands them to the base class and then decides
 * whether to show a one-time user guide overlay. A back press closes a visible guide before
 * anything else. commitData sends the cells to RateSDK with an OnRateCommit tagged MAIN_COMMIT.
 */
package com.taobao.tao.rate.ui.commit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.rate.R;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.PicRateComponent;
import com.taobao.tao.rate.kit.engine.PageType;
import com.taobao.tao.rate.listener.OnRateCommit;
import com.taobao.tao.rate.net.mtop.model.converter.OldMainQueryConverter;
import com.taobao.tao.rate.net.mtop.model.main.query.old.GetOrderRateInfoResponse;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.tao.rate.util.Enviorment;

import java.util.List;

@TrackAnnotation(spm = "8164250", pageName = "Page_CunRate")
public class MainRateActivity extends BaseCommitActivity {

    public static final String ORDERID = "orderID";

    public static final String ORDERID2 = "orderId";

    private String mOrderID;

    private View mUserGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String data = getIntent().getStringExtra("data");
        mOrderID = getIntent().getStringExtra("orderId");
        GetOrderRateInfoResponse rateInfoResponse = JSON.parseObject(data, GetOrderRateInfoResponse.class);
        // The order id read above is passed into the conversion along with the parsed response.
        List<RateCell> rateCells = OldMainQueryConverter.convert(mOrderID, rateInfoResponse);

        // Calling onData here sends the converted cells down the same path that also decides the
        // guide.
        onData(rateCells);
    }

    @Override
    protected void initUI(){
        super.initUI();
        // findViewById returns null when the layout has no such view, which is why the guide
        // helpers check for null.
        mUserGuide = findViewById(R.id.user_guide);
    }

    @Override
    protected boolean readInputParam(Intent intent) {
        // Always accepts the intent, because the extras are read in onCreate instead.
        return true;
    }

    @Override
    protected String getPageName() {
        return "Page_Rate";
    }

    @Override
    public void onData(List<RateCell> data) {
        super.onData(data);

        // The first cell is taken when there is at least one cell; with none, the guide
        // stays hidden.
        RateCell mainRateCell = data != null && data.size() > 0 ? data.get(0) : null;
        // Hiding first means a repeated onData call never leaves a guide visible from an earlier
        // call.
        hideUserGuide();
        // The first-time flag is cleared only when the guide is actually shown. If the first
        // picture component disallows upload, the flag stays set and the check runs again on the
        // next visit.
        if(Enviorment.isFirstInMainRate(this) && mainRateCell != null){
            // only the first picture component decides whether the guide is shown
            for(RateComponent component : mainRateCell.getComponentList()){
                if(component instanceof PicRateComponent){
                    if(((PicRateComponent) component).isUploadAllowed()){
                        showUserGuide();
                        Enviorment.setFirstInMainRate(this, false);
                    }
                    break;
                }
            }
        }
    }

    private void showUserGuide(){
        if(mUserGuide != null){
            // Tapping anywhere on the guide dismisses it.
            mUserGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideUserGuide();
                }
            });
            mUserGuide.setVisibility(View.VISIBLE);
        }
    }

    private void hideUserGuide(){
        if(mUserGuide != null){
            mUserGuide.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean handleUserBack() {
        // While the guide is visible, back only hides it and returns true, so the base handling is
        // skipped for that press.
        if (mUserGuide != null && mUserGuide.getVisibility() == View.VISIBLE) {
            hideUserGuide();
            return true;
        } else {
            return super.handleUserBack();
        }
    }

    @Override
    protected String getActivityTitle() {
        return "发表评价";
    }

    @Override
    protected void commitData(List<RateCell> data) {
        RateSDK.getInstance().commitMainRate(data, new OnRateCommit(this,getRatePageType()));
    }

    @Override
    protected Drawable getListDivider(){
        return getResources().getDrawable(R.drawable.rate_big_divider);
    }

    @Override
    protected void onLoaded() {
        super.onLoaded();
        // super.onLoaded() has already hidden the loading view, so the events are bound after it.
        bindEvents();
    }

    private void bindEvents() {

    }

    @Override
    protected int getQuitTipId() {
        return R.string.rate_main_commit_quit_tip;
    }

    @Override
    public PageType getRatePageType() {
        return PageType.MAIN_COMMIT;
    }
}
