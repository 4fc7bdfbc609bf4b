/*
 * Reuses the shared main-rate holder on the append screen with the commit main-rate layout. Photo
 * preview is turned off after the base class has looked up its views.
 */
package com.taobao.tao.rate.kit.holder.commit.append;

import android.view.ViewGroup;

import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.AbsMainRateHolder;

public class MainRateHolder extends AbsMainRateHolder {

    public MainRateHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rate_commit_main_rate;
    }

    @Override
    protected void findAllViews(ViewGroup mainView) {
        super.findAllViews(mainView);

        setPhotoPreview(false);
    }
}
