/*
 * Renders a shop promotion row. createView inflates the layout, caches its child views and
 * attaches the click listener to the discount entry. bindPromotion fills those views from the
 * model, and unbind empties and drops the root. The promotion list saved by the last valid bind is
 * the state shared with PromotionClickListener, which reads it on each tap. The discount label
 * group and the points group are shown or hidden independently, and tracking styles are applied
 * after each valid bind.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.widget.base.DetailSmallIcon;
import com.taobao.android.detail.sdk.model.node.PriceNode;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * 优惠信息row
 */
public class PromotionBar extends BaseCell {
    /**
     * Assigned only on a valid bind and read by PromotionClickListener. An invalid bind returns
     * before the assignment, so the list from the previous bind remains.
     */
    ArrayList<PriceNode.ShopPromotionEntry> promotionList;
    private LinearLayout rootLayout;
    private TextView pointsText;
    private DetailSmallIcon pointsIcon;
    private View youhuiEntry;
    private View moreArrow;
    private TextView youhuiText;
    private DetailSmallIcon couponIcon;

    @Override
    protected void bindData(BaseComponentModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        bindPromotion((Component30011) model);
    }

    public PromotionBar(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        this.rootLayout = (LinearLayout) View.inflate(context, R.f.detail_main_shop_promotion_bar, null);
        this.pointsText = (TextView) this.rootLayout.findViewById(R.e.tmall_point_text);
        this.pointsIcon = (DetailSmallIcon) this.rootLayout.findViewById(R.e.tmall_point_icon);
        this.youhuiEntry = this.rootLayout.findViewById(R.e.tm_detail_enter_youhui);
        this.youhuiEntry.setOnClickListener(new PromotionClickListener(this));
        this.moreArrow = this.rootLayout.findViewById(R.e.more);
        this.youhuiText = (TextView) this.rootLayout.findViewById(R.e.youhui_text);
        this.couponIcon = (DetailSmallIcon) this.rootLayout.findViewById(R.e.cu_icon);
        return this.rootLayout;
    }

    protected void bindPromotion(Component30011 component) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null or invalid model hides the whole bar (8 is View.GONE) and keeps its children.
        if (component == null || !component.isValid()) {
            if (this.rootLayout != null) {
                this.rootLayout.setVisibility(8);
            }
            return;
        }
        this.promotionList = component.promotions;
        if (this.rootLayout != null) {
            this.rootLayout.setVisibility(0);
        }
        // An empty label hides the arrow, the text and the coupon icon together. A non-empty label
        // shows all three.
        if (TextUtils.isEmpty(component.youhuiLabel)) {
            this.moreArrow.setVisibility(8);
            this.youhuiText.setVisibility(8);
            this.couponIcon.setVisibility(8);
        } else {
            this.youhuiText.setText(component.youhuiLabel);
            this.moreArrow.setVisibility(0);
            this.youhuiText.setVisibility(0);
            this.couponIcon.setVisibility(0);
        }
        String points = component.points;
        // Points that equal "0" after trimming count as none. For example, " 0 " hides the points
        // row and "10" shows it.
        if (!TextUtils.isEmpty(points) && !"0".equals(points.trim())) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!TextUtils.isEmpty(component.highlight)) {
                builder.append(component.highlight);
                // The highlight prefix is colored over its own length. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not take on the
                // color.
                builder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.b.detail_theme_color)), 0, component.highlight.length(), 33);
                builder.append(this.context.getString(R.g.tm_detal_tmall_point_times));
            }
            builder.append(points);
            if (DeviceUtil.isTmallApp()) {
                // The span range is measured back from the end, so it covers exactly the points
                // text. For example, if the builder holds 6 chars after appending "100", the span
                // covers 3 to 6.
                builder.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.b.detail_theme_color)), builder.length() - points.length(), builder.length(), 33);
            }
            builder.append(this.context.getString(R.g.tm_detal_tmall_points));
            this.pointsText.setText(builder);
            this.pointsIcon.setVisibility(0);
            this.pointsText.setVisibility(0);
        } else {
            this.pointsIcon.setVisibility(8);
            this.pointsText.setVisibility(8);
        }
        // Runs only on valid binds, because the invalid path returns before reaching this call.
        applyTrackingIds();
    }

    /**
     * Each cached view gets a style key. The coupon icon reuses the points icon's key, and the
     * discount text reuses the points text's key.
     */
    private void applyTrackingIds() {
        Exist.b(Exist.a() ? 1 : 0);
        ThemeRenderer.renderView(this.rootLayout, this.model, "ShopPromot");
        ThemeRenderer.renderView(this.pointsIcon, this.model, "ShopPromtLogo");
        ThemeRenderer.renderView(this.pointsText, this.model, "ShopPromtPoints");
        ThemeRenderer.renderView(this.couponIcon, this.model, "ShopPromtLogo");
        ThemeRenderer.renderView(this.youhuiText, this.model, "ShopPromtPoints");
        ThemeRenderer.renderView(this.moreArrow, this.model, "ShopPromtMore");
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        super.unbind();
        clearViews();
    }

    /**
     * Setting rootLayout to null makes later bindPromotion calls skip the root's visibility
     * changes.
     */
    private void clearViews() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.rootLayout != null) {
            this.rootLayout.removeAllViews();
            this.rootLayout = null;
        }
    }
}
