/*
 * Runs the refund list screen around one list view. The constructor builds the adapter, the list
 * view and the load-more footer. loadFirstPage and refresh send requests through a lazily created
 * RefundOrderDataLoader, and the results return to RefundOrderCallback, which writes the
 * package-private fields here and calls showList, showErrorState or hideListAndShowError. pages
 * keeps the received module groups, so updatePages can rebuild all rows after a delete or an
 * update. The limit dialog, the error view and the operate helper are created on first use.
 */
package unnamed;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.order.pojo.refundorder.querylist.ApiOperateData;
import com.order.pojo.refundorder.querylist.ViewModules;
import com.order.pojo.refundorder.querylist.meta.PageMeta;
import com.taobao.refundorder.RefundOrderListActivity;
import com.taobao.refundorder.utils.RefundOperateHelper;
import com.taobao.tao.util.LimitDialog;
import com.taobao.uikit.extend.component.TBErrorView;
import com.taobao.uikit.feature.view.TListView;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class RefundOrderListController {

    RefundOrderListActivity activity;
    RefundOrderAdapter adapter;
    PageMeta pageMeta;

    private TBErrorView errorView;

    LimitDialog limitDialog;
    private RefundOperateHelper operateHelper;
    MenuVisibilityListener menuListener;

    RefundOrderDataLoader dataLoader;
    /**
     * Holds one entry per module group received since the last refresh, in arrival order;
     * updatePages rebuilds the adapter rows from it.
     */
    List<List<ViewModules>> pages = new ArrayList<List<ViewModules>>();
    LoadMoreFooter footerView;
    /**
     * Created during field initialisation, before the constructor body runs, and shared by every
     * loader this controller makes.
     */
    private BaseRequestCallback callback = new RefundOrderCallback(this);

    /**
     * Saved scroll state, where -1 in either field means there is nothing to restore. Both fields
     * start at 0, not -1, so a restore before any save selects row 0 at offset 0.
     */
    private int savedFirstPosition;
    private int savedTopOffset;


    public interface MenuVisibilityListener {
        void updateMenuState(boolean needApply, boolean needTaobao);
    }

    public RefundOrderListController(RefundOrderListActivity activity, MenuVisibilityListener listener) {
        menuListener = listener;
        this.activity = activity;
        // With a null activity, no adapter, list view or footer is created.
        if (this.activity != null) {
            initViews();
            if (this.activity.getSupportActionBar() != null) {
                this.activity.getSupportActionBar().setTitle(this.activity.getString(R.string.orderlist_title_refundorder));
            }
        }

    }
   
    final void initLimitDialog() {
        Exist.b(Exist.a() ? 1 : 0);
        if (activity != null) {
            limitDialog = new LimitDialog(activity);
            limitDialog.setDialogType(1);
            // Retrying from the dialog goes to loadFirstPage through RefundRefreshListener.
            limitDialog.setOnRefreshListener(new  RefundRefreshListener(this));
        }

    }

    private void initViews() {
        Exist.b(Exist.a() ? 1 : 0);
        adapter = new RefundOrderAdapter(activity);
        listView = ((TListView)activity.findViewById(R.id.refund_orderListView));

        // listView is assigned before the footer is built, because initLoadMoreView attaches the
        // footer only when listView is non-null.
        if (footerView == null) {
            initLoadMoreView();
        }

        listView.a(new ListItemDecoration());

        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setAdapter(adapter);
    }

    private TListView listView;


    void performItemClick(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        RefundOrderItem refundItem = (RefundOrderItem)adapter.getItem(position);
        if (refundItem != null && refundItem.getViewModules() != null && refundItem.getViewModules().itemClick != null) {
            ApiOperateData operateData = refundItem.getViewModules().itemClick;
            // The operate helper is created on the first click that has an itemClick action and is
            // reused after that.
            if (operateHelper == null) operateHelper = new RefundOperateHelper(activity);
            operateHelper.handleOperate(operateData, null, null);
        }
    }

    final void initLoadMoreView() {
        Exist.b(Exist.a() ? 1 : 0);
        footerView = new LoadMoreFooter(activity);
        // Pull refresh is turned off and load more is turned on, so the footer only triggers
        // LoadMoreCallbacks.onLoadMore.
        footerView.setPullRefreshEnabled(false);
        footerView.setLoadMoreEnabled(true);
        footerView.setLoadingTips(LoadMoreTexts.loadMoreTexts);

        footerView.setLoadMoreListener(new LoadMoreCallbacks(this));
        if (listView != null) listView.a(footerView);
    }

    private void saveScrollPosition() {
        Exist.b(Exist.a() ? 1 : 0);
        if (listView != null) {
            savedFirstPosition = listView.getFirstVisiblePosition();
            // The top of the first visible child is its pixel offset from the top of the list.
            // Without a child, the previous offset is kept; after a restore that value is -1, so
            // the next restore is skipped.
            if (listView.getChildAt(0) != null) {
                savedTopOffset = listView.getChildAt(0).getTop();
            }
        }

    }

    final void restoreScrollPosition() {
        Exist.b(Exist.a() ? 1 : 0);
        // Each save is used once, because both values go back to -1 after the call. For example, a
        // save of (12, -40) places row 12 with its top 40 pixels above the list edge, and a second
        // call then does nothing.
        if (savedFirstPosition != -1 && savedTopOffset != -1) {
            listView.setSelectionFromTop(savedFirstPosition, savedTopOffset);
        }
        savedFirstPosition = -1;
        savedTopOffset = -1;
    }

    void showErrorState(boolean isNetworkError) {
        Exist.b(Exist.a() ? 1 : 0);
        hideListAndShowError(isNetworkError, null);
    }

    void hideListAndShowError(boolean isNetworkError, String message) {
        Exist.b(Exist.a() ? 1 : 0);

        // The error view is made visible first because setErrorViewVisibility also looks it up on
        // first use, and configureErrorView needs it already set.
        setErrorViewVisibility(View.VISIBLE);
        configureErrorView(isNetworkError, message);
        listView.setVisibility(View.GONE);
    }

    final void showList() {
        Exist.b(Exist.a() ? 1 : 0);
        setErrorViewVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void setErrorViewVisibility(int viewVisibility) {
        Exist.b(Exist.a() ? 1 : 0);
        if (errorView == null && activity != null) {
            errorView = (TBErrorView) activity.findViewById(R.id.net_error_view);
        }
        if (errorView != null) {
            errorView.setVisibility(viewVisibility);
        }
    }


    /**
     * A network error gets the wifi icon, the retry button and a menu reset to (true, false).
     * Otherwise the empty-order texts, the form icon and the HomeClickListener4 button are used,
     * and the menu follows pageMeta. A null or empty message selects the default title string.
     */
    private void configureErrorView(boolean isNetworkError, String message) {
        if (isNetworkError) {
            errorView.setTitle(TextUtils.isEmpty(message) ? activity.getString(R.string.net_error_tips) : message);
            errorView.setSubTitle(activity.getString(R.string.net_error_subtips));
            errorView.setIconfont(activity.getString(R.string.uik_icon_wifi));
            errorView.a(TBErrorView.ButtonType.BUTTON_POSITIVE, activity.getString(R.string.net_error_button),
                    new RetryClickListener(this)
            );
            if(menuListener != null) {
                menuListener.updateMenuState(true,false);
            }
        } else {
            errorView.setTitle(TextUtils.isEmpty(message) ? activity.getString(R.string.order_no_order_tips) : message);
            errorView.setSubTitle(activity.getString(R.string.order_no_order_subtips));
            errorView.setIconfont(activity.getString(R.string.uik_icon_form));
            errorView.a(TBErrorView.ButtonType.BUTTON_POSITIVE, activity.getString(R.string.order_no_order_button),
                    new HomeClickListener4(this)
            );
            if(menuListener != null){
                if (pageMeta == null) {
                    menuListener.updateMenuState(true,false);
                } else {
                    menuListener.updateMenuState(pageMeta.showMenuApply, pageMeta.showTaobaoTab);
                }
            }
        }
    }

    /**
     * Despite its name, this asks the existing loader to load again without resetting it or
     * clearing rows; load-more and the limit dialog retry both use it. When rows exist, the scroll
     * position is saved so onSuccess can restore it before appending.
     */
    final void loadFirstPage() {
        Exist.b(Exist.a() ? 1 : 0);
        if (adapter != null && adapter.getCount() >0 ) {
            saveScrollPosition();
        }
        if (dataLoader == null) {
            dataLoader = new RefundOrderDataLoader(callback,activity);
        }
        // The force flag comes from the activity, not from a caller argument as it does in
        // refresh.
        dataLoader.loadData(activity.isForceRefresh());
    }

    /**
     * 清空已有数据后重新请求列表
     */
    public void refresh(boolean forceRefresh) {
        Exist.b(Exist.a() ? 1 : 0);
        // clearItems notifies the list, so it shows no rows until the new data is set.
        if (adapter != null && adapter.getCount() > 0) adapter.clearItems();
        // pages is cleared together with the rows, so updatePages indexes only groups from the new
        // load, and onSuccess takes its setItems path.
        pages.clear();
        // An existing loader is reset rather than replaced, so it keeps the same callback.
        if (dataLoader != null) dataLoader.reset();
                            else dataLoader = new RefundOrderDataLoader(callback, activity);
        dataLoader.loadData(forceRefresh);
    }

    /**
     * @param operateItems 修改的item
     */
    public void updatePages(List<ViewModules> operateItems, int index, String type) {
        // index is a flat row position across all groups in pages; a negative index, an empty type
        // or an empty pages list changes nothing.
        Exist.b(Exist.a() ? 1 : 0);
        //没有数据操作，返回
        if (index < 0 ||
                TextUtils.isEmpty(type) || pages.size() == 0){
            return;
        }

        //列表操作，数据更新
        int count = 0;
        for (int i = 0; i< pages.size(); i++) {
            // The upper bound is exclusive: with page sizes 3 and 2, index 2 selects page 0 and
            // index 3 selects page 1.
            if (index>= count && index < count + pages.get(i).size()) {
                // DELETE removes the whole group that holds the row, UPDATE replaces that group
                // with operateItems, and any other type leaves pages unchanged. With group sizes 2
                // and 4, index 5 skips group 0 (count becomes 2) and matches group 1.
                if (type.equals(RefundOperateHelper.UpdateUiType.DELETE.getLabel())) {
                    pages.remove(i);
                } else if (type.equals(RefundOperateHelper.UpdateUiType.UPDATE.getLabel())) {
                    pages.set(i, operateItems);
                }
                break;
            } else {
                count += pages.get(i).size();
            }
        }

        // Rows are always rebuilt from all of pages, even when no group matched because index was
        // past the end.
        adapter.setItems(RefundItemConverter.convert(pages));
    }


    /**
     * Returns true only when a shown limit dialog was dismissed, so the caller can tell that the
     * key was used.
     */
    public boolean handleKeyEvent(int hehe, KeyEvent keyEvent) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean ret = false;
        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
            ret = true;
        }
        return ret;
    }



}
