/*
 * Adapts the shared cart UI manager: it picks tracking names by entry page, may swap the request
 * parameter based on a config switch and the account type, and owns the action bar with its edit
 * toggle. Edit mode is driven by the action bar button through toggleEditMode, which flips the
 * list manager's editing flag, redraws the components and keeps the scroll position. When data
 * with at least one item is shown, a guide tip may be added over the window; pressing edit hides
 * it. start marks the page start for monitoring and onSuccess reports the response for request
 * type 701.
 */
package com.taobao.android.trade.cart.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.android.cart.core.ui.BaseUIManager;
import com.taobao.android.cart.core.utils.CartPreferences;
import com.taobao.android.cart.core.utils.CartProfiler;
import com.taobao.cart.kit.utils.CartTimeStampManager;
import com.taobao.cart.protocol.business.CartUIBusiness;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.inject.wrapper.CartViewInterceptor;
import com.taobao.cart.protocol.track.CartTrack;
import com.taobao.cart.protocol.view.holder.ActionBarViewHolder;
import com.taobao.cun.bundle.account.cunmin.AccountService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.cart.R;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.trace.AppMonitorHelper;
import com.taobao.orange.OrangeConfig;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.taobao.tao.timestamp.TimeStampManager;
import com.taobao.tao.util.DensityUtil;
import com.taobao.tao.util.StringUtil;
import com.taobao.wireless.trade.mcart.sdk.co.business.DataProcessResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 购物车 UI 管理器.
 *
 */

public class CartUIManager extends BaseUIManager {

    /**
     * Null when CartViewInterceptor.a returns nothing; both uses check for null.
     */
    private ActionBarViewHolder actionBarViewHolder;

    /**
     * Looked up from the action bar container in findRootView; its text follows edit mode and goes
     * back to the edit label on each data refresh.
     */
    private TextView editButton;
    /**
     * Created only by consumePreferenceFlag; stays null when the tip is not shown, which
     * finishProfiling(false) allows for.
     */
    private View guideView;
    /**
     * Read in setRequestParam; only the exact value "true" turns isolation on, and "false" is used
     * when the key is unset.
     */
    private final String isolationSwitchKey = "cart_isolation_enabled";

