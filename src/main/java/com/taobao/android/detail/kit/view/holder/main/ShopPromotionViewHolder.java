/*
 * Shows the shop promotion bar: an optional promotion description with its icon and "more" arrow,
 * and an optional points line. bindData stores the model's promotion list, and the entry button's
 * click handler, set once in createView, reads it at click time to open ShopPromotionFragment and
 * log a button track. The points text is built from an optional multiplier, fixed strings and the
 * point count, with theme-colored spans. Each part is then styled through ThemeEngine under fixed
 * keys, and recycle empties the container and drops its reference.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.vmodel.main.ShopPromotionViewModel;

import java.util.ArrayList;

/**
 * 店铺优惠信息
 */
public class ShopPromotionViewHolder extends DetailViewHolder<ShopPromotionViewModel> {

    private TextView youhuiText;
    private View moreView;
    private View youhuiButton;
    private LinearLayout container;
    private DetailSmallIcon cuIcon;
    private TextView pointsText;
    private DetailSmallIcon pointsIcon;
    /**
     * Set on each valid bind and read by the click handler; an invalid bind leaves the previous
     * list in place.
     */
    ArrayList<PriceNode.ShopPromotion> promotions;

    public ShopPromotionViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = (LinearLayout)View.inflate(context, R.layout.detail_main_shop_promotion_bar, null);
        pointsText = (TextView) container.findViewById(R.id.tmall_point_text);
        pointsIcon = (DetailSmallIcon) container.findViewById(R.id.tmall_point_icon);
        youhuiButton = container.findViewById(R.id.tm_detail_enter_youhui);
        youhuiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment opens only with a non-empty list and a FragmentActivity context;
                // otherwise the click does nothing and nothing is tracked.
                if (promotions != null && !promotions.isEmpty() && mContext != null && mContext instanceof FragmentActivity) {
                    ShopPromotionFragment.startFragment((FragmentActivity) mContext, "店铺优惠", promotions);
                    TrackUtils.track(TrackType.BUTTON, "ShopPromotion");
                }
            }
        });
        moreView = container.findViewById(R.id.more);
        youhuiText = (TextView) container.findViewById(R.id.youhui_text);
        cuIcon = (DetailSmallIcon) container.findViewById(R.id.cu_icon);
        return container;
    }

    @Override
    protected void bindData(ShopPromotionViewModel vm) {
        if (vm != null && vm.isValid()) {
            promotions = vm.promotions;
            // The null checks here and in the else branch cover a container already cleared by
            // clearViews.
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            // The description, its icon and the "more" arrow are shown or hidden together.
            if (TextUtils.isEmpty(vm.promotionDesc)) {
                moreView.setVisibility(View.GONE);
                youhuiText.setVisibility(View.GONE);
                cuIcon.setVisibility(View.GONE);
            } else {
                youhuiText.setText(vm.promotionDesc);
                moreView.setVisibility(View.VISIBLE);
                youhuiText.setVisibility(View.VISIBLE);
                cuIcon.setVisibility(View.VISIBLE);
            }

            String points = vm.points;
            // The comparison is on the trimmed text, so " 0 " hides the points line while "00"
            // still shows it.
            if (TextUtils.isEmpty(points) || "0".equals(points.trim())){
                pointsIcon.setVisibility(View.GONE);
                pointsText.setVisibility(View.GONE);
            }else {
                // The builder holds, in order: the colored multiplier, the times string, the
                // points and the points string; the first two are added only when pointTimes is
                // non-empty.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                if (!TextUtils.isEmpty(vm.pointTimes)){
                    spannableStringBuilder.append(vm.pointTimes);
                    // The span runs from 0 over the multiplier's length, so only the multiplier is
                    // tinted.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.detail_theme_color)), 0, vm.pointTimes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(mContext.getString(R.string.tm_detal_tmall_point_times));
                }
                spannableStringBuilder.append(points);
                if (DetailUtils.shouldHighlightPoints()){
                    // The range is the points just appended: with multiplier "2", a times string
                    // of length L and points "150", it runs from 1+L to 4+L.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.detail_theme_color)), spannableStringBuilder.length() - points.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.append(mContext.getString(R.string.tm_detal_tmall_points));
                pointsText.setText(spannableStringBuilder);
                pointsIcon.setVisibility(View.VISIBLE);
                pointsText.setVisibility(View.VISIBLE);
            }
            applyTheme();
        } else {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles are looked up from mViewModel, not from the vm passed to bindData; both icons use the
     * key "ShopPromtLogo" and both texts use "ShopPromtPoints".
     */
    private void applyTheme() {
        ThemeEngine.applyStyle(container, mViewModel, "ShopPromot");
        ThemeEngine.applyStyle(pointsIcon, mViewModel, "ShopPromtLogo");
        ThemeEngine.applyStyle(pointsText, mViewModel, "ShopPromtPoints");
        ThemeEngine.applyStyle(cuIcon, mViewModel, "ShopPromtLogo");
        ThemeEngine.applyStyle(youhuiText, mViewModel, "ShopPromtPoints");
        ThemeEngine.applyStyle(moreView, mViewModel, "ShopPromtMore");
    }

    @Override
    public void recycle() {
        super.recycle();

        clearViews();
    }

    /**
     * Nulling the container also makes later binds skip its show and hide calls.
     */
    private void clearViews() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
