/*
 * Shows a fixed tip row on the edit screen. The tip layout is inflated without being attached to
 * the root, binding accepts any cell without reading it, and teardown does nothing.
 */
package com.taobao.tao.rate.kit.holder.commit.edit;

import android.view.ViewGroup;

import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.RateHolder;

public class TipHolder extends RateHolder<RateCell> {


    public TipHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected ViewGroup makeViewInternal(ViewGroup rootView) {

        return (ViewGroup) inflate(R.layout.rate_edit_tip, rootView, false);
    }

    @Override
    protected boolean bindDataInternal(RateCell data) {
        return true;
    }

    @Override
    public void onDestroy() {

    }


}
