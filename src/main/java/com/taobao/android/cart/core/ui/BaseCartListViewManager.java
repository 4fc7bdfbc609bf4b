/*
 * Connects a cart ListView to its adapter and turns row taps into view events for the page.
 * setComponents hands the component list to the adapter. It also registers a visibility callback
 * for each ExhibitionbarComponent index on a ListItemVisibleOnScrollListener, which wraps this
 * manager as its delegate. attachScrollListener must run after listView is set, so that this
 * wrapper receives the list's scroll events. Taps and long presses pass the same guards before an
 * event id is picked from the row's component type: same list, position at or past
 * minClickPosition, and a CartBaseViewHolder tag. The editing flag, which setEditing shares with
 * the adapter, replaces goods and shop events with a toast.
 */
package com.taobao.android.cart.core.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pnf.dex2jar2;
import com.taobao.android.cart.core.R;
import com.taobao.android.cart.core.cartmodule.CartModule;
import com.taobao.android.cart.core.utils.CartUtils;
import com.taobao.android.cart.core.viewmanager.BaseViewManager;
import com.taobao.cart.protocol.event.EventIds;
import com.taobao.cart.protocol.event.ViewEventInterface;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.model.CartClearInvalidComponent;
import com.taobao.cart.protocol.model.CartGoodsComponent;
import com.taobao.cart.protocol.model.CartPageEndComponent;
import com.taobao.cart.protocol.model.CartShopComponent;
import com.taobao.cart.protocol.model.NoDataComponent;
import com.taobao.cart.protocol.track.CartTrack;
import com.taobao.cart.protocol.view.adapter.CartAbstractAdapter;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartQueryType;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ExhibitionbarComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
import java.util.List;

