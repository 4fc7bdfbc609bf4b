/*
 * Builds and drives the purchase confirmation screen. The constructor finds the row list and sets
 * up the action bar, bottom bar and progress overlay through PurchaseViewInterceptor. That class
 * may supply custom views or fall back to default layouts. buildView hands the raw order bytes to
 * a background OrderDataLoadTask. reloadData(true) reorders and filters the engine's components
 * into rows, then refreshes the adapter, the confirm button and the total price. Engine linkage
 * events either redraw in place or show the overlay and start an AdjustOrderTask, and the confirm
 * button validates before starting a CreateOrderTask. The adapter, dataSource, realPayComponent
 * and submitOrderComponent fields are public and are never assigned in this class, so outside code
 * must fill them before the refresh methods read them.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.android.magic.template.TemplateDescriptor;
import com.taobao.android.purchase.protocol.inject.wrapper.ComponentRuleSetting;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.tao.purchase.PurchaseCoreActivity;
import com.taobao.tao.purchase.core.R;
import com.taobao.android.purchase.protocol.inject.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.utils.AddressUtils;
import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseProfiler;
import com.taobao.tao.purchase.utils.PurchaseUtils;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.taobao.statistic.TBS;

import unnamed.OrderDataLoadTask;
import unnamed.BackClickListener4;
import unnamed.PurchaseActionClickListener;
import unnamed.CreateOrderTask;
import unnamed.AdjustOrderTask;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.BridgeComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;
import unnamed.LinkageListener;
import unnamed.LinkageEvent;
import unnamed.ValidationResult;

public class PurchaseViewBuilder implements LinkageListener {

    public PurchaseCoreActivity activity;
    public ViewGroup progressView;
    /**
     * Names of the template descriptors kept by the last filter pass; filter compares it with the
     * new set to decide updateAdapter.
     */
    public Set<String> dynamicViewTypeSet;
    public ListView listView;
    /**
     * Never assigned here; it must be set before reloadData or setDataSource run, because both
     * dereference it.
     */
    public BaseAdapter adapter;
    /**
     * Rows as shown in the list; scrollToInvalidComponent searches it by identity to find a row
     * position.
     */
    public List<Component> dataSource;

    private Button btnConfirm;
    private TextView tvTotalPrice;
    /**
     * Source of the bottom bar total; while null, updateTotalPrice leaves the price text
     * unchanged.
     */
    public RealPayComponent realPayComponent;
    /**
     * While null, updateConfirmButton keeps the confirm button disabled.
     */
    public SubmitOrderComponent submitOrderComponent;
    public AdjustOrderCallback adjustOrderCallback;
    /**
     * One-shot target for setBridgeInfo; it is cleared after it receives info once.
     */
    private BridgeComponent bridgeComponent;
    @ExternalInject
    public Lazy<NavigateProtocol> navigator;
    /**
     * Set by each filter pass: true when the set of template view types differs from the previous
     * pass, including the first pass, when the old set is still null.
     */
    public boolean updateAdapter;

    public PurchaseViewBuilder(Context context) {
        InjectEngine.inject(this);
        // The context must be a PurchaseCoreActivity or this cast throws; the later find and init
        // calls all depend on this activity.
        activity = (PurchaseCoreActivity) context;
        listView = (ListView) activity.findViewById(R.id.lv_content);
        initActionBar();
        initBottomBar();
        initProgressView();
    }

    public void buildView(byte[] data) {
        // Decoding runs on AsyncTask's parallel pool rather than its serial default, so the main
        // thread stays free while the order loads.
        new OrderDataLoadTask(this, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void reloadData() {
        // Redraws the rows first, then brings the bottom bar's button state and price in line with
        // the current components.
        adapter.notifyDataSetChanged();
        updateConfirmButton();
        updateTotalPrice();
    }

    public void reloadData(boolean needReorder) {
        if (needReorder) {
            // Only a reorder reads the engine's component list again; without it the adapter keeps
            // the list it already holds.
            List<Component> orderedComps =
                    reorderComponet(activity.buyEngine.getContext().getComponents());
            setDataSource(orderedComps);
        }
        reloadData();
    }

    /** Hands the rows to the adapter, the purchase protocol's or this package's. */
    public void setDataSource(List<Component> components) {
        // The adapter must be one of these two types: anything that is not a
        // PurchaseAbstractAdapter is cast to PurchaseAdapter.
        if (adapter instanceof PurchaseAbstractAdapter) {
            ((PurchaseAbstractAdapter) adapter).setComponents(components);
        } else {
            ((PurchaseAdapter) adapter).setDataSource(components);
        }
    }

    private void initActionBar() {
        int actionBarId = R.id.rl_action_bar;
        ViewGroup actionBarLayout = (ViewGroup) activity.findViewById(actionBarId);
        // With a root, View.inflate attaches the default layout and returns the root itself, so a
        // returned view different from the container is a custom view that still has to be added
        // to it.
        View actionBar = PurchaseViewInterceptor.getActionBar(activity, actionBarLayout);
        if (actionBarLayout != actionBar) {
            actionBarLayout.addView(actionBar, new ViewGroup.LayoutParams(-1, -1));
        }
        // A custom action bar may leave out the back button, so the listener is attached only when
        // one is found.
        View backBtn = actionBar.findViewById(R.id.btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(new BackClickListener4(this));
        }
    }

    private void initBottomBar() {
        ViewGroup rlBottomBar = (ViewGroup) activity.findViewById(R.id.rl_bottom_bar);
        View bottomBar = PurchaseViewInterceptor.getBottomBar(activity, rlBottomBar);
        if (rlBottomBar != bottomBar) {
            rlBottomBar.addView(bottomBar, new ViewGroup.LayoutParams(-1, -1));
        }
        // Both views are looked up in the container, so a custom bottom bar must contain
        // btn_confirm, and a missing button fails when the listener is attached.
        btnConfirm = (Button) rlBottomBar.findViewById(R.id.btn_confirm);
        tvTotalPrice = (TextView) rlBottomBar.findViewById(R.id.tv_total_price);
        btnConfirm.setOnClickListener(new PurchaseActionClickListener(this));
    }

    private void initProgressView() {
        // Same pattern as the action bar: the fallback inflates into the container, and a custom
        // view is added at full size.
        progressView = (ViewGroup) activity.findViewById(R.id.rl_progress);
        View progress = PurchaseViewInterceptor.getProgressView(activity, progressView);
        if (progressView != progress) {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            progressView.addView(progress, layoutParams);
        }
    }

    public final List<Component> reorderComponet(List<Component> components) {
        // The interceptor may reorder the list; when it returns null, the engine's order is kept.
        List<Component> ordered = PurchaseViewInterceptor.reorderComponent(components);
        // An injected component rule (the village purchase's) hides, orders and divides the rows itself.
        return ComponentRuleSetting.rule != null ? ComponentRuleSetting.filterComponents(activity, ordered) : filter(ordered);
    }

    private List<Component> filter(List<Component> components) {
        List<Component> newComponents;
        // Walks the source list once, dropping hidden rows and rows that nothing can render, and
        // records the template names of the kept rows.
        int oldCount = components.size();
        newComponents = new ArrayList<Component>(oldCount);
        Set<String> newDynamicViewTypeSet = new HashSet<String>();
        for (int i = 0; i < oldCount; i++) {
            Component component = components.get(i);
            if (component.getStatus() == ComponentStatus.HIDDEN) {
                continue;
            }

            int viewType = PurchaseViewFactory.getItemViewType(component);

            // A component with render data is drawn from a template; it is kept only when a
            // descriptor resolves from it, and that descriptor's name joins the new set.
            boolean isTemplate = component.getRender() != null;
            if (isTemplate) {
                TemplateDescriptor descriptor =
                        PurchaseUtils.getTemplateDescriptorFromComponent(component);
                if (descriptor == null) {
                    continue;
                }
                newDynamicViewTypeSet.add(descriptor.getName());
            } else if (viewType == PurchaseViewType.UNKNOWN.getIndex()) {
                continue;
            } else {
                // Only native rows get their contacts input filled; template rows skip this step.
                com.taobao.android.purchase.kit.utils.PurchaseUtils.fillContactsInput(activity, component);
            }

            newComponents.add(component);
            // Gets the source index i and both lists so that a divider line can be appended after
            // the row just kept.
            com.taobao.android.purchase.kit.utils.PurchaseUtils.appendDividerLine(activity, i, components, newComponents);
        }
        // the adapter must be rebuilt when the set of template view types changes
        updateAdapter = !newDynamicViewTypeSet.equals(dynamicViewTypeSet);
        dynamicViewTypeSet = newDynamicViewTypeSet;
        return newComponents;
    }

    /**
     * Returns true only for the six listed tags (points, gold, anonymous, coupon card, agency pay,
     * installment); every other tag gives false.
     */
    private boolean needTopLine(Component component) {
        ComponentTag compTag = ComponentTag.fromString(component.getTag());
        switch (compTag) {
            case TMALL_POINT:
            case TBGOLD:
            case ANONYMOUS:
            case COUPON_CARD:
            case AGENCY_PAY:
            case INSTALLMENT:
                return true;
            default:
        }
        return false;
    }

    /**
     * 提交按钮
     */
    /** Shows the bottom bar's state for the order just loaded: the confirm button and the total. */
    public void showActionPriceBar() {
        updateConfirmButton();
        updateTotalPrice();
    }

    /** Records that the order confirmation was shown (exposure event 2201). */
    public void exposureOrderConfirmation() {
        TBS.Ext.commitEvent("Page_Purchase", 2201, "OrderConfirmation");
    }

    public void showProgressView() {
        // Shows the overlay that was set up in initProgressView.
        progressView.setVisibility(View.VISIBLE);
    }

    public void dismissProgressView() {
        progressView.setVisibility(View.GONE);
    }

    public final void updateConfirmButton() {
        // A status other than DISABLE or NORMAL leaves the button exactly as it was.
        if (submitOrderComponent == null) {
            btnConfirm.setEnabled(false);
            btnConfirm.setClickable(false);
        } else {
            ComponentStatus status = submitOrderComponent.getStatus();
            if (status == ComponentStatus.DISABLE) {
                btnConfirm.setEnabled(false);
                btnConfirm.setClickable(false);
            } else if (status == ComponentStatus.NORMAL) {
                btnConfirm.setEnabled(true);
                btnConfirm.setClickable(true);
            }
        }
    }

    public final void updateTotalPrice() {
        if (realPayComponent != null) {
            String price = realPayComponent.getPrice();
            // Prefixes the fullwidth yen sign (U+FFE5); for example, "12.50" shows as "￥12.50",
            // while a null or empty price shows "￥0.00".
            String totalPrice = "\uFFE5" + (price == null || price.isEmpty() ? "0.00" : price);
            tvTotalPrice.setText(totalPrice);
        }
    }

    /**
     * 生成订单
     */
    public final void executeCreateOrder() {
        // The click is recorded before validation, so taps that fail validation are counted too.
        PurchaseProfiler.commitClickConfirmButtonEvent(activity.buyEngine);
        ValidationResult result = activity.buyEngine.validate();
        // On failure, the user is scrolled to the offending row and shown the engine's message; no
        // task starts and the overlay stays as it was.
        if (!result.isValid()) {
            scrollToInvalidComponent(result.getComponent());
            PurchaseUtils.showToast(result.getMessage());
        } else {
            PurchaseProfiler.watchCreateOrderLoadStart();
            // The overlay is shown before the task starts; hiding it again is left to
            // dismissProgressView.
            progressView.setVisibility(View.VISIBLE);
            new CreateOrderTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void scrollToInvalidComponent(Component component) {
        // With no rows, there is nothing to scroll to.
        if (dataSource == null || dataSource.isEmpty()) {
            return;
        }
        int count = dataSource.size();
        for (int i = 0; i < count; i++) {
            // Matches by reference, so the component must be the same instance that the list
            // holds.
            if (dataSource.get(i) != component) {
                continue;
            }
            // scroll a few rows beyond the component so that it ends up inside the visible area
            int preference;
            // Moves past the row in the scroll direction; for example, with 20 rows: i=10 and
            // first visible 2 targets 13, i=18 falls back to 18 because 21 is at least 20, and i=2
            // below first visible 5 clamps -1 to 0.
            if (listView.getFirstVisiblePosition() < i) {
                preference = i + 3;
                preference = preference >= count ? i : preference;
            } else {
                preference = i - 3;
                preference = preference <= 0 ? 0 : preference;
            }
            listView.smoothScrollToPosition(preference);
            // Stops at the first match; a component not in the list causes no scroll.
            return;
        }
    }

    @Override
    public void respondToLinkage(LinkageEvent event) {
        // REFRESH only redraws with the current data; any other action shows the overlay and hands
        // the event to an AdjustOrderTask.
        if (event.getAction() == LinkageAction.REFRESH) {
            reloadData();
        } else {
            progressView.setVisibility(View.VISIBLE);
            new AdjustOrderTask(this, event).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public void dealWithAddress(Intent data) {
        AddressUtils.dealWithAddress(data, activity.buyEngine);
    }

    public void dealWithNoAddress() {
        // When the navigator is unavailable, neither the navigation nor the toast (which asks the
        // user to set a default delivery address) happens.
        if (navigator.get() != null) {
            AddressUtils.dealWithNoAddress(activity, navigator.get());
            PurchaseUtils.showToast("您还没有默认的收货地址，请设置收货地址");
        }
    }

    public void setBridgeInfo(String info) {
        // Delivers the info once and then clears the target, so later calls are ignored until
        // setBridgeComponent supplies a new one.
        if (bridgeComponent != null) {
            bridgeComponent.setInfo(info);
            bridgeComponent = null;
        }
    }

    public void setBridgeComponent(BridgeComponent bridgeComponent) {
        this.bridgeComponent = bridgeComponent;
    }

    public void setAdjustOrderCallback(AdjustOrderCallback adjustOrderCallback) {
        this.adjustOrderCallback = adjustOrderCallback;
    }

}
