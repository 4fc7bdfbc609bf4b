/*
 * Connects a LoadMoreFooter's refresh and load-more gestures to OrderListPagerItem paging. A
 * refresh drops the paging state, clears the adapter, hides the batch bar and requests page 1,
 * while load more asks for the current page plus one. Whenever no request is sent, the footer's
 * loading state is ended directly so it does not keep spinning.
 */
package unnamed;

import android.view.View;

class OrderListLoadListener implements LoadMoreFooter.LoadMoreListener{

    final OrderListPagerItem owner;
    final LoadMoreFooter helper;

    OrderListLoadListener(OrderListPagerItem owner, LoadMoreFooter helper){
        this.owner = owner;
        this.helper = helper;
    }

    @Override
    public void onRefresh()
    {
        // Until a page has loaded, pageComponent is null, so a refresh during a pending reload
        // sends nothing and only the loading state is ended.
        if(owner.pageComponent != null) {
            // With pageComponent null, later onRefresh and onLoadMore calls only finish loading
            // until it is set again.
            owner.pageComponent = null;
            owner.adapter.clearData();
            if (owner.batchBar != null)
            {
                owner.batchBar.setBarVisibility(View.GONE);
            }
            owner.sendPageMessage(String.valueOf(1));
        }
        else
        {
            helper.finishLoading();
        }
    }

    @Override
    public void onLoadMore()
    {
        if (owner.pageComponent != null)
        {
            if (owner.pageComponent.hasNextPage() && owner.selectedInfo != null)
            {
                // E.g. current page 3 gives "4"; the 1L makes the sum a long before it is turned
                // into a string.
                owner.sendPageMessage(String.valueOf(owner.pageComponent.getCurrentPage() + 1L));
            }
            else
            {
                helper.finishLoading();
            }
        }
        else
        {
            helper.finishLoading();
        }
    }

}
