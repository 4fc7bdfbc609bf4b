/*
 * Builds a custom action bar view and fills it from an ActionBarViewModel. createView makes the
 * TaoDetailActionBar, and bindData gives it a background colour, an optional icon URL and up to
 * four item views. It then calls initialize, which adds the icon and divider only after the items
 * exist. Message counts are stored here and pushed to the bar and to a menu window, and onDestroy
 * tears both down.
 */
package com.taobao.android.detail.view.widget.actionbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.android.detail.kit.utils.EventUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.adapter.optional.ActionBarMsgObserver;
import com.taobao.android.detail.sdk.vmodel.actionbar.ActionBarItemViewModel;
import com.taobao.android.detail.sdk.vmodel.actionbar.ActionBarViewModel;
import com.taobao.cun.bundle.detail.R;

public class ActionBarViewHolder extends DetailViewHolder<ActionBarViewModel> implements View.OnClickListener, ActionBarMsgObserver {
    private TaoDetailActionBar actionBar;
    private MenuWindow menuWindow;
    /**
     * Last value given to setMsgCount, returned unchanged by getMsgCount.
     */
    private int msgCount;

    public ActionBarViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // bindData and createItemView use this field with no null check, so createView must run
        // before either of them.
        this.actionBar = new TaoDetailActionBar(this.context);
        return this.actionBar;
    }

    @Override
    protected void bindData(ActionBarViewModel viewModel) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A null model leaves the bar empty and never initialized, so it gets no icon, no divider
        // and no starting transparency.
        if(viewModel != null) {
            // A colour of 0 counts as unset even when hasBgColor is true, so fully transparent
            // black falls back to the resource colour.
            if(viewModel.hasBgColor && viewModel.bgColor != 0) {
                this.actionBar.setBackgroundColor(viewModel.bgColor);
            } else {
                this.actionBar.setBackgroundColor(this.context.getResources().getColor(R.color.taodetail_action_bar_bg));
            }

            if(!TextUtils.isEmpty(viewModel.titleText)) {
                // hasBgColor becomes the bar's light-theme flag, which later picks text, title and
                // badge colours.
                this.actionBar.setNaviIconUrl(viewModel.titleText, viewModel.hasBgColor);
            }

            // Order matters: addCenterView anchors to the left view only if it already exists, and
            // addCustomView anchors to the right view only if it was added first.
            if(viewModel.leftItem != null) {
                this.actionBar.addLeftView(this.createItemView(viewModel.leftItem));
            }

            if(viewModel.centerItem != null) {
                this.actionBar.addCenterView(this.createItemView(viewModel.centerItem));
            }

            if(viewModel.rightItem != null) {
                ImageViewWithTip tipView = new ImageViewWithTip(this.context);
                tipView.setTextColor(this.context.getResources().getColor(R.color.detail_action_bar_fg2));
                tipView.setBackgroundResource(R.drawable.detail_actionbar_circularbg);
                tipView.setText(viewModel.rightItem.text);
                // The size is the bar height times the ratio, truncated; with a 96 px height and
                // ratio 0.5 it is 48, while any ratio under 1/96 truncates to 0 and falls back to
                // the full height.
                int textSize = (int)(this.actionBar.getNaviHeight() * viewModel.rightItem.sizeRatio);
                if(textSize == 0) {
                    // Unit 0 is px, so the navi height's pixel value is reused as a px size.
                    tipView.setTextSize(0, this.actionBar.getNaviHeight());
                } else {
                    tipView.setTextSize(0, textSize);
                }

                this.actionBar.addRightView(tipView);
                EventUtils.bindEvents(this.context, tipView, viewModel.rightItem.trackParams);
            }

            if(viewModel.customItem != null) {
                this.actionBar.addCustomView(this.createItemView(viewModel.customItem));
            }

            // Must come after the items: it adds the icon and divider on top of them and applies
            // transparency 0, which fades the item backgrounds and text.
            this.actionBar.initialize();
        }

    }

    /**
     * Builds a centred icon-font text item on the circular background, sized the same way as the
     * right item; the bar must already exist because its height sets the size.
     */
    protected View createItemView(ActionBarItemViewModel itemVM) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        TIconFontTextView itemView = new TIconFontTextView(this.context);
        itemView.setGravity(Gravity.CENTER);
        itemView.setIncludeFontPadding(false);
        itemView.setTextColor(this.context.getResources().getColor(R.color.detail_action_bar_fg2));
        itemView.setBackgroundResource(R.drawable.detail_actionbar_circularbg);
        int textSize = (int)(this.actionBar.getNaviHeight() * itemVM.sizeRatio);
        if(textSize == 0) {
            itemView.setTextSize(0, this.actionBar.getNaviHeight());
        } else {
            itemView.setTextSize(0, textSize);
        }

        itemView.setText(itemVM.text);
        EventUtils.bindEvents(this.context, itemView, itemVM.trackParams);
        return itemView;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public int getMsgCount() {
        return this.msgCount;
    }

    /**
     * The bar forwards the count to each child that listens for tip changes, such as the right tip
     * view, so the badge updates there.
     */
    @Override
    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
        if(this.menuWindow != null) {
            this.menuWindow.setMsgCount(msgCount);
        }

        if(this.actionBar != null) {
            this.actionBar.setMsgCount(msgCount);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.menuWindow != null) {
            this.menuWindow.clearAndDismiss();
        }

        if(this.actionBar != null) {
            this.actionBar.destroy();
        }

    }

}
