/*
 * Loads one announcement's detail for a view in two passes. It first hands the view whatever was
 * cached on disk for that id, then requests the detail API. On success it caches the new text,
 * checks the user's area against the targets and passes the fresh detail on. The view's onSuccess
 * gets true for the cached result and false for the network result, and failures go to onFailure.
 * The area check runs only when CHECK_PERSON_AREA_MATCH is set and shows a top tip naming the
 * targets when none of them matches.
 */
package com.taobao.cun.bundle.business.ann.presenter;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.AnnConstants;
import com.taobao.cun.bundle.business.ann.AnnJsonParser;
import com.taobao.cun.bundle.business.ann.AnnUtils;
import com.taobao.cun.bundle.business.ann.model.AnnCommonResponse;
import com.taobao.cun.bundle.business.ann.model.AnnMessageDetail;
import com.taobao.cun.bundle.business.ann.model.AnnNetWorkCallback;
import com.taobao.cun.bundle.business.ann.model.AnnTarget;
import com.taobao.cun.bundle.business.ann.view.IAnnMessageDetailView;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.user.CommonUserService;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AnnMessageDetailPresenter {
    private static final String LOG_TAG = AnnMessageDetailPresenter.class.getSimpleName();
    private IAnnMessageDetailView view;

    public AnnMessageDetailPresenter(IAnnMessageDetailView view) {
        this.view = view;
    }

    public void loadDetail(long messageId) {
        // The cache file name includes the id, so each announcement has its own cached copy, e.g.
        // message_main_detail_42.
        final String fileNameForList = "message_main_detail_" + messageId;
        if (view != null) {
            // The view gets the cached parse result on every call, before any request is sent,
            // whatever AnnJsonParser returns when nothing was cached.
            AnnMessageDetail cachedDetail = AnnJsonParser.parseMessageDetail(AnnUtils.loadDecrypted(fileNameForList));
            view.onSuccess(true, cachedDetail);
        }
        AnnNetWorkCallback callback = new AnnNetWorkCallback() {
            @Override
            public void onResponse(AnnCommonResponse response) {
                // The text returned by cacheResponse is what gets parsed. When it is blank, the
                // view is told neither of success nor of failure.
                String detailJson = AnnUtils.cacheResponse(fileNameForList, response);
                if (!StringUtil.isEmptyOrWhitespace(detailJson)) {
                    AnnMessageDetail freshDetail = AnnJsonParser.parseMessageDetail(detailJson);
                    if (freshDetail != null && view != null) {
                        // The area tip is shown before the fresh detail is delivered.
                        showTargetsTip(freshDetail);
                        view.onSuccess(false, freshDetail);
                    }
                }
            }

            @Override
            public void onFailure(ResponseMessage response) {
                if (view != null) {
                    view.onFailure(response);
                }
            }
        };
        HashMap<String, Object> requestParams = new HashMap<>();
        // The user's extras form the base of the request. noticeId is put after putAll, so it
        // replaces any extra of the same name.
        Map<String, String> commonParams = BundlePlatform.getService(CommonUserService.class).getExtras();
        if (commonParams != null) {
            requestParams.putAll(commonParams);
        }
        requestParams.put("noticeId", messageId);
        AnnUtils.requestApi(AnnConstants.API_MESSAGE_DETAIL, "1.0", requestParams, callback);
    }

    private void showTargetsTip(AnnMessageDetail annMessageDetail) {
        if (annMessageDetail == null) {
            Logger.logError(LOG_TAG, "invalid annMessageDetail");
            return;
        }
        if (AnnConstants.CHECK_PERSON_AREA_MATCH) {
            Map<String, String> currentAreaInfo = BundlePlatform.getService(CommonUserService.class).getExtras();
            // fullPathId is split on "/" and blank pieces are dropped, so "/1/12/123" gives {1,
            // 12, 123}. A target at any level of that path counts as a match.
            if (currentAreaInfo != null && currentAreaInfo.containsKey("fullPathId")) {
                String fullPathId = currentAreaInfo.get("fullPathId");
                String[] orgInfo = fullPathId.split("/");
                if (orgInfo != null && orgInfo.length >= 1) {
                    Set<String> filterSet = new HashSet<>();
                    for (String org : orgInfo) {
                        if (StringUtil.containsNonWhitespace(org)) {
                            filterSet.add(org);
                        }
                    }
                    if (filterSet.isEmpty()) {
                        Logger.logError(LOG_TAG, "3. invalid org info");
                        return;
                    }
                    boolean match = false;
                    StringBuilder stringBuilder = new StringBuilder();
                    // The loop stops at the first target whose orgId is in the set, and names are
                    // appended only for targets checked before that. The tip therefore shows the
                    // full list only when nothing matches. For example, targets A(5) and B(7) with
                    // path /1/2 give "A, B".
                    for (int i = 0; i < annMessageDetail.targets.size(); i++) {
                        AnnTarget cuntaoOrgObj = annMessageDetail.targets.get(i);
                        if (cuntaoOrgObj == null) {
                            Logger.logError(LOG_TAG, "invalid cuntaoOrgObj");
                            continue;
                        }
                        if (filterSet.contains(cuntaoOrgObj.orgId)) {
                            match = true;
                            break;
                        }
                        stringBuilder.append(cuntaoOrgObj.orgName);
                        if (i < annMessageDetail.targets.size() - 1) {
                            stringBuilder.append(", ");
                        }
                    }
                    if (!match) {
                        //提示地址不匹配
                        view.showTopTip(stringBuilder.toString());
                    }
                } else {
                    Logger.logError(LOG_TAG, "2. invalid org info");
                }
            } else {
                Logger.logError(LOG_TAG, "invalid currentAreaInfo for load detail ann [" + annMessageDetail.id + "]");
            }
        }
    }
}
