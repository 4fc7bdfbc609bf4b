/*
 * Builds the detail page bottom bar: an optional hint banner above a set of widget views. bindData
 * first sets the banner from the model's hint text, then lets a running countdown decide its
 * visibility. Each step updates the shared bottomBarHeight to match. Widget views come from
 * ViewHolderFactoryManager and are sized either by ratio weight or by their own layout params. The
 * WidgetViewHolder ones are kept so onStart, onStop and onDestroy can be forwarded to them.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.TimeUtils;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.WidgetViewHolder;
import com.taobao.android.detail.sdk.model.node.TradeNode;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarWgtViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;
import java.util.List;

public class BottomBarViewHolder extends DetailViewHolder<BottomBarViewModel> {

    /**
     * Static, so it is shared by every instance. The constructor and each banner hide reset it to
     * the base height, and each banner or countdown show sets it to the base height plus the hint
     * height.
     */
    public static int bottomBarHeight;

    protected LinearLayout contentLayout;
    protected TextView hintView;
    protected ViewGroup hintBannerLayout;

    /**
     * Only holders that are WidgetViewHolder instances are collected here; other holders are
     * rendered but get no lifecycle calls from this class.
     */
    protected List<WidgetViewHolder> widgetHolders;

    public BottomBarViewHolder(Context context) {
        super(context);
        this.widgetHolders = new ArrayList<>();
        bottomBarHeight = context.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
    }

    @Override
    protected View createView(Context context) {
        View view = View.inflate(mContext, R.layout.detail_vh_bottom_bar, null);

        contentLayout = (LinearLayout) view.findViewById(R.id.ll_bottom_bar_content);
        hintView = (TextView) view.findViewById(R.id.tv_hint);
        hintBannerLayout = (ViewGroup) view.findViewById(R.id.ll_hint_banner);

        return view;
    }

    @Override
    protected void bindData(BottomBarViewModel bottomBarViewModel) {
        // Order matters: the countdown step runs after the banner step, so when showCountdown is
        // set, its visibility and height replace the banner's.
        bindHintBanner(bottomBarViewModel.hintBanner);
        updateCountdownHint(bottomBarViewModel);

        // A null or empty widget list returns before anything is cleared, so previously added
        // widgets stay in contentLayout.
        if (null == bottomBarViewModel.widgetViewModels || bottomBarViewModel.widgetViewModels.isEmpty()) {
            return;
        }

        if (contentLayout.getChildCount() > 0) {
            // Old holders are destroyed and the list is cleared before their views are removed, so
            // the new pass starts with an empty widgetHolders.
            onDestroy();

            contentLayout.removeAllViews();
        }

        ViewHolderFactoryManager factoryManager = ViewHolderFactoryManager.getInstance();
        for (WidgetViewModel model : bottomBarViewModel.widgetViewModels) {
            DetailViewHolder<WidgetViewModel> holder = factoryManager.getWidgetViewHolder((Activity) mContext, model);
            if (null != holder) {
                View widgetView = holder.makeView(model);
                if (null != widgetView) {
                    LinearLayout.LayoutParams layoutParams;
                    // A positive ratio becomes a weight with zero width. For example, ratios 1 and
                    // 2 split the free width into one third and two thirds.
                    if (model.getRatio() > 0) {
                        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.weight = (float) model.getRatio();
                    } else {
                        // Without a ratio, the view keeps its own size, copied into LinearLayout
                        // params, or wraps its content at full parent height when it has none.
                        ViewGroup.LayoutParams originLayoutParams = widgetView.getLayoutParams();
                        if (null == originLayoutParams) {
                            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        } else {
                            layoutParams = new LinearLayout.LayoutParams(originLayoutParams);
                        }
                    }

                    widgetView.setTag(holder);
                    widgetView.setLayoutParams(layoutParams);

                    holder.render(model);
                    if (model instanceof BottomBarWgtViewModel) {
                        BottomBarWgtViewModel bottomBarWgtViewModel = (BottomBarWgtViewModel) model;
                        // The divider is added before the widget, so it precedes the widget among
                        // contentLayout's children.
                        if (bottomBarWgtViewModel.hasDivider) {
                            contentLayout.addView(createDivider());
                        }
                    }

                    contentLayout.addView(widgetView, layoutParams);
                    if (holder instanceof WidgetViewHolder) {
                        widgetHolders.add((WidgetViewHolder) holder);
                    }
                }
            }
        }
    }

    private void updateCountdownHint(BottomBarViewModel bottomBarViewModel) {
        if (bottomBarViewModel.showCountdown) {
            long currentTime = TimeUtils.getCurrentTime();
            // Remaining time is the model's end time minus TimeUtils.getCurrentTime(). Any
            // positive remainder shows the banner even when its hint text is empty, and zero or
            // less hides it. When showCountdown is false, the banner state from bindHintBanner is
            // left as is.
            long count = mViewModel.countdownEndTime - currentTime;
            if (count > 0) {
                hintBannerLayout.setVisibility(View.VISIBLE);
                bottomBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height)
                        + mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);
            } else {
                hintBannerLayout.setVisibility(View.GONE);
                bottomBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            }
        }
    }

    private View createDivider() {
        View divider = new View(mContext);
        divider.setBackgroundColor(mContext.getResources().getColor(R.color.detail_d));
        // One pixel wide and as tall as its parent, filled with the detail_d color.
        divider.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        return divider;
    }

    @Override
    public void onDestroy() {
        // Acts only once createView has set contentLayout; clearing the list keeps a later call
        // from destroying the same holders twice.
        if (null != contentLayout && null != widgetHolders) {
            for (WidgetViewHolder holder : widgetHolders) {
                holder.onDestroy();
            }
            widgetHolders.clear();
        }
    }

    private void bindHintBanner(TradeNode.HintBanner hintBanner) {
        if (hintBanner == null) {
            hintBannerLayout.setVisibility(View.GONE);
            bottomBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            return;
        }
        String title = hintBanner.title;
        String subtitle = hintBanner.subtitle;
        String bgColor = hintBanner.bgColor;

        // The subtitle is appended with no separator. Title A with subtitle B shows AB, and a
        // missing title with subtitle B shows B.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (!TextUtils.isEmpty(subtitle)) {
            title += subtitle;
        }
        if (!TextUtils.isEmpty(title)) {
            hintView.setText(title);
            if (!TextUtils.isEmpty(bgColor)) {
                try {
                    // An unparseable color is ignored, leaving whatever background the banner
                    // already had.
                    hintBannerLayout.setBackgroundColor(Color.parseColor(bgColor));
                } catch (Exception ignored) {
                }
            }
            hintBannerLayout.setVisibility(View.VISIBLE);
            bottomBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height)
                    + mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);
        } else {
            hintBannerLayout.setVisibility(View.GONE);
            bottomBarHeight = mContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (widgetHolders != null) {
            // Lifecycle calls reach only the holders tracked in widgetHolders, after the base
            // class has handled its own.
            for (WidgetViewHolder holder : widgetHolders) {
                holder.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (widgetHolders != null) {
            for (WidgetViewHolder holder : widgetHolders) {
                holder.onStop();
            }
        }
    }
}
