/*
 * Runs a paged product search by keyword: an incoming message sets the keyword and searches from
 * offset 0, loadNextPage asks for more, and SearchService results are passed to the fragment. The
 * fragment is held by a strong reference, and the constructor registers on the default EventBus,
 * which unregister undoes. offset is stepped by loadNextPage and then replaced with a value taken
 * from the page data of each successful result.
 */
package com.taobao.cun.bundle.agriculture.control;

import com.taobao.cun.bundle.agriculture.AgricultureConstants;
import com.taobao.cun.bundle.agriculture.message.AgricultureProductMessage;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureProductCategorysHeaderHolderModel;
import com.taobao.cun.bundle.agriculture.ui.fragment.AgricultureProductFragment;
import com.taobao.cun.bundle.agriculture.util.AgricultureDynamicJumpUtil;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.search.ISearchCallBack;
import com.taobao.cun.bundle.search.SearchService;
import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class AgricultureProductController implements MessageReceiver, ISearchCallBack<Result> {
	/**
	 * Set to 0 by applyKeyword and raised by 1 in loadNextPage, then set on success to currentPage
	 * × pageSize; for example, page 2 with a size of 10 gives 20.
	 */
	private long offset;
	/**
	 * Keeps its previous value when a result arrives without page data.
	 */
	private boolean hasNextPage = true;
	private String keyword;
	/**
	 * Keeps the last non-blank rn received, so a result with a blank rn does not clear it.
	 */
	private String lastRn;
	AgricultureProductFragment fragment;

	@Override
	public void onMessage(Message message) {
		// The message must be an AgricultureProductMessage, because any other type would fail the
		// cast.
		applyKeyword((AgricultureProductMessage)message);
	}

	public AgricultureProductController(AgricultureProductFragment fragment) {
		this.fragment = fragment;
		EventBus.getDefault().register(this);
	}

	/**
	 * The model is created with the number of category rows, and each row fills one item: column 0
	 * gives the name and column 1 gives the code.
	 */
	public ComponentDataWrapper buildCategoryHeader(boolean hasSelection){
		AgricultureProductCategorysHeaderHolderModel model = new AgricultureProductCategorysHeaderHolderModel(
			AgricultureConstants.categoryItems.length);
		model.hasSelection = hasSelection;
		for (int i = 0; i < AgricultureConstants.categoryItems.length; i++) {
			AgricultureProductCategorysHeaderHolderModel.Item item = model.items.get(i);
			item.name = AgricultureConstants.categoryItems[i][0];
			item.code = AgricultureConstants.categoryItems[i][1];
		}
		return ModelHelper.wrapData(model);
	}

	/**
	 * The page size is fixed at 10 and the extra parameters are empty; requestType is 0 for a new
	 * keyword and 1 for the next page, and it comes back in onSuccess or onError.
	 */
	public void search(int requestType) {
		SearchService service = BundlePlatform.getService(SearchService.class);

		HashMap<String, String> params = new HashMap<String, String>();

		service.search(requestType, null, keyword, null, null, null, offset, 10L, null, null,
			null, params, this);

	}

	public void loadNextPage() {
		offset++;
		search(1);
	}

	/**
	 * The message's productId is used as the search keyword, and the offset goes back to 0 before
	 * searching.
	 */
	public void applyKeyword(AgricultureProductMessage object){
		keyword = object.productId;
		offset = 0;
		search(0);
	}

	/**
	 * The fragment is told of the failure with null, and the failure is traced the same way for
	 * every request type.
	 */
	@Override
	public void onError(int requestType) {
		fragment.onLoadDataFail(null);
		switch (requestType){
			default:
				AgricultureUtUtil.traceFail("ProductList", null, "101", null);
				break;
		}
	}

	@Override
	public void onSuccess(int requestType, Result searchResult) {
		AgricultureUtUtil.traceSuccess("ProductList", null);
		fragment.stopLoadMore();
		lastRn = StringUtil.isNotBlank(searchResult.rn)?searchResult.rn:lastRn;
		List<Result.Item> itemList = searchResult.itemList;
		Result.Page page = searchResult.page;
		if( page != null){
			// A result for the first page resets the header before the new list is shown.
			if(page.currentPage==1){
				fragment.resetHeader();
			}
			offset = page.currentPage * page.pageSize;
			// For example, totalPage 3 and currentPage 3 give false, so noMoreDate is called.
			hasNextPage = page.totalPage>page.currentPage;
			if(!hasNextPage) {
				fragment.noMoreDate();
			}
		}
		// The item list is passed on as received, together with the current hasNextPage.
		fragment.updateProducupdateProductListtList(itemList, hasNextPage);
	}

	/**
	 * Only clicks from the product banner are handled, and only while a fragment is set.
	 */
	public void onEventMainThread(DynamicComponentMessage message) {
		if (fragment == null){
			return;
		}
		if(message.bizName == null){
			return;
		}
		if (!"agriculture_product_banner".equals(message.bizName)){
			return;
		}
		AgricultureDynamicJumpUtil.jumpTo(message, fragment.getContext(), "Page_CunAgricultureProduct");
	}

	/**
	 * Stops EventBus delivery but leaves the fragment reference in place.
	 */
	public void unregister(){
		EventBus.getDefault().unregister(this);
	}

}
