/*
 * Builds the product page's bottom bar: a hint banner above a horizontal row of child holders made
 * from the BottomBarData's components. bindData first sets the banner and the shared
 * bottomBarHeight, then rebuilds the row. For each component, ComponentManager creates a holder,
 * and the holder's view is sized either by weight or by its own layout params, with an optional
 * divider before it. Children of type AbstractBottomBarComponent are kept in subHolders, so
 * unbind, onAppear and onDisappear can pass on to them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.node.TradeNode;

import java.util.ArrayList;
import java.util.List;
import com.taobao.android.detail.kit.R;

public class BottomBarViewHolder extends BaseCell {
    /**
     * This field is static, so the most recent holder to be built or bound sets it for every
     * reader. It is the base bar height, plus the hint height while a banner is shown.
     */
    public static int bottomBarHeight;

    protected ViewGroup hintBanner;

    protected TextView hintText;

    protected LinearLayout contentLayout;

    /**
     * Only AbstractBottomBarComponent holders are tracked; other holders are built and shown but
     * get no unbind or appear/disappear calls from here.
     */
    protected List<AbstractBottomBarComponent> subHolders = new ArrayList();

    @Override
    protected void onUpdate(BaseComponentModel componentModel) {
        bindData((BottomBarData) componentModel);
    }

    public BottomBarViewHolder(Context hostContext) {
        super(hostContext);
        // Each new holder resets the shared height to the base value, dropping any hint height set
        // by an earlier holder.
        bottomBarHeight = hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
    }

    @Override
    protected View createView(Context context) {
        View root = View.inflate(hostContext, R.layout.detail_vh_bottom_bar, null);
        contentLayout = (LinearLayout) root.findViewById(R.id.ll_bottom_bar_content);
        hintText = (TextView) root.findViewById(R.id.tv_hint);
        hintBanner = (ViewGroup) root.findViewById(R.id.ll_hint_banner);
        return root;
    }

    protected void bindData(BottomBarData data) {
        // showHint decides visibility from the banner text; updateHintBanner then overrides it by
        // end time only when hintVisible is set.
        showHint(data.hintBanner);
        updateHintBanner(data);
        List<MeasuredComponent> components = data.components;
        // A null or empty component list leaves the existing row untouched.
        if (components != null && !components.isEmpty()) {
            // On rebind, the tracked children are unbound and the list cleared before their views
            // are removed, so no old child is left bound.
            if (contentLayout.getChildCount() > 0) {
                unbind();
                contentLayout.removeAllViews();
            }
            ComponentManager dm = ComponentManager.getInstance();
            for (MeasuredComponent component : components) {
                // hostContext is cast to Activity, so a holder built with a non-Activity context
                // throws ClassCastException here.
                BaseCell holder = dm.createBottomBarComponent((Activity) hostContext, component);
                if (holder != null) {
                    View view = holder.buildView(component);
                    if (view != null) {
                        LinearLayout.LayoutParams newParams;
                        // A positive ratio gives zero width plus a weight, so ratios 1 and 2 share
                        // the row one third and two thirds; -1 is MATCH_PARENT and -2
                        // WRAP_CONTENT.
                        if (component.getRatio() > 0.0d) {
                            newParams = new LinearLayout.LayoutParams(0, -1);
                            newParams.weight = (float) component.getRatio();
                        } else {
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            if (params == null) {
                                newParams = new LinearLayout.LayoutParams(-2, -1);
                            } else {
                                newParams = new LinearLayout.LayoutParams(params);
                            }
                        }
                        // The view carries its holder as a tag so code holding only the view can
                        // reach it.
                        view.setTag(holder);
                        view.setLayoutParams(newParams);
                        holder.bindComponent(component);
                        if (holder instanceof AbstractBottomBarComponent) {
                            subHolders.add((AbstractBottomBarComponent) holder);
                        }
                        // The divider is added before the view, so it sits on the component's
                        // left.
                        if ((component instanceof ComponentWithDivider) && ((ComponentWithDivider) component).hasDivider) {
                            contentLayout.addView(createDivider());
                        }
                        contentLayout.addView(view, newParams);
                    }
                }
            }
        }
    }

    // The hint banner stays visible only while its end time lies ahead of the server time.
    private void updateHintBanner(BottomBarData data) {
        if (data.hintVisible) {
            long now = ServerTimeUtil.currentServerTimeMillis();
            // The end time is read from boundComponent, not from the data argument. For example,
            // an end time of 10000 and a server time of 9000 leave 1000 > 0, so the banner shows.
            if (((BottomBarData) this.boundComponent).hintEndTime - now > 0) {
                this.hintBanner.setVisibility(0);
                bottomBarHeight = this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height) + this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);
                return;
            }
            this.hintBanner.setVisibility(8);
            bottomBarHeight = this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
        }
    }

    private View createDivider() {
        View divider = new View(hostContext);
        divider.setBackgroundColor(hostContext.getResources().getColor(R.color.detail_d));
        // One pixel wide and as tall as the row.
        divider.setLayoutParams(new ViewGroup.LayoutParams(1, -1));
        return divider;
    }

    @Override
    public void unbind() {
        // A null contentLayout means createView has not run, so there are no children to unbind.
        if (!(this.contentLayout == null || this.subHolders == null)) {
            for (AbstractBottomBarComponent subHolder : this.subHolders) {
                subHolder.unbind();
            }
            this.subHolders.clear();
        }
    }

    private void showHint(TradeNode.HintBanner hintBanner) {
        // No banner hides the hint and resets the height to the base value.
        if (hintBanner == null) {
            this.hintBanner.setVisibility(8);
            bottomBarHeight = this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            return;
        }
        String hintText = hintBanner.text;
        String hintSuffix = hintBanner.suffix;
        String hintColor = hintBanner.bgColor;
        // Text and suffix are joined: empty text with suffix "x" shows "x", while both empty hides
        // the banner below.
        if (TextUtils.isEmpty(hintText)) {
            hintText = "";
        }
        if (!TextUtils.isEmpty(hintSuffix)) {
            hintText = hintText + hintSuffix;
        }
        if (TextUtils.isEmpty(hintText)) {
            this.hintBanner.setVisibility(8);
            bottomBarHeight = this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height);
            return;
        }
        this.hintText.setText(hintText);
        if (!TextUtils.isEmpty(hintColor)) {
            try {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                this.hintBanner.setBackgroundColor(Color.parseColor(hintColor));
            } catch (Exception e) {
                // a malformed colour keeps the default background
            }
        }
        this.hintBanner.setVisibility(0);
        // A visible banner adds the hint height, so bottomBarHeight covers both strips.
        bottomBarHeight = this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_height) + this.hostContext.getResources().getDimensionPixelSize(R.dimen.detail_bottom_bar_hint_height);
    }

    @Override
    public void onAppear() {
        super.onAppear();
        // Appear and disappear calls are passed on only to the tracked children.
        if (this.subHolders != null) {
            for (AbstractBottomBarComponent subHolder : this.subHolders) {
                subHolder.onAppear();
            }
        }
    }

    @Override
    public void onDisappear() {
        super.onDisappear();
        if (this.subHolders != null) {
            for (AbstractBottomBarComponent subHolder : this.subHolders) {
                subHolder.onDisappear();
            }
        }
    }
}
