/*
 * Drives a three-tab strip for the ALL, REDUCE and STOCK cart query types, plus an optional banner
 * and the empty or error placeholders, all found by id under the root view. The current
 * CartQueryType is the shared state. The constructor, setQueryType and tab clicks each change it,
 * then post a state message (what 614, with the reset flag as obj) and a tab message (what 901,
 * true only for ALL) through the CartMessageSender, and redraw the selected-tab underline.
 * setData2 fills the tab titles and the banner from a CartTabComponent. onClick sends banner,
 * close and go-home clicks to CartPreferences or to CartManager callbacks.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import com.taobao.cart.kit.utils.CartPreferences;

import unnamed.ActivityComponent;
import unnamed.AllItemComponent;
import unnamed.CartManager;
import unnamed.ComponentConfigManager;
import unnamed.CartLog;
import unnamed.CartMessageSender;
import unnamed.R;
import unnamed.CartRuntime;
import unnamed.ReduceItemComponent;
import unnamed.StockItemComponent;
import unnamed.CartTabComponent;

public class CartTabView implements View.OnClickListener {
    /**
     * Current selection; getSelectedTabIndex maps ALL to 0, REDUCE to 1, and any other value, null
     * included, to 2.
     */
    private CartQueryType queryType;
    private View rootView;
    /**
     * Banner container, looked up on the first updateActivityBanner call; until then it is null,
     * which is why the close branch of onClick checks it.
     */
    private View activityView;
    /**
     * Holds three tabs in ALL, REDUCE, STOCK order, built by initTabs; onClick, setData2 and
     * updateTabSelection index it directly, so it must be built before any of them run.
     */
    private ArrayList<CartTabTextView> tabViews;
    private Context context;
    private CartMessageSender messageSender;

    /**
     * Order matters: the sender is stored before the first message is sent, and initTabs builds
     * tabViews before updateTabSelection reads it.
     */
    public CartTabView(View rootView, CartMessageSender sender, Context context, CartQueryType type, boolean reSetMtop) {
        this.context = context;
        this.rootView = rootView;
        this.queryType = type;
        setMessageSender(sender);
        initTabs();
        // With reSetMtop true, only the state message is sent (flag true) and the underline is not
        // redrawn here; with false, only the underline is redrawn.
        if (reSetMtop) {
            sendStateMessage(true);
        } else {
            updateTabSelection();
        }
        // Only ALL asks for the edit button; REDUCE, STOCK and null all send false.
        if (queryType == CartQueryType.QUERYTYPE_ALL) {
            sendTabMessage(true);
        } else {
            sendTabMessage(false);
        }
    }

    /** 特殊页面，购物车为空或者是网络服务异常 */
    public void showSpecialUi(TabSpecialUi specialUi) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        View noDataLayout = rootView.findViewById(R.id.cart_tab_no_data_layout);
        View interfaceErrorLayout = rootView.findViewById(R.id.cart_tab_interface_error_layout);
        // Any value other than NO_DATA_LAYOUT, null included, shows the interface-error layout
        // instead.
        if (specialUi == TabSpecialUi.NO_DATA_LAYOUT) {
            noDataLayout.setVisibility(View.VISIBLE);
            interfaceErrorLayout.setVisibility(View.GONE);
            ImageView noDataIcon = (ImageView) noDataLayout.findViewById(R.id.no_data_icon);
            // A configured icon id of zero or below falls back to the bundled empty-cart drawable.
            int drawbleId = CartRuntime.getConfig().getEmptyCartIconId();
            if (drawbleId <= 0) {
                drawbleId = R.drawable.tb_icon_public_cart_empty_a;
            }
            noDataIcon.setImageResource(drawbleId);
            TextView noDataTips = (TextView) noDataLayout.findViewById(R.id.cart_no_data_tips);
            TextView noDataSubTips = (TextView) noDataLayout.findViewById(R.id.cart_no_data_sub_tips);
            Button gotohome_btn = (Button) noDataLayout.findViewById(R.id.goto_homepage_btn);
            // Only ALL shows the go-home button and routes it to onClick; the other two types hide
            // it and drop the listener. If queryType matches none of the three, the tip texts and
            // the button keep their earlier state.
            if (queryType == CartQueryType.QUERYTYPE_ALL) {
                noDataTips.setText(R.string.cart_no_data_tips);
                noDataSubTips.setText(R.string.cart_no_data_sub_tips);
                gotohome_btn.setVisibility(View.VISIBLE);
                gotohome_btn.setOnClickListener(this);
            } else if (queryType == CartQueryType.QUERYTYPE_REDUCE) {
                noDataTips.setText(R.string.cart_tab2_no_data_tips);
                noDataSubTips.setText(R.string.cart_tab2_no_data_sub_tips);
                gotohome_btn.setVisibility(View.GONE);
                gotohome_btn.setOnClickListener(null);
            } else if (queryType == CartQueryType.QUERYTYPE_STOCK) {
                noDataTips.setText(R.string.cart_tab3_no_data_tips);
                noDataSubTips.setText(R.string.cart_tab3_no_data_sub_tips);
                gotohome_btn.setVisibility(View.GONE);
                gotohome_btn.setOnClickListener(null);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            interfaceErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /** 隐藏特殊页面（购物车为空或者是网络服务异常） */
    public void hideSpecialUi() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        View noDataLayout = rootView.findViewById(R.id.cart_tab_no_data_layout);
        // Both placeholders are hidden, whichever one showSpecialUi showed.
        noDataLayout.setVisibility(View.GONE);
        View interfaceErrorLayout = rootView.findViewById(R.id.cart_tab_interface_error_layout);
        interfaceErrorLayout.setVisibility(View.GONE);
    }
    /**
     * Unlike the constructor, this redraws the underline even when resetMtop is true, and it sends
     * no state message when resetMtop is false; it also skips the ComponentConfigManager reset
     * that tab clicks do.
     */
    public void setQueryType(CartQueryType type,boolean resetMtop) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        this.queryType = type;
        if (resetMtop) {
            sendStateMessage(true);
        }
        updateTabSelection();
        if (queryType == CartQueryType.QUERYTYPE_ALL) {
            sendTabMessage(true);
        } else {
            sendTabMessage(false);
        }
    }

    public CartQueryType getQueryType() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        return queryType;
    }


    private void initTabs() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        tabViews = new ArrayList<CartTabTextView>();
        LinearLayout tabBarLayout = (LinearLayout) rootView.findViewById(R.id.tab_bar_layout);
        // Clearing old children keeps a repeated init from adding more than three tabs to the bar.
        if (tabBarLayout.getChildCount() > 0) {// 重新初始化去除所有子View
            tabBarLayout.removeAllViews();
        }
        for (int i = 0; i < 3; i++) {
            CartTabTextView tabView = new CartTabTextView(context);
            tabView.setOnClickListener(this);
            // Zero width with weight 1 gives each of the three tabs an equal share of the bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            tabView.setLayoutParams(params);
            // Every tab after the first gets a vertical divider, so index 0 has none.
            if (i != 0) {
                tabView.setIsVerticalLine(true);
            }
            tabBarLayout.addView(tabView);
            tabViews.add(tabView);
        }
        // The bar is left hidden, and nothing in this class makes it visible again.
        tabBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        // Clicks are matched by view id first. The go-home and banner-image branches return. The
        // close branch falls through to the tab comparisons, which it matches none of.
        if (view.getId() == R.id.cart_activity_close_btn) {
            // The saved false flag makes updateActivityBanner keep the banner hidden for the same
            // image URL until a different URL arrives.
            CartPreferences.setShowActivity(context, false);// 更改持久化，设置不显示运营模块
            if (activityView != null) {
                activityView.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.goto_homepage_btn) {
            CartManager.getProvider().onCartLeave(context);
            if(CartManager.getDelegate()!=null){
                CartManager.getDelegate().onViewClicked(view);
            }
            return;
        } else if (view.getId() == R.id.cart_activity_iv) {
            // The tag is the link stored by loadActivityImage; an empty or null link makes the
            // click do nothing, otherwise it is passed as h5_url to onCartStop.
            String h5Url = (String) view.getTag();
            if (!TextUtils.isEmpty(h5Url)) {
                Bundle bundle = new Bundle();
                bundle.putString("h5_url", h5Url);
                CartManager.getProvider().onCartStop(context, bundle);
            }
            return;
        }

        // A tab reacts only when it is not already selected. It sets queryType, sends the state
        // message without a reset, sends the tab message, resets ComponentConfigManager, then
        // redraws the underline. Clicking the selected tab sends nothing.
        if (view == tabViews.get(0)) {
            if (queryType != CartQueryType.QUERYTYPE_ALL) {
                queryType = CartQueryType.QUERYTYPE_ALL;
                sendStateMessage(false);// 不重置mtop
                sendTabMessage(true);
                ComponentConfigManager.getInstance().reset();// 触发一次刷新
                updateTabSelection();
            }
        } else if (view == tabViews.get(1)) {
            if (queryType != CartQueryType.QUERYTYPE_REDUCE) {
                queryType = CartQueryType.QUERYTYPE_REDUCE;
                sendStateMessage(false);// 不重置mtop
                sendTabMessage(false);
                ComponentConfigManager.getInstance().reset();// 触发一次刷新
                updateTabSelection();
            }
        } else if (view == tabViews.get(2)) {
            if (queryType != CartQueryType.QUERYTYPE_STOCK) {
                queryType = CartQueryType.QUERYTYPE_STOCK;
                sendStateMessage(false);// 不重置mtop
                sendTabMessage(false);
                ComponentConfigManager.getInstance().reset();// 触发一次刷新
                updateTabSelection();
            }
        }

    }

    /**
     * The tab at the selected index gets the horizontal line and every other tab has it removed,
     * so exactly one tab is marked.
     */
    private void updateTabSelection() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        int position = getSelectedTabIndex();
        for (int i = 0; i < tabViews.size(); i++) {
            CartTabTextView tabTextView = tabViews.get(i);
            if (i == position) {
                tabTextView.setIsHorizontaline(true);
            } else {
                tabTextView.setIsHorizontaline(false);
            }
        }
    }

    private int getSelectedTabIndex() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        int selectedIndex = 0;
        if (queryType == CartQueryType.QUERYTYPE_ALL) {
            selectedIndex = 0;
        } else if (queryType == CartQueryType.QUERYTYPE_REDUCE) {
            selectedIndex = 1;
        } else {
            selectedIndex = 2;
        }
        return selectedIndex;
    }

    /**
     * A null component hides the whole root view, banner and placeholders included, and leaves the
     * tab titles unchanged.
     */
    public void setData2(CartTabComponent ct) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        if (ct == null) {
            CartLog.log("CartTabView", "in setData(), CartTabComponent ct is null.");
            rootView.setVisibility(View.GONE);
            return;
        }
        // The banner is updated before the titles. Each title is set only when its component
        // exists, so a missing one keeps its previous text.
        updateActivityBanner(ct.getActivity());

        ReduceItemComponent tab2 = ct.getReduceItem();
        StockItemComponent tab3 = ct.getStockItem();
        AllItemComponent tab1 = ct.getAllItem();
        if (tab1 != null) {
            tabViews.get(0).setText(tab1.getTitle());
        }
        if (tab2 != null) {
            tabViews.get(1).setText(tab2.getTitle());
        }
        if (tab3 != null) {
            tabViews.get(2).setText(tab3.getTitle());
        }
    }

    private void updateActivityBanner(ActivityComponent ac) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        if (activityView == null) {
            activityView = rootView.findViewById(R.id.cart_activity_layout);
        }
        // A null component or an empty pic URL hides the banner and leaves the stored preferences
        // unchanged.
        if (ac == null) {// 不显示运营位
            activityView.setVisibility(View.GONE);
        } else {
            String imgUrl = ac.getPic();
            if (!TextUtils.isEmpty(imgUrl)) {
                String currentUrl = CartPreferences.getActivityImageUrl(context);
                // The URL is compared trimmed against the saved one. Example: saved "a" and pic "
                // a " take the else path and follow the saved show flag. Pic "b", or no saved URL,
                // stores "b", sets the flag back to true and shows the banner, so a closed banner
                // reappears when its image changes.
                if (!imgUrl.trim().equals(currentUrl)) {
                    activityView.setVisibility(View.VISIBLE);
                    CartPreferences.setActivityImageUrl(context, imgUrl.trim());
                    CartPreferences.setShowActivity(context, true);
                    View close_btn = rootView.findViewById(R.id.cart_activity_close_btn);
                    close_btn.setOnClickListener(this);
                    // The untrimmed URL is what gets loaded, even though the trimmed form is what
                    // was saved.
                    loadActivityImage(imgUrl, ac.getUrl());
                } else {// 检查持久化保存的状态，activityView是否显示
                    if (CartPreferences.isShowActivity(context)) {
                        loadActivityImage(imgUrl, ac.getUrl());
                        View close_btn = rootView.findViewById(R.id.cart_activity_close_btn);
                        close_btn.setOnClickListener(this);
                        activityView.setVisibility(View.VISIBLE);
                    } else {
                        activityView.setVisibility(View.GONE);
                    }
                }
            } else {// 不显示运营位
                activityView.setVisibility(View.GONE);
            }
        }
    }

    private void loadActivityImage(String imgUrl, String h5Url) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        // The image view is looked up again on each call. Setting the tag here is what lets
        // onClick find the link later.
        TUrlImageView iv = (TUrlImageView) rootView.findViewById(R.id.cart_activity_iv);
        iv.setImageUrl(imgUrl);
        iv.setFocusable(true);
        iv.setClickable(true);
        iv.setOnClickListener(this);
        iv.setTag(h5Url);
    }

    public enum TabSpecialUi {
        NO_DATA_LAYOUT,//购物车为空
        INTERFACE_ERROR_LAYOUT//网络服务异常
    }

    private void setMessageSender(CartMessageSender sender) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        this.messageSender = sender;
    }

    private void sendStateMessage(boolean resetMtopParams) {// 状态改变
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        Message msg = new Message();
        msg.what = 614;
        msg.obj = resetMtopParams;
        // messageSender must be set first; the constructor does this before the first send.
        messageSender.sendMessage(msg);
    }

    /** 发消息给activity类，改变titleview的编辑按钮显示, true 展示 ， false 隐藏 */
    private void sendTabMessage(boolean showEditBtn) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        Message msg = new Message();
        msg.what = 901;
        msg.obj = showEditBtn;
        // Sent with true only when the type is ALL: from the constructor, from setQueryType and
        // from the first tab's click.
        messageSender.sendMessage(msg);
    }
}
