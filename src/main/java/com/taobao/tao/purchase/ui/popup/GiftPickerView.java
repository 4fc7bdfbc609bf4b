/*
 * Lets the user pick gifts from an ActivityComponent. show first copies each gift's selected flag
 * into prevSelected, then fills the optional header with the gift title and binds a
 * GiftPickerAdapter over the component's gifts. confirm asks the component to validate the choice,
 * then either dismisses the popup or shows the returned message as a toast. onBack and
 * onSystemBack write the saved flags back onto the gifts, undoing changes made while the popup was
 * open.
 */
package com.taobao.tao.purchase.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.PurchaseViewInterceptor;
import com.taobao.tao.purchase.ui.adapter.GiftPickerAdapter;
import com.taobao.tao.purchase.utils.PurchaseUtils;

import java.util.List;

import unnamed.GiftConfirmClickListener;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

/**
 * @desc 赠品列表
 */
public class GiftPickerView extends BasePopupWindow {
    /**
     * Set in show; confirm, onBack and onSystemBack dereference it, so they require show to have
     * run first.
     */
    private ActivityComponent activityComponent;
    private ListView lvList;
    private TextView tvSummary;
    private View headerView;
    /**
     * 用来保存上一次各赠品的选中状态
     */
    public boolean[] prevSelected;

    public GiftPickerView(Context context) {
        super(context, R.layout.purchase_popup_window);

        lvList = (ListView) view.findViewById(R.id.lv_list);
        lvList.setBackgroundColor(Color.parseColor("#eeeeee"));

        headerView = View.inflate(context, R.layout.purchase_gift_header_view, null);
        tvSummary = (TextView) headerView.findViewById(R.id.tv_summary);
        // The header is added here, before show sets an adapter, which older ListView versions
        // require.
        lvList.addHeaderView(headerView);

        // Replaces the listener the base constructor set, so the base onClick confirm branch is
        // not used for this button.
        btnConfirm.setOnClickListener(new GiftConfirmClickListener(this));
    }

    @Override
    public void show(View anchorView, Component component) {
        activityComponent = (ActivityComponent) component;
        // The snapshot is taken before the adapter is bound, so it reflects the state when the
        // popup opened.
        backupPrevSelectedInfo(activityComponent.getGifts());

        String summary = activityComponent.getGiftTitle();

        // Only null hides the header; an empty title still shows it.
        if (summary != null) {
            tvSummary.setText(summary);
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }

        // A new adapter is built on every show, replacing the previous one.
        GiftPickerAdapter adapter = new GiftPickerAdapter(context, activityComponent.getGifts());
        lvList.setAdapter(adapter);

        super.show(anchorView, component);
    }

    @Override
    protected void addActionBar() {
        // If the interceptor returns the container itself, nothing is added; any other view is
        // added to fill the container.
        View titleBarWrapper = PurchaseViewInterceptor.getSubPageActionBar(context,
                rlActionBarContainer, "选择赠品");
        if (titleBarWrapper != rlActionBarContainer) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rlActionBarContainer.addView(titleBarWrapper, lp);
        }
    }

    private void backupPrevSelectedInfo(List<ActivityGift> list) {
        // A null list gives a zero-length snapshot.
        int count = list != null ? list.size() : 0;
        prevSelected = new boolean[count];
        for (int i = 0; i < count; i++) {
            // For example, gifts [selected, unselected] give prevSelected {true, false}.
            prevSelected[i] = list.get(i).isSelected();
        }
    }

    private void recoveryPrevSelectedInfo(List<ActivityGift> list) {
        if (list != null) {
            // Iterates over the snapshot length and writes flag i back to gift i; with a null list
            // nothing is restored.
            for (int i = 0; i < prevSelected.length; i++) {
                list.get(i).setSelected(prevSelected[i]);
            }
        }
    }

    @Override
    public void confirm() {
        // first is the success flag; second is the message to show when it is false.
        Pair<Boolean, String> result = activityComponent.confirmGiftSelection();
        if (result.first) {
            popupWindow.dismiss();
        } else {
            PurchaseUtils.showToast(result.second);
        }
    }

    @Override
    public void onBack() {
        // Restores the flags saved by the last show.
        recoveryPrevSelectedInfo(activityComponent.getGifts());
    }

    @Override
    public void onSystemBack() {
        recoveryPrevSelectedInfo(activityComponent.getGifts());
    }
}
