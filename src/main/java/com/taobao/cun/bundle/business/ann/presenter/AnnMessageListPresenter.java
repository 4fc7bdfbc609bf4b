/*
 * Loads announcement lists for one or more registered views and, when categories are enabled, the
 * category catalog. loadMessages serves page 1 from an encrypted cache file first, then requests
 * the list API. Every response with non-blank data reaches every view, and only page 1 responses
 * are written back to the cache. setChannel and setQueryParams change how later loadMessages calls
 * name the cache and build their requests.
 */
package com.taobao.cun.bundle.business.ann.presenter;

import com.taobao.cun.bundle.ann.AnnCategoryModel;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.AnnConstants;
import com.taobao.cun.bundle.business.ann.AnnJsonParser;
import com.taobao.cun.bundle.business.ann.AnnUtils;
import com.taobao.cun.bundle.business.ann.model.AnnCommonResponse;
import com.taobao.cun.bundle.business.ann.model.AnnNetWorkCallback;
import com.taobao.cun.bundle.business.ann.view.IAnnMessageListView;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnMessageListPresenter {
    private static final String LOG_TAG = AnnMessageListPresenter.class.getSimpleName();
    /**
     * Callbacks read this list when they fire, so a view added while a request is in flight still
     * receives its result, and a removed view does not.
     */
    private final List<IAnnMessageListView> views = new ArrayList<>();
    /**
     * Null until a catalog response arrives; until then, getCatalog falls back to the cached file.
     */
    private List<AnnCategoryModel> catalog = null;
    private Map<String, String> queryParams = new HashMap<>();
    private String channel = null;

    public AnnMessageListPresenter(IAnnMessageListView view) {
        views.add(view);
        // The catalog is requested right away only when categories are supported. Otherwise
        // getCatalog only ever sees the cached file.
        if (AnnConstants.SUPPORT_CATEGORY == true) {
            loadCatalog();
        }
    }

    public void setQueryParams(Map<String, String> commonParams) {
        this.queryParams = commonParams;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void addView(IAnnMessageListView view) {
        views.add(view);
    }

    public void removeView(IAnnMessageListView view) {
        views.remove(view);
    }

    public List<AnnCategoryModel> getCatalog() {
        // Once a response has set catalog, that field is returned. Before that, the cached file is
        // decrypted and parsed again on each call.
        return (catalog != null ? catalog : AnnJsonParser.parseCategoryList(AnnUtils.loadDecrypted(
            "ann_message_catalog")));
    }

    public void loadCatalog() {
        final String fileNameForCatalog = "ann_message_catalog";
        AnnNetWorkCallback callback = new AnnNetWorkCallback() {
            @Override
            public void onResponse(AnnCommonResponse response) {
                String catalogJson = AnnUtils.cacheResponse(fileNameForCatalog, response);
                // catalog is replaced with whatever the parser returns, and views are not notified
                // of the new catalog.
                catalog = AnnJsonParser.parseCategoryList(catalogJson);
            }

            @Override
            public void onFailure(ResponseMessage response) {
                // A catalog failure reaches the views through the same loadAnnMessageFailure used
                // for list failures.
                for (IAnnMessageListView view : views) {
                    view.loadAnnMessageFailure(response);
                }
            }
        };
        AnnUtils.requestApi(AnnConstants.API_CATEGORY_LIST, "1.0",
            new HashMap<String, Object>(), callback);
    }

    public void loadMessages(final int pageIndex, final String categoryCode) {
        String keyTempListFileTemp = "";
        // A non-blank channel takes over the cache key, so all categories of a channel share one
        // file, e.g. ann_message_list_news. Without a channel, the category code names the file.
        if (StringUtil.isNotBlank(channel)) {
            keyTempListFileTemp = "ann_message_list_" + channel;
        } else {
            keyTempListFileTemp = "ann_message_list_" + categoryCode;
        }
        final String fileNameForList = keyTempListFileTemp;

        // Only the first page is served from cache, and only when at least one view is registered.
        if (1 == pageIndex) {
            if (views.size() > 0) {
                String listJsonCached = AnnUtils.loadDecrypted(fileNameForList);
                List messageList = Collections.unmodifiableList(AnnJsonParser.parseMessageList(listJsonCached));
                for (IAnnMessageListView view : views) {
                    view.loadAnnMessageSuccess(true, messageList, AnnJsonParser.parseTotal(listJsonCached));
                }
            }
        }

        AnnNetWorkCallback callback = new AnnNetWorkCallback() {
            @Override
            public void onResponse(AnnCommonResponse response) {
                Logger.logDebug(LOG_TAG, "get resp : " + response);
                if (response != null && !StringUtil.isEmptyOrWhitespace(response.getData())) {
                    String listJson = response.getData();
                    // Only page 1 is written, so fetching later pages never overwrites the cached
                    // first page.
                    if (1 == pageIndex) {
                        AnnUtils.saveEncrypted(fileNameForList, listJson);
                    }
                    // The same unmodifiable list goes to every view, so no view can change the
                    // list the others receive.
                    List messageList = Collections.unmodifiableList(AnnJsonParser.parseMessageList(listJson));
                    for (IAnnMessageListView view : views) {
                        view.loadAnnMessageSuccess(false, messageList, AnnJsonParser.parseTotal(listJson));
                    }
                }
            }

            @Override
            public void onFailure(ResponseMessage response) {
                for (IAnnMessageListView view : views) {
                    view.loadAnnMessageFailure(response);
                }
            }
        };

        HashMap<String, Object> requestParams = new HashMap<>();
        // Request params are layered in order: user extras, then type, then queryParams, then
        // paging. Each later put replaces earlier keys, so queryParams can override extras and
        // type but not the paging values.
        Map<String, String> commonParams = BundlePlatform.getService(CommonUserService.class).getExtras();
        if (commonParams != null) {
            requestParams.putAll(commonParams);
        }


        if (AnnConstants.SUPPORT_CATEGORY) {
            requestParams.put("type", categoryCode);
        }
        if (queryParams != null && queryParams.size() != 0) {
            requestParams.putAll(queryParams);
            Logger.logVerbose(LOG_TAG, "queryParams = " + queryParams);
        }
        requestParams.put("pageIndex", pageIndex);
        // pageNum carries the same value as pageIndex, and pageSize is fixed at 10.
        requestParams.put("pageNum", pageIndex);
        requestParams.put("pageSize", 10);
        AnnUtils.requestApi(AnnConstants.API_MESSAGE_LIST, "1.0", requestParams, callback);
    }
}
