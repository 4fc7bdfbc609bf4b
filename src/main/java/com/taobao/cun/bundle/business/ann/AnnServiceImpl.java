/*
 * Loads one page of announcement messages for a category and reports it through AnnListCallback,
 * possibly twice. For the first page it first replays the locally cached, decrypted response with
 * the flag true and then requests the server. A first-page response with non-blank data overwrites
 * that cache and is reported with the flag false.
 */
package com.taobao.cun.bundle.business.ann;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.ann.AnnListCallback;
import com.taobao.cun.bundle.ann.AnnService;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.model.AnnCommonResponse;
import com.taobao.cun.bundle.business.ann.model.AnnNetWorkCallback;
import com.taobao.cun.bundle.business.ann.presenter.AnnMessageListPresenter;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnServiceImpl implements AnnService {

	private static final String TAG = AnnMessageListPresenter.class.getSimpleName();

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void loadMessages(final int pageIndex, String category, final AnnListCallback callback) {
		dex2jar2.update(dex2jar2.check() ? 1 : 0);
		// 缓存
		final String cacheKey = "ann_message_list_" + category;
		// 第一页, 读取缓存
		if (1 == pageIndex) {
			// The cache is keyed by category here and by user inside AnnUtils, so each user and
			// category pair has its own stored first page.
			String cache = AnnUtils.loadDecrypted(cacheKey);
			callback.onLoaded(true, Collections.unmodifiableList(AnnJsonParser.parseMessageList(cache)),
					AnnJsonParser.parseTotal(cache));
		}
		AnnNetWorkCallback mcallback = new AnnNetWorkCallback() {
			@Override
			public void onResponse(AnnCommonResponse response) {
				dex2jar2.update(dex2jar2.check() ? 1 : 0);
				Logger.logDebug(TAG, "get resp : " + response);
				// A null response or blank data returns without calling the callback at all, so
				// the caller receives neither onLoaded nor onFailure for it.
				if (response == null || StringUtil.isEmptyOrWhitespace(response.getData())) {
					return;
				}
				String result = response.getData();
				// 第一页, 存入缓存
				if (1 == pageIndex) {
					AnnUtils.saveEncrypted(cacheKey, result);
				}
				List msgs = Collections.unmodifiableList(AnnJsonParser.parseMessageList(result));
				callback.onLoaded(false, msgs, AnnJsonParser.parseTotal(result));
			}

			@Override
			public void onFailure(ResponseMessage response) {
				callback.onFailure(response);
			}
		};

		// 参数处理
		HashMap<String, Object> params = new HashMap<String, Object>();
		// User extras are copied in first, so the businessType and paging values below replace any
		// extras that use the same keys.
		Map<String, String> extraParams = BundlePlatform.getService(CommonUserService.class).getExtras();
		if (extraParams != null) {
			params.putAll(extraParams);
		}
		// 分类代码
		params.put("businessType", category);
		// 游标
		params.put("pageIndex", pageIndex);
		// The page number is sent under both pageIndex and pageNum, with a fixed page size of 10.
		params.put("pageNum", pageIndex);
		params.put("pageSize", 10);
		AnnUtils.requestApi(AnnConstants.API_MESSAGE_LIST, "1.0", params, mcallback);
	}

}