    public CartUIManager(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after base init, so requestOperate exists here if the base created it; with null
        // the call with 97 is skipped.
        if (requestOperate != null) {
            requestOperate.a(97);
        }
    }

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
        if (editButton != null) {
            editButton.setText(R.string.cart_text_edit);
        }
    }

    @Override
    protected void parseIntentParams() {
        super.parseIntentParams();
        // The Tmall supermarket entry gets its own names and number plus a click event on that
        // page name; any other entry gets the shopping cart set.
        if (fromPage == CartFromPage.TMALL_SUPERMARKET) {
            CartProfiler.b = "MarketCart";
            CartProfiler.c = "Page_MarketCart";
            CartProfiler.d = 65184;

            // Sent after the fields are set, so it carries the supermarket page name.
            TBS.Adv.ctrlClicked(CartProfiler.c, CT.Button, CartProfiler.c);
        } else {
            CartProfiler.b = "ShoppingCart";
            CartProfiler.c = "Page_ShoppingCart";
            CartProfiler.d = 65175;
        }

    }

    @Override
    protected void setRequestParam(String param) {
        // Example: with the switch at "true" and a non-agent account the base gets "cuntao_client"
        // whatever param was; an agent account or any other switch value passes param through
        // unchanged.
        boolean isolation = "true".equals(BundlePlatform.getService(ConfigCenterService.class).getConfig(isolationSwitchKey,"false"));
        final AccountService accountService = BundlePlatform.getService(AccountService.class);
        if (isolation && !accountService.isAgent()) {
            super.setRequestParam("cuntao_client");
        } else {
            super.setRequestParam(param);
        }
    }

    @Override
    public void start() {
        super.start();
        // The current time stamp is copied into the cart kit's manager at each start.
        CartTimeStampManager.getInstance().setTimeStamp(TimeStampManager.instance().getCurrentTimeStamp());
        AppMonitorHelper.markPageStart("HOPCART_PAGE");
    }

    @Override
    protected void findRootView() {
        // The base finds its root first; the action bar container is then looked up from activity.
        super.findRootView();
        ViewGroup topBar = (ViewGroup) activity
                .findViewById(R.id.fl_action_bar);

        actionBarViewHolder = CartViewInterceptor.a(activity, topBar, "");
        if (actionBarViewHolder != null) {
            actionBarViewHolder.makeView(null);
            actionBarViewHolder.setActionListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back finishes the activity; edit first hides the guide tip through
                    // finishProfiling(false), then toggles.
                    if (v.getId() == R.id.imageview_back_to_detail) {
                        activity.finish();
                    } else if (v.getId() == R.id.button_edit) {
                        finishProfiling(false);
                        toggleEditMode(v);
                    }
                }
            });
        }
        // Taken straight from the bar container, so it is set even when no holder was created.
        editButton = (TextView) topBar.findViewById(R.id.button_edit);
    }

    @Override
    protected void showLimitDialog() {
        super.showLimitDialog();
        // Hides the edit button once the base dialog is up, so edit mode cannot be started from
        // the bar.
        editButton.setVisibility(View.GONE);
    }

    /**
     * Does nothing until queryModule and listViewManager exist, or while the query is cache-first
     * or suspended; the new state is the inverse of the list manager's current flag.
     */
    protected void toggleEditMode(View v) {
        if (queryModule == null || listViewManager == null) {
            return;
        }
        if (queryModule.getCacheFirst() || queryModule.getSuspended()) {
            return;
        }
        boolean isEditing = !listViewManager.getEditing();

        // Saved before setComponents rebuilds the list and restored after it, so the view stays at
        // the same place.
        listViewManager.saveScrollPosition();

        if (isEditing) {
            CartTrack track = CartGlobal.getInstance().getTrack();
            if (track != null) {
                track.trackView(v, null);
            }
            editButton.setText(R.string.cart_text_done);
        } else {
            editButton.setText(R.string.cart_text_edit);
            // Leaving edit mode unchecks all components before the redraw, so checks made while
            // editing are not kept.
            CartUIBusiness.uncheckAll(components);
        }
        // The editing flag is set before setComponents is called, so the redraw runs with the new
        // flag.
        listViewManager.setEditing(isEditing);
        setLoadingState(isEditing);
        listViewManager.setComponents(components);

        listViewManager.restoreScrollPosition();

        // The bottom holder, when present, gets footerComponents after the list has been redrawn.
        if (bottomChargeHolder != null) {
            bottomChargeHolder.a(footerComponents);
        }

    }


    /**
     * dataSize goes to the holder as is; only a positive size goes on to the guide tip check.
     */
    @Override
    public void onNoDataShown(int dataSize) {
        if (actionBarViewHolder != null) {
            actionBarViewHolder.setStatus(dataSize);
        }
        if (dataSize > 0) {
            finishProfiling(true);
        }
    }

    /**
     * Empty override: network changes trigger nothing here, and the base handler is not called.
     */
    @Override
    protected void onNetworkChanged(boolean connected) {
    }

    /**
     * true may show the guide tip; false hides a tip already added and does nothing when none was.
     */
    protected void finishProfiling(boolean waitForDraw) {
        if (waitForDraw) {
            consumePreferenceFlag();
        } else {
            if (guideView != null) {
                guideView.setVisibility(View.GONE);
            }
        }
    }


    private void consumePreferenceFlag() {
        // The tip is added only when CartPreferences.c gives false for this activity and the
        // config value is non-empty; CartPreferences.b is then called with true.
        String shareEnchantment = OrangeConfig.a().a("cart_switch", "cart_item_share_url", "");
        if (!CartPreferences.c(activity) && !StringUtil.isEmpty(shareEnchantment)) {
            guideView = View.inflate(activity, R.layout.cart_user_guide_tip, null);
            guideView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guideView.setVisibility(View.GONE);
                }
            });
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // Pinned top right of the content with 20 dp and 36 dp margins, converted to pixels
            // for the screen density.
            layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            layoutParams.rightMargin = DensityUtil.dip2px(activity, 20);
            layoutParams.topMargin = DensityUtil.dip2px(activity, 36);
            // addContentView lays the tip over the existing content instead of replacing it.
            activity.getWindow().addContentView(guideView, layoutParams);
            CartPreferences.b(activity, true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onSuccess(int requestType, MtopResponse response,
            BaseOutDo data, Object handler, DataProcessResult dpResult) {
        // Only request type 701 is reported; base success handling runs for every type afterwards.
        if (requestType == 701) {
            AppMonitorHelper.reportPageResponse("HOPCART_PAGE");
        }
        super.onSuccess(requestType, response, data, handler, dpResult);
    }
}
