/*
 * Builds one empty LinearLayout in createView and reuses it for every bind. Each bindData runs the
 * parent binding, works out the current phase, creates a new state object for that phase and lets
 * it fill the layout. The holder keeps no reference to the state object afterwards.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.holder.bottombar.state.IBottomState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.NormalState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.RemindState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.SeckillState;
import com.taobao.android.detail.kit.view.holder.bottombar.state.WarmState;
import com.taobao.android.detail.sdk.model.node.HotNode;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarHotSpotViewModel;

/**
 * The hot-sale item's bottom bar. The hot node's phase at the gateway-corrected time picks the
 * content: reminders open (RemindState), warming up (WarmState), the seckill with its question
 * (SeckillState), otherwise buy and cart (NormalState). Without a hot node the bar shows buy and cart.
 */
public class BottomBarHotSpotViewHolder extends BottomBarWgtViewHolder<BottomBarHotSpotViewModel> {
    private LinearLayout content;

    public BottomBarHotSpotViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        // bindData hands this field to the state object, so createView has to run before the first
        // bind.
        content = new LinearLayout(context);
        return content;
    }

    @Override
    protected void bindData(BottomBarHotSpotViewModel viewModel) {
        super.bindData(viewModel);
        // A missing nodeBundle or vertical is treated the same as a missing hot node.
        HotNode hotNode = viewModel.nodeBundle == null || viewModel.nodeBundle.vertical == null
                ? null : viewModel.nodeBundle.vertical.hotNode;
        // The phase is read at bind time, so the bar changes only when the holder is bound again.
        HotNode.HotItemState state = hotNode == null ? HotNode.HotItemState.NORMAL
                : hotNode.getCurState(TimeUtils.getCurrentTime());
        IBottomState bottomState;
        switch (state) {
            case REMIND:
                bottomState = new RemindState(context, viewModel);
                break;
            case WARM:
                bottomState = new WarmState(context, viewModel);
                break;
            case SECKILL:
                bottomState = new SeckillState(context, viewModel);
                break;
            // NORMAL and any phase not listed above land here.
            default:
                bottomState = new NormalState(context, viewModel);
                break;
        }
        bottomState.attachContent(content);
    }
}