public class BaseCartListViewManager extends BaseViewManager
    implements AbsListView.OnScrollListener,
    AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * The visibility callbacks read holders from here by index. setComponents does nothing while
     * this is null, and setEditing then only stores the flag.
     */
    public CartAbstractAdapter adapter;
    public Activity activity2;
    public boolean editing;
    public ListView listView;
    public BaseUIManager uiManager;
    public BaseViewManager pageManager;
    public BaseViewManager stickyManager;
    /**
     * Rows at positions below this value (2 by default) are ignored by both click handlers.
     * Positions come from the AdapterView, so ListView header rows count toward it.
     */
    protected int minClickPosition = 2;
    /**
     * -1 means nothing has been saved. restoreScrollPosition does nothing while either this or
     * savedTopOffset is still -1.
     */
    protected int savedFirstPosition = -1;
    protected int savedTopOffset = -1;
    /**
     * Built in the constructor with this manager as delegate, so the scroll callbacks below run
     * first and item visibility is updated after them.
     */
    protected ListItemVisibleOnScrollListener visibleScrollListener;
    /**
     * Starts empty so addNoDataComponent can insert before any setComponents call. setComponents
     * keeps the caller's list object itself, so a later insert changes that list.
     */
    private List<Component> components = new ArrayList<Component>();
    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager. Each
     * message is passed to onMessage for subclasses to handle.
     */
    protected final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int i = msg.what;
            BaseCartListViewManager.this.onMessage(msg);
        }
    };

    /**
     * Keeps the activity so onItemClick can show toasts with it.
     */
    public BaseCartListViewManager(Activity activity) {
        super(activity, 0);
        this.activity2 = activity;
        this.visibleScrollListener = new ListItemVisibleOnScrollListener(this);
    }

    public void setAdapter(CartAbstractAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUiManager(BaseUIManager uiManager) {
        this.uiManager = uiManager;
    }

    public void refreshSubManager() {
        if (this.pageManager != null) {
            this.pageManager.onDestroy();
        }
    }

    /**
     * Seeds the values that restoreScrollPosition applies. Passing -1 for either value disables
     * the restore.
     */
    public void setSavedPosition(int firstPosition, int topOffset) {
        this.savedFirstPosition = firstPosition;
        this.savedTopOffset = topOffset;
    }

    /**
     * After this, both click handlers return early because uiManager is null, and queryCart does
     * nothing.
     */
    public void release() {
        this.activity2 = null;
        this.uiManager = null;
    }

    /**
     * 保存listview position
     */
    public void saveScrollPosition() {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        if (this.listView != null) {
            // Stores the adapter index of the top row and that row's top edge in pixels, which is
            // negative when the row is partly scrolled off.
            this.savedFirstPosition = this.listView.getFirstVisiblePosition();
            // With no child views, the earlier offset is kept and is paired with the new position.
            if (this.listView.getChildAt(0) != null) {
                this.savedTopOffset = this.listView.getChildAt(0).getTop();
            }
        }
    }

    /**
     * 恢复listview position
     */
    public void restoreScrollPosition() {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // Example: a saved position of 4 with offset -30 puts row 4 thirty pixels above the top of
        // the list.
        if ((this.listView != null) && (this.savedFirstPosition != -1) && (this.savedTopOffset != -1)) {
            this.listView.setSelectionFromTop(this.savedFirstPosition, this.savedTopOffset);
        }
    }

    /**
     * 编辑状态下改变视图
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        // The flag is stored even without an adapter, so the click handlers still follow it.
        if (this.adapter != null) {
            this.adapter.setEditMode(editing);
        }
    }

    public boolean getEditing() {
        return this.editing;
    }

    public void onReset() {
    }

    @Override
    public void setVisibility(int visibility) {
        // Calls setVisibility on the ListView only when the value actually changes.
        if ((this.listView != null) && (this.listView.getVisibility() != visibility)) {
            this.listView.setVisibility(visibility);
        }
    }

    public void setLoading(boolean loading) {
    }

    /**
     * 容器类绑定到listview
     */
    public void attachScrollListener() {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // listView must be non-null here. From then on, scroll events reach this manager through
        // the wrapper.
        this.listView.setOnScrollListener(this.visibleScrollListener);
    }

    public void onPrepare() {
    }

    /**
     * 添加空view
     */
    public void addNoDataComponent(NoDataComponent node) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // Index 0 puts the no-data row first; the whole list is then passed to the adapter again.
        if (this.components != null) {
            this.components.add(0, node);
            this.adapter.setComponents(this.components);
        }
    }

    /**
     * 绑定adapter添加组件、同时添加可见度监听
     */
    public void setComponents(List<Component> list) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // A null adapter or list keeps the earlier components and visibility listeners.
        if ((this.adapter == null) || (list == null)) {
            return;
        }
        this.components = list;
        this.adapter.setComponents(this.components);
        int len = list.size();
        // Listeners are keyed by list index. A later call replaces the listener at any index it
        // reuses, while other indices keep their earlier listeners.
        for (int i = 0; i < len; i++) {
            final Component co = (Component) list.get(i);
            if ((co instanceof ExhibitionbarComponent)) {
                // The captured index is used to look up the holder when visibility changes, not at
                // registration time. An index with no holder yet is skipped.
                final int position = i;
                visibleScrollListener.addVisibleListener(i, new ListItemVisibleOnScrollListener.OnItemVisibleListener() {
                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
                        CartBaseViewHolder holder = adapter.holders.get(position);
                        if (holder != null) {
                            holder.setVisibility2(visible ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        if (this.adapter != null) {
            // Walks the holders at indices 0 to size-1 and calls onDetach on each one found.
            // onResume does the same with onAttach.
            SparseArray<CartBaseViewHolder> array = this.adapter.holders;
            int len = array.size();
            for (int i = 0; i < len; i++) {
                if (array.get(i) != null) {
                    array.get(i).onDetach();
                }
            }
        }
    }

    @Override
    public void onResume() {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        if (this.adapter != null) {
            SparseArray<CartBaseViewHolder> array = this.adapter.holders;
            int len = array.size();
            for (int i = 0; i < len; i++) {
                if (array.get(i) != null) {
                    array.get(i).onAttach();
                }
            }
        }
    }

    /**
     * Hook for messages posted to handler; empty here.
     */
    public void onMessage(Message msg) {
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Returning false leaves the long press unconsumed. Once the guards pass, the method
        // returns true for every row type.
        if ((adapterView == null) || (this.listView == null) || (this.uiManager == null)) {
            return false;
        }
        ViewEventInterface viewEvent = this.uiManager.getViewEvent();
        if (viewEvent == null) {
            return false;
        }
        if (adapterView != this.listView) {
            return false;
        }
        if (position < this.minClickPosition) {
            return false;
        }
        if (!(view.getTag() instanceof CartBaseViewHolder)) {
            return false;
        }
        CartBaseViewHolder viewHolder = (CartBaseViewHolder) view.getTag();
        Component co = viewHolder.component;
        // Only goods rows outside edit mode raise an event. Invalid items are still tracked but
        // get no event.
        if (((co instanceof CartGoodsComponent)) && (!this.editing)) {
            CartTrack track = CartGlobal.getInstance().getCartTrack();
            if (track != null) {
                track.trackItemLongClick(adapterView, co);
            }
            CartGoodsComponent goods = (CartGoodsComponent) co;

            if (goods.getItemComponent() != null && goods.getItemComponent().isValid()) {
                String operateStyle = CartEngine.getInstance().getItemOperateStyle();
                // Operate style "sideslip" on any page other than CartFromPage.TMALL_SUPERMARKET
                // sends 20026. Anything else, including an empty style, sends 20003.
                if (!TextUtils.isEmpty(operateStyle) && "sideslip".equals(operateStyle) && this.uiManager.getFromPage() != CartFromPage.TMALL_SUPERMARKET) {
                    viewEvent.onViewEvent(adapterView, 20026, goods.getItemComponent());
                } else {
                    if (goods.getItemComponent() != null) {
                        viewEvent.onViewEvent(adapterView, 20003, goods.getItemComponent());
                    }
                }
                return true;
            }
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Same guard chain as onItemLongClick.
        if ((adapterView == null) || (this.listView == null) || (this.uiManager == null)) {
            return;
        }
        ViewEventInterface viewEvent = this.uiManager.getViewEvent();
        if (viewEvent == null) {
            return;
        }
        if (adapterView != this.listView) {
            return;
        }
        if (position < this.minClickPosition) {
            return;
        }
        if (!(view.getTag() instanceof CartBaseViewHolder)) {
            return;
        }
        CartBaseViewHolder holder = (CartBaseViewHolder) view.getTag();
        // A page-end row starts a full cart query, whether or not editing is on.
        if ((holder.component instanceof CartPageEndComponent))
        {
            queryCart(CartQueryType.QUERYTYPE_ALL, false);
        } else {
            if ((holder.component instanceof CartClearInvalidComponent)) {
                // A clear-invalid row sends 20006 with no payload.
                viewEvent.onViewEvent(adapterView, 20006, null);
            } else if ((holder.component instanceof CartGoodsComponent)) {
                if (!editing) {
                    CartGoodsComponent goods = (CartGoodsComponent) holder.component;
                    if ((goods != null) && (goods.getItemComponent() != null)) {
                        goods.setLabel(goods.getLabel());
                        // The goods component goes in params.data, with position fixed at 1.
                        EventIds.ViewEventParams params = new EventIds.ViewEventParams();
                        params.data = goods;
                        params.position = 1;
                        viewEvent.onViewEvent(view, 20012, params);
                    }
                } else {
                    // In edit mode, goods and shop taps only show the cart_msg_click_done toast.
                    CartUtils.showToast(this.activity2, R.string.cart_msg_click_done, 0);
                }
            } else if ((holder.component instanceof CartShopComponent)) {
                if (!editing) {
                    CartShopComponent shop = (CartShopComponent) holder.component;
                    if ((shop != null) && (shop.getShopComponent() != null)) {
                        // Sends the inner shop component, not the CartShopComponent row wrapper.
                        viewEvent.onViewEvent(view, 20013, shop.getShopComponent());
                    }
                } else {
                    CartUtils.showToast(this.activity2, R.string.cart_msg_click_done, 0);
                }
            }
        }
    }

    public void onPrepareQuery() {
    }

    public void queryCart(CartQueryType type, boolean flag) {
        dex2jar2.mark(dex2jar2.isMarked() ? 1 : 0);
        // Without uiManager nothing happens. Otherwise module 701 is looked up and flag is passed
        // to its notifyOperate.
        if (this.uiManager == null) {
            return;
        }
        this.onPrepareQuery();
        CartModule module = this.uiManager.getModule(701);
        if (module != null) {
            this.onPrepareQuery();
            module.notifyOperate(flag);
        }
    }

    /**
     * Empty. It receives events through visibleScrollListener once attachScrollListener has run.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
