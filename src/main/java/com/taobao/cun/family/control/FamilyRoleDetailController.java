/*
 * Drives the role detail screen: it loads relative tags, saves and deletes one FamilyRoleModel
 * through FamilyProxy, and receives each reply as the request callback. The fragment is held
 * through the weak-reference base, so replies first check getTarget() and drop the result if the
 * fragment is gone. Each request closes the previous progress dialog and opens a new one, so
 * loadingDialog names at most one open dialog. onSuccess and onFailure close it before routing by
 * request code to the fragment's onTagsResponse, onSaveResponse or onDeleteResponse.
 */
package com.taobao.cun.family.control;

import android.app.Dialog;
import android.util.LruCache;

import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.family.model.FamilyRoleModel;
import com.taobao.cun.family.mtop.FamilyProxy;
import com.taobao.cun.family.mtop.RoleModifyResponse;
import com.taobao.cun.family.mtop.RoleTagResponse;
import com.taobao.cun.family.ui.fragment.FamilyRoleDetailFragment;
import com.taobao.cun.family.util.DataUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

public class FamilyRoleDetailController extends WeakReferenceApiCallback<FamilyRoleDetailFragment> {

    /**
     * Android LruCache with default sizing counts entries, so at most 15 role-type and birthday
     * combinations are kept, and the least recently used is dropped first.
     */
    private LruCache<String, ArrayList<String>> tagCache = new LruCache<String, ArrayList<String>>(15);

    /**
     * saveRole sends this model's current fields, and onSuccess writes a newly created id back
     * into it.
     */
    private FamilyRoleModel model;

    private Dialog loadingDialog;

    public FamilyRoleDetailController(FamilyRoleDetailFragment target, FamilyRoleModel model) {
        super(target);
        this.model = model;
    }

    public void loadTags() {
        if (getTarget() != null) {
            String cacheKey = buildTagCacheKey();
            ArrayList<String> items = tagCache.get(cacheKey);
            // A cached but empty list counts as a miss, so an empty server answer is asked for
            // again next time.
            if (items != null && items.size() > 0) {
                getTarget().onTagsResponse(items);
            } else {
                dismissLoading();
                // The cache key travels with the request as extra data and comes back as data[0]
                // in onSuccess, so the reply is stored under the key that was current when it was
                // sent.
                ApiExecutor executor = FamilyProxy.getRelativeTags(REQ_QUERY_TAGS, this,
                    model.roleTypeId, model.birthday, cacheKey);
                loadingDialog = UIHelper.showProgressDialog(getTarget().getActivity(), executor);
            }
        }
    }

    public void saveRole() {
        dismissLoading();
        ApiExecutor executor = FamilyProxy.saveRole(REQ_SAVE_ROLE, this,
            DataUtil.buildRoleRequest(model));
        loadingDialog = UIHelper.showProgressDialog(getTarget().getActivity(), executor);
    }

    public void deleteRole() {
        // Without an id there is nothing to delete on the server, so the call does nothing and no
        // callback follows.
        if (!StringUtil.isEmptyOrWhitespace(model.id)) {
            dismissLoading();
            ApiExecutor executor = FamilyProxy.deleteRole(REQ_DELETE_ROLE, this, model.id);
            loadingDialog = UIHelper.showProgressDialog(getTarget().getActivity(), executor);
        }
    }

    public void cancelRequest() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Example: roleTypeId 2 gives a key of "2#" followed by whatever emptyIfBlank returns for the
     * birthday.
     */
    private String buildTagCacheKey() {
        return model.roleTypeId + "#" + StringUtil.emptyIfBlank(model.birthday);
    }

    @Override
    public void onPrepare(int requestCode, ApiExecutor executor) {
    }

    @Override
    public void onSuccess(int requestCode, Object outDo, Object... data) {
        dismissLoading();
        FamilyRoleDetailFragment fragment = getTarget();
        if (fragment != null) {
            switch (requestCode) {
                case REQ_QUERY_TAGS:
                    RoleTagResponse tagResponse = (RoleTagResponse) outDo;
                    String requestKey = (String) data[0];
                    RoleTagResponse.Data tagData = tagResponse.getData();
                    if (tagData != null && tagData.result != null) {
                        tagCache.put(requestKey, new ArrayList<String>(tagData.result));
                    }
                    // Looks up the key for the model's current role type and birthday, not
                    // requestKey: if the user changed either while the request ran, the fragment
                    // gets the tags cached for the new pair, or an empty list when none are cached
                    // yet.
                    ArrayList<String> tags = tagCache.get(buildTagCacheKey());
                    
                    if (tags == null) {
                        tags = new ArrayList<String>();
                    }
                    fragment.onTagsResponse(tags);
                    break;
                case REQ_SAVE_ROLE:
                    RoleModifyResponse modifyResponse = (RoleModifyResponse) outDo;
                    RoleModifyResponse.Data modifyData = modifyResponse.getData();
                    // An empty id means this save went to the add API; adopting the returned id
                    // makes the next saveRole use update and lets deleteRole run.
                    if (StringUtil.isEmptyOrWhitespace(model.id)
                        && StringUtil.containsNonWhitespace(modifyData.result)) {
                        model.id = modifyData.result;
                    }
                    // Success is an empty errorCode; the code is passed on either way.
                    fragment.onSaveResponse(
                        StringUtil.isEmptyOrWhitespace(modifyData.errorCode), modifyData.errorCode);
                    break;
                case REQ_DELETE_ROLE:
                    modifyResponse = (RoleModifyResponse) outDo;
                    modifyData = modifyResponse.getData();
                    fragment.onDeleteResponse(
                        StringUtil.isEmptyOrWhitespace(modifyData.errorCode), modifyData.errorCode);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(int requestCode, ResponseMessage mtopResponse) {
        dismissLoading();
        FamilyRoleDetailFragment fragment = getTarget();
        if (fragment != null) {
            // The response message is shown before routing, whatever the request code.
            MessageHelper.getInstance().showResponseWithFlag(fragment.getActivity(), mtopResponse,
                true);
            switch (requestCode) {
                case REQ_QUERY_TAGS:
                    // null, unlike the empty list onSuccess sends, tells the fragment the tag
                    // query failed.
                    fragment.onTagsResponse(null);
                    break;
                case REQ_SAVE_ROLE:
                    fragment.onSaveResponse(false, mtopResponse.getErrorCode());
                    break;
                case REQ_DELETE_ROLE:
                    fragment.onDeleteResponse(false, mtopResponse.getErrorCode());
                    break;
            }
        }
    }

    /**
     * These codes route replies in onSuccess and onFailure, so they must stay distinct.
     */
    private static final int REQ_QUERY_TAGS = 0x1;
    private static final int REQ_SAVE_ROLE = 0x2;
    private static final int REQ_DELETE_ROLE = 0x3;
}
