/*
 * Presenter callback for one order-list request. It drives the controller's loading, empty and
 * error views and its per-page load-more footers. The request kind is set by listType: "1" uses
 * the full loading view and records timings, and any other value uses the current page's footer.
 * On success it appends the resolved cells to the adapter, posts the page message and asks for the
 * next page. On error it shows an error in place of the list or over it, depending on whether the
 * adapter already holds items.
 */
package unnamed;

import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.template.BasicInfo;
import com.taobao.order.ui.common.AbsFragment;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

import pnf.this_.object.does.not.Exist;

class ListLoadCallback extends OrderPresenter {

    final OrderListPagerItem controller;
    final String listType;
    ListLoadCallback(OrderListPagerItem controller ,AbsFragment absfg, final String listType){
        super(absfg);
        this.controller = controller;
        this.listType = listType;
    }

    /**
     * Hides the footer of the current page and closes the limit dialog. The position is checked
     * first because getLoadHelpers(...).get would fail for an index outside the helper list.
     */
    @Override
    public void onError(BasicInfo basicinfo, MtopResponse mtopResponse){
        Exist.b(Exist.a() ? 1 : 0);
        if(OrderListPagerItem.isValidPosition(controller ,OrderListPagerItem.getCurrentPosition(controller)))
            ((LoadMoreFooter)OrderListPagerItem.getLoadHelpers(controller).get(OrderListPagerItem.getCurrentPosition(controller))).hide();
        fragment.setLimitDialogVisiable(false);
    }


    /**
     * Clears the empty state before loading. For listType "1" the fragment-wide loading view is
     * shown; otherwise only the current page's footer is shown, if the position is valid.
     */
    @Override
    public void onStart(){
        Exist.b(Exist.a() ? 1 : 0);
        OrderListPagerItem.showEmpty(controller, false);
        if(listType.equals("1"))
            fragment.setLoadingViewVisiable(true);
        else
        if(OrderListPagerItem.isValidPosition(controller ,OrderListPagerItem.getCurrentPosition(controller)))
            ((LoadMoreFooter)OrderListPagerItem.getLoadHelpers(controller).get(OrderListPagerItem.getCurrentPosition(controller))).show();
    }


    /**
     * Chooses the branch by the adapter state before these items are added. If the adapter already
     * holds rows, the new page is appended even when it is empty, so a short final page never
     * switches the list to the empty state. Only a first response that resolves to null or no
     * cells shows the empty view. Every branch stores the page component at the end.
     */
    @Override
    public void onSuccess(BasicInfo basicinfo, MtopResponse mtopResponse, List list, PageComponent pagecomponent){
        Exist.b(Exist.a() ? 1 : 0);

        if(listType.equals("1")){
            OrderMonitor.recordUiRenderTime(OrderMonitor.orderListPageName, OrderMonitor.netTimeMeasure);
        }

        if(OrderListPagerItem.isValidPosition(controller ,OrderListPagerItem.getCurrentPosition(controller)))
            ((LoadMoreFooter)OrderListPagerItem.getLoadHelpers(controller).get(OrderListPagerItem.getCurrentPosition(controller))).hide();
        // Raw items are turned into cells here; the result may be null or empty, which the
        // branches below handle.
        List<Cell> list1 = ItemTypeResolver.resolve(list);
        if(OrderListPagerItem.getAdapter(controller).getCount() > 0){
            OrderListPagerItem.showEmpty(controller, false);
            if(listType.equals("1")){
                OrderMonitor.recordNetTime(OrderMonitor.orderListPageName, OrderMonitor.uiRenderMeasure);
            }
            OrderListPagerItem.getAdapter(controller).addItems(list1);
            OrderListPagerItem.sendPageMessage(controller ,listType);
            OrderListPagerItem.loadNextPage(controller);
        } else
        if(list1 == null || list1.size() == 0){
            OrderListPagerItem.showEmpty(controller, true);
            OrderListPagerItem.showError(controller, false, null);
        } else {
            OrderListPagerItem.showEmpty(controller, false);
            if(listType.equals("1")){
                OrderMonitor.recordNetTime(OrderMonitor.orderListPageName, OrderMonitor.uiRenderMeasure);
            }
            OrderListPagerItem.getAdapter(controller).addItems(list1);
            OrderListPagerItem.sendPageMessage(controller ,listType);
            OrderListPagerItem.loadNextPage(controller);
        }
        OrderListPagerItem.setPageComponent(controller, pagecomponent);
    }

    /**
     * A session-invalid response takes precedence and opens the limit dialog. Otherwise an empty
     * adapter gets the empty view plus a friendly error text. A list that already has rows stays
     * visible and only shows the error message.
     */
    @Override
    protected void showResponseError(BasicInfo basicinfo, MtopResponse mtopResponse){
        Exist.b(Exist.a() ? 1 : 0);
        if(OrderListPagerItem.isValidPosition(controller ,OrderListPagerItem.getCurrentPosition(controller)))
            ((LoadMoreFooter)OrderListPagerItem.getLoadHelpers(controller).get(OrderListPagerItem.getCurrentPosition(controller))).hide();

        if(MtopResponseHelper.isSessionInvalid(mtopResponse))
            fragment.setLimitDialogVisiable(true);
        else
        if(OrderListPagerItem.getAdapter(controller).getCount() == 0){
            OrderListPagerItem.showEmpty(controller, true);
            OrderListPagerItem.showError(controller, true, MtopResponseHelper.getFriendlyErrorMessage(mtopResponse));
        } else
        if(OrderListPagerItem.getAdapter(controller).getCount() > 0){
            OrderListPagerItem.showEmpty(controller, false);
            MtopResponseHelper.showErrorMessage(mtopResponse);
        }
    }
}
