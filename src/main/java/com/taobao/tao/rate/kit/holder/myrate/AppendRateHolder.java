/*
 * Binds an append-review cell in the user's own review list and sends taps to the review detail
 * screen. After the base class finds the views, findAllViews turns on photo preview. It then makes
 * a tap on the picture grid outside any picture open the detail, and gives the whole cell a
 * listener that does the same. Both use the MYRATE source type.
 */
package com.taobao.tao.rate.kit.holder.myrate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.event.EventManager;
import com.taobao.tao.rate.kit.holder.AbsAppendRateHolder;
import com.taobao.tao.rate.kit.widget.PicGridView;
import com.taobao.tao.rate.net.mtop.model.ratedetail.query.RateDetailSourceType;

public class AppendRateHolder extends AbsAppendRateHolder {

    @Override
    protected void findAllViews(ViewGroup cellView) {
        super.findAllViews(cellView);
        setPhotoPreview(true);
        AbsListView picList = getPrePicListView();
        if (picList instanceof PicGridView) {
            ((PicGridView) picList).setNoItemClickListener(new PicGridView.OnNoItemClickListener() {
                @Override
                public void onNoItemClick() {
                    // This is the same action as the cell click listener, so tapping empty grid
                    // space behaves like tapping the cell.
                    EventManager.onRateDetail(getRateContext(), mRateInfo, RateDetailSourceType.MYRATE.getValue());
                }
            });
        }
        cellView.setOnClickListener(mOnAppendRateClickListener);
    }

    private View.OnClickListener mOnAppendRateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventManager.onRateDetail(getRateContext(), mRateInfo, RateDetailSourceType.MYRATE.getValue());
        }
    };

    @Override
    public void onDestroy() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rate_myrate_append_rate;
    }

    public AppendRateHolder(IRateContext context) {
        super(context);
    }
}
