/*
 * Screen for writing and publishing a community post with a title, body, one category label,
 * optional topic tags and up to eight photos. onCreate builds the views, and initData then shows
 * cached categories and starts category and topic loads through CommunityPublishControl;
 * onCategoryListLoad and onTopicListLoad take loaded lists and refresh the label and topic views.
 * Photo picking and uploading go through PhotoMediaService, whose callbacks share photoBeans and
 * loadingDialog with the photo grid, where a placeholder bean at the end of photoBeans opens the
 * picker. The publish icon reruns checkPublish before publishPost packs all input into a
 * PostAddRequest, while the back key and the title back button both go through showBackDialog.
 */
package com.taobao.cun.bundle.community.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.control.CommunityPublishControl;
import com.taobao.cun.bundle.community.helper.CommunityStorageHelper;
import com.taobao.cun.bundle.community.helper.PublishModelHelper;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.mtop.response.model.CategoryModel;
import com.taobao.cun.bundle.community.mtop.response.model.TopicModel;
import com.taobao.cun.bundle.community.model.page.PublishInputPageModel;
import com.taobao.cun.bundle.community.mtop.request.PostAddRequest;
import com.taobao.cun.bundle.community.mtop.response.PostAddResponse;
import com.taobao.cun.bundle.community.ui.adapter.CommunityPhotoSelectAdapter;
import com.taobao.cun.bundle.community.ui.adapter.CommunityTopicAdapter;
import com.taobao.cun.bundle.community.ui.view.MyGirdView;
import com.taobao.cun.bundle.community.util.CommunityCommonUtil;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.bean.GetPhotoResult;
import com.taobao.cun.bundle.foundation.media.bean.UploadPhotoBean;
import com.taobao.cun.bundle.foundation.media.callback.CompleteResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.SelectPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.callback.UploadPhotoResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.GetPhotoResultType;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultListener;
import com.taobao.cun.bundle.foundation.media.listener.OnActivityResultRegListener;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.autoformat.AutoFormatFrameLayout;
import com.taobao.cun.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Tracking metadata for the page; every CommunityUtUtil trace call in this class uses the same
 * page name string.
 */
@TrackAnnotation(spm = "8201359", pageName = "Page_CunCommunityPublishPost")
public class CommunityPublishActivity extends FragmentActivity
        implements OnClickListener, OnItemClickListener, OnActivityResultRegListener {
    private static final String TAG = "CommunityPublishActivity";
    /**
     * Maximum number of photos in a post; the add placeholder counts toward photoBeans.size(), so
     * with fewer than eight photos the list holds the photos plus one add tile.
     */
    private static final int PHOTO_COUNT_LIMIT = 8;

    /**
     * Grid contents in display order: uploaded photos, followed by addPhotoBean while fewer than
     * PHOTO_COUNT_LIMIT photos are present.
     */
    private LinkedList<PhotoBean> photoBeans;
    /**
     * Progress dialog shared by the picker and upload callbacks; each end path dismisses it and
     * sets it to null so the next pick can create a fresh one.
     */
    private Dialog loadingDialog;
    /**
     * Set while the discard-confirmation dialog is open and reset to null by its buttons, which
     * keeps showBackDialog from opening a second one.
     */
    private Dialog backConfirmDialog;
    private MyUploadCallback uploadCallback;
    /**
     * Placeholder tile with no photoUrl whose URI points at the add-photo drawable; code tells it
     * apart from real photos by reference comparison.
     */
    private PhotoBean addPhotoBean;

    private CommunityPublishControl publishControl;
    private PublishModelHelper helper;
    /**
     * Snapshot of the current input, refilled by showBackDialog to decide whether leaving needs
     * confirmation.
     */
    private PublishInputPageModel inputModel;

    private TextTitleView textTitleView;
    private EditText postTitle, postContent;
    private MyGirdView photoSelectorLayout;
    private TextView locationView;
    private LinearLayout labelLayout;
    private AutoFormatFrameLayout topicLayout;
    private LinearLayout topicLayoutTitle;
    private ImageView rightImageView;

    private CommunityPhotoSelectAdapter communityPhotoSelectAdapter;
    private CommunityTopicAdapter communityTopicAdapter;

    /**
     * Listeners registered through addOnActivityResultListener; onActivityResult calls each one
     * and then drops those that ask to be removed.
     */
    private final List<OnActivityResultListener> mOnActivityResultListeners = new ArrayList<OnActivityResultListener>();
    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    Dialog publishSuccessDialog = null;

    private List<CategoryModel> categoryModels;
    /**
     * Locked category name from the launching intent's lockCategoryName extra; when set and
     * matched, only that category is offered.
     */
    public String categoryName = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registered listeners so none are held after the activity is destroyed.
        mOnActivityResultListeners.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_community_publish_activity);
        // Clears the window background drawable, leaving the layout to paint the screen
        // background.
        getWindow().setBackgroundDrawable(null);
        // The list, control, helper and callback must exist before initView and initData, which
        // use them through the adapter, labels and loads.
        photoBeans = new LinkedList<PhotoBean>();
        publishControl = new CommunityPublishControl(this);
        helper = new PublishModelHelper(this);
        inputModel = new PublishInputPageModel();

        uploadCallback = new MyUploadCallback();
        initView();
        initData();
    }

    public void initView() {
        textTitleView = (TextTitleView) findViewById(R.id.publish_title);
        rightImageView = textTitleView.getRightImageView();
        // The publish icon starts in its disabled look; the text watchers and onCategorySelected
        // switch it as checkPublish's answer changes.
        rightImageView.setImageResource(R.drawable.cmm_publish_un_icon);
        postTitle = (EditText) findViewById(R.id.post_title);
        postContent = (EditText) findViewById(R.id.post_content);
        photoSelectorLayout = (MyGirdView) findViewById(R.id.photo_selector);
        locationView = (TextView) findViewById(R.id.location_text);
        // The location label shows the current community name, which publishPost later sends
        // inside the extra info JSON.
        locationView.setText(CommunityInfoManager.getInstance().getCommunityName());
        labelLayout = (LinearLayout) findViewById(R.id.post_category);
        topicLayout = (AutoFormatFrameLayout) findViewById(R.id.post_topic);
        topicLayoutTitle = (LinearLayout) findViewById(R.id.post_topic_title);

        // This activity's onClick is only attached to the publish icon; the back button gets its
        // own listener.
        rightImageView.setOnClickListener(this);
        textTitleView.getLeftBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });

        communityPhotoSelectAdapter = new CommunityPhotoSelectAdapter(this);
        photoSelectorLayout.setAdapter(communityPhotoSelectAdapter);
        photoSelectorLayout.setOnItemClickListener(this);

        communityTopicAdapter = new CommunityTopicAdapter(this);
        topicLayout.setAdapter(communityTopicAdapter);

        initEditWatcher();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void initEditWatcher() {
        // Both fields rerun checkPublish without toasts on every change, so the publish icon
        // reflects whether title, content and a label are all present.
        postTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enableCheck = checkPublish(false);
                if (enableCheck) {
                    rightImageView.setImageResource(R.drawable.cmm_publish_icon);
                } else {
                    rightImageView.setImageResource(R.drawable.cmm_publish_un_icon);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        postContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enableCheck = checkPublish(false);
                if (enableCheck) {
                    rightImageView.setImageResource(R.drawable.cmm_publish_icon);
                } else {
                    rightImageView.setImageResource(R.drawable.cmm_publish_un_icon);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks, in order, a non-blank title, non-blank content and a selected label; only the first
     * missing item produces a toast, and only when showToast is true. Text made only of whitespace
     * counts as empty because of trim.
     */
    public boolean checkPublish(boolean showToast) {
        boolean canPublish = false;
        if (postTitle.getText() == null || postTitle.getText().toString().trim().length() == 0) {
            if (showToast) {
                UIHelper.showTypedToast(this, 3,
                        getString(R.string.community_publish_no_title));
            }
        } else if (postContent.getText() == null
                || postContent.getText().toString().trim().length() == 0) {
            if (showToast) {
                UIHelper.showTypedToast(this, 3,
                        getString(R.string.community_publish_no_content));
            }
        } else if (helper.getSelectedLabelText() == null) {
            if (showToast) {
                UIHelper.showTypedToast(this, 3,
                        getString(R.string.community_publish_no_label));
            }
        } else {
            canPublish = true;
        }

        return canPublish;
    }

    public void initData() {
        // The placeholder is added before anything else, so the grid starts with a single add
        // tile.
        addPhotoBean = new PhotoBean(null,
                CommunityCommonUtil.getResourceUri(R.drawable.cmm_add_photo_icon).toString());

        photoBeans.add(addPhotoBean);
        communityPhotoSelectAdapter.setPhotos(photoBeans);
        communityPhotoSelectAdapter.notifyDataSetChanged();

        Intent intent = this.getIntent();
        if (intent != null) {
            categoryName = intent.getStringExtra("lockCategoryName");
        }

        // Cached categories for the current community are filtered and drawn at once, before the
        // load below refreshes them.
        categoryModels = PublishModelHelper.filterCategories(CommunityStorageHelper
                .getCategoryList(publishControl.getCommunityId()));
        if (categoryModels != null) {
            // filteSelectCategory narrows the list to the locked category before helper draws the
            // labels.
            helper.showCategories(filteSelectCategory(categoryModels), labelLayout, categoryName);
        }

        // True when the cache gave null or an empty list, e.g. no stored categories yields true;
        // the flag is passed on to loadCategoryList.
        boolean shouldLoading = categoryModels == null || categoryModels.size() == 0;
        publishControl.loadCategoryList(shouldLoading);

        publishControl.loadTopicList();
    }

    public void publishPost() {
        // A null Editable is treated as empty text; no trimming happens here, so title and content
        // are sent exactly as typed.
        String title = (postTitle.getText() == null ? "" : postTitle.getText().toString());
        String content = (postContent.getText() == null ? "" : postContent.getText().toString());

        PostAddRequest postAdd = new PostAddRequest();
        postAdd.setCommunityId(CommunityInfoManager.getInstance().getCommunityId());
        // The category id comes from the label selected in helper; within this class publishPost
        // is only reached from onClick after checkPublish has required a label.
        postAdd.setCatId(helper.getSelectedTag());
        postAdd.setImages(getImages());
        // Type, template and content type are all sent as the string "0".
        postAdd.setType("0");
        postAdd.setTemplate("0");
        postAdd.setTitle(title);
        postAdd.setContent(content);
        // Extra info is a JSON object holding the shown community name, the community id and the
        // station id, serialized to a string.
        if (locationView.getText() != null) {
            JSONObject extraJson = new JSONObject();
            extraJson.put("community_name", locationView.getText().toString());
            extraJson.put("community_id", CommunityInfoManager.getInstance().getCommunityId());
            extraJson.put("station_id", publishControl.getStationId());
            postAdd.setExtraInfo(extraJson.toJSONString());
        }
        postAdd.setTags(communityTopicAdapter.getSelectedTopicName());
        postAdd.setContentType("0");

        publishControl.publishPost(postAdd);
    }

    /**
     * Builds a JSON array of objects with a url key from the real photos. Returns null when the
     * list is empty, when no photo qualifies, or when building the array throws; e.g. two uploaded
     * photos plus the placeholder give a two-element array.
     */
    public String getImages() {
        String images = null;
        if (photoBeans != null && photoBeans.size() != 0) {
            JSONArray array = new JSONArray();
            try {
                for (PhotoBean bean : photoBeans) {
                    // Skips the placeholder by reference and any bean that has no upload URL.
                    if (bean != addPhotoBean && bean.photoUrl != null) {
                        JSONObject obj = new JSONObject();
                        obj.put("url", bean.photoUrl);
                        array.add(obj);
                    }
                }
            } catch (Exception e) {
                Logger.logErrorWithThrowable(TAG, "json parse exception", e);
                // Any exception abandons the whole array rather than sending part of it.
                return null;
            }

            if (array.size() != 0) {
                images = array.toString();
            }
        }
        return images;
    }

    public void onTopicListLoad(List<TopicModel> list) {
        // A null or empty topic list hides both the topic grid and its heading.
        if (list == null || list.size() == 0) {
            topicLayout.setVisibility(View.GONE);
            topicLayoutTitle.setVisibility(View.GONE);
        } else {
            topicLayout.setVisibility(View.VISIBLE);
            topicLayoutTitle.setVisibility(View.VISIBLE);
            communityTopicAdapter.setTopics(list);
        }
    }

    public void onCategoryListLoad(List<CategoryModel> list) {
        // Finishes the screen only when the cache gave no category list at all and the loaded list
        // is also null or empty; once a cached list exists, the loaded list is shown even when
        // empty.
        if (categoryModels == null && (list == null || list.size() == 0)) {
            Logger.logError(TAG, "no category data");
            UIHelper.showTypedToast(this, 2,
                    getString(R.string.community_publish_params_error));
            finish();
        } else {
            helper.showCategories(filteSelectCategory(list), labelLayout, categoryName);
        }
    }

    // With a locked category name, keep only the matching category; without a match the list stays whole
    private List<CategoryModel> filteSelectCategory(List<CategoryModel> list) {
        // With no lock or a null list the input is returned as it is; e.g. lock "A" against
        // categories [A, B] yields [A], and against [B, C] yields [B, C].
        if (categoryName != null && list != null) {
            List<CategoryModel> tmp = new ArrayList<CategoryModel>();
            for (CategoryModel model : list) {
                if (categoryName.equals(model.name)) {
                    tmp.add(model);
                    return tmp;
                }
            }
        }
        return list;
    }

    /**
     * Records the chosen label name in a trace, then refreshes the publish icon the same way the
     * text watchers do.
     */
    public void onCategorySelected() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("name", helper.getSelectedLabelText());
        CommunityUtUtil.sendTraceWithParams("Page_CunCommunityPublishPost", "SelectCategory",
                maps);

        boolean enableCheck = this.checkPublish(false);
        if (enableCheck) {
            rightImageView.setImageResource(R.drawable.cmm_publish_icon);
        } else {
            rightImageView.setImageResource(R.drawable.cmm_publish_un_icon);
        }
    }

    public void onPublishSuccess(final PostAddResponse.PostAddResponseAction action) {
        // Without an action, a success toast is shown and the screen closes.
        if (action == null) {
            UIHelper.showTypedToast(this, 4,
                    getString(R.string.community_publish_publish_success));
            finish();
        } else {
            // The dialog's cancel button just closes the screen; its confirm button routes to
            // action.url first and then closes.
            publishSuccessDialog = UIHelper.showConfirmDialog(this, action.title, action.content,
                    action.cancel, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (publishSuccessDialog != null) {
                                publishSuccessDialog.dismiss();
                            }
                            CommunityPublishActivity.this.finish();
                        }

                    }, action.confirm, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (publishSuccessDialog != null) {
                                publishSuccessDialog.dismiss();
                            }
                            BundlePlatform.route(CommunityPublishActivity.this, action.url);
                            CommunityPublishActivity.this.finish();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // The trace is sent on every tap, even when validation then fails; checkPublish(true)
        // shows a toast for the first missing field.
        CommunityUtUtil.sendTrace("Page_CunCommunityPublishPost", "Publish");
        boolean canPublish = this.checkPublish(true);
        if (canPublish)
            publishPost();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every listener sees the result first; removal runs afterwards, from the end backwards,
        // so removing index i does not shift indices still to be checked.
        for (OnActivityResultListener listener : mOnActivityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }

        for (int i = mOnActivityResultListeners.size() - 1; i >= 0; i--) {
            if (mOnActivityResultListeners.get(i).isNeedRemoveAfterInvoke()) {
                mOnActivityResultListeners.remove(i);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommunityUtUtil.sendTrace("Page_CunCommunityPublishPost", "AddPhoto");

        int size = photoBeans.size();
        Logger.logVerbose(TAG, "position = " + position + ",size = " + size);

        // Only the last tile, and only while it is the placeholder, opens the picker; a tap on any
        // other tile removes that photo.
        if (position == size - 1 && photoBeans.contains(addPhotoBean)) {
            hiddenKeyboard();

            final PhotoMediaService photoMediaService = BundlePlatform
                    .getService(PhotoMediaService.class);
            // Remaining slots: size includes the placeholder, so with 3 tiles (2 photos plus add)
            // the picker allows 8 - (3 - 1) = 6 more photos.
            int num = PHOTO_COUNT_LIMIT - (size - 1);
            photoMediaService.selectPhoto(this, num, null, new SelectPhotoResultCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                    // The progress dialog appears when picking ends and stays up through the
                    // upload; the null check stops a second dialog from stacking.
                    if (loadingDialog == null) {
                        loadingDialog = UIHelper.showProgressDialog(CommunityPublishActivity.this,
                                "", "loading", null);
                    }
                }

                @Override
                public void onSuccess3(List<String> list, int i, int h) {
                    // Nothing picked just closes the dialog; otherwise the chosen paths go to
                    // uploadPhotos with the shared uploadCallback, whose success path adds the
                    // tiles.
                    if (list == null || list.size() == 0) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    } else {
                        Logger.logVerbose(TAG, list.toString());
                        photoMediaService.uploadPhotos(list, "cuntao_space", uploadCallback);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.logVerbose(TAG, "fail,errmsg = " + s);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
            });
        } else {
            // A full list of eight photos has no placeholder, so removing one re-adds it at the
            // end; e.g. tapping position 3 of 8 photos leaves 7 photos plus the add tile.
            if (photoBeans.size() == PHOTO_COUNT_LIMIT && !photoBeans.contains(addPhotoBean)) {
                photoBeans.remove(position);
                photoBeans.add(addPhotoBean);
            } else {
                photoBeans.remove(position);
            }
            communityPhotoSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the discard check runs instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.showBackDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showBackDialog() {
        // Fills inputModel from the form and lets isEmpty decide: an empty form finishes at once,
        // anything else asks for confirmation. The image JSON from getImages is stored in the
        // location field.
        String title = (postTitle.getText() == null ? "" : postTitle.getText().toString());
        String content = (postContent.getText() == null ? "" : postContent.getText().toString());
        inputModel.title = title;
        inputModel.content = content;
        inputModel.tags = helper.getSelectedTag();
        inputModel.extra = communityTopicAdapter.getSelectedTopicName();
        inputModel.location = this.getImages();
        if (inputModel.isEmpty()) {
            Logger.logVerbose(TAG, "input null");
            CommunityUtUtil.sendTrace("Page_CunCommunityPublishPost", "Cancel");
            finish();
        } else {
            // Repeated back presses while the dialog is open do nothing, since the field stays set
            // until one of its buttons clears it.
            if (backConfirmDialog == null) {
                backConfirmDialog = UIHelper.showConfirmDialog(this, "",
                        getString(R.string.community_publish_back_confirm_content),
                        getString(R.string.community_publish_back_confirm_cancel),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (backConfirmDialog != null) {
                                    backConfirmDialog.dismiss();
                                    backConfirmDialog = null;
                                }
                            }
                        },
                        getString(R.string.community_publish_back_confirm_ok),
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommunityUtUtil.sendTrace("Page_CunCommunityPublishPost", "Cancel");
                                if (backConfirmDialog != null) {
                                    backConfirmDialog.dismiss();
                                    backConfirmDialog = null;
                                }
                                finish();
                            }
                        });
            }
        }
    }

    public void hiddenKeyboard() {
        InputMethodManager imm = (InputMethodManager) CommunityPublishActivity.this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard of the focused view's window before the photo picker opens.
        imm.hideSoftInputFromWindow(CommunityPublishActivity.this.getCurrentFocus().getWindowToken(),
                0);
    }

    /**
     * One grid tile: photoUrl is the uploaded name that getImages sends, photoUriPath is the local
     * URI the grid shows.
     */
    public class PhotoBean {
        public String photoUrl;
        public String photoUriPath;

        public PhotoBean(String url, String uri) {
            photoUrl = url;
            photoUriPath = uri;
        }

        @Override
        public String toString() {
            return String.format("[PhotoBean]{photoUrl = %s,PhotoUriPath = %s}", photoUrl,
                    photoUriPath);
        }
    }

    @Override
    public void addOnActivityResultListener(OnActivityResultListener listener) {
        // Lets photo components receive activity results; each listener stays registered until it
        // reports isNeedRemoveAfterInvoke after a result.
        mOnActivityResultListeners.add(listener);
    }

    /**
     * Upload listener reused across picks; start and progress are only logged, while the error,
     * partial and success paths all close the progress dialog.
     */
    class MyUploadCallback implements UploadPhotoResultCallback {

        @Override
        public void onStart(int totleCount) {
            Logger.logVerbose(TAG, "onStartUpload,mTotleCount = " + totleCount);
        }

        @Override
        public void onProgress(int success, int fail, int remail) {
            Logger.logVerbose(TAG,
                    "success=" + success + ",fail = " + fail + ",remail=" + remail);
        }

        @Override
        public void onError(String s, int i, String s1) {
            Logger.logError(TAG, "upload fail, s = " + s + ", i = " + i + ", s1 = " + s1);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        @Override
        public void onPartialSuccess(List<UploadPhotoBean> list, List<String> list1,
                List<String> list2) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

        @Override
        public void onSuccess(List<UploadPhotoBean> uploadPhotoBeans, List<String> list) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            // For each uploaded photo, a file-path result at a square size of 34 converted by
            // UIHelper.toPixels is requested, and a tile is added when it arrives.
            if (uploadPhotoBeans != null && uploadPhotoBeans.size() != 0) {
                final PhotoMediaService photoMediaService = BundlePlatform
                        .getService(PhotoMediaService.class);
                int sizeLen = UIHelper.toPixels(34, getResources());
                final PhotoSize size = new PhotoSize(sizeLen, sizeLen);
                for (final UploadPhotoBean uploadBean : uploadPhotoBeans) {
                    Logger.logVerbose(TAG, "onCompleteUpload,list = " + uploadBean.getName());
                    photoMediaService.getPhoto(uploadBean.getPath(), null, size,
                            GetPhotoResultType.combine(new GetPhotoResultType[]{GetPhotoResultType.FILEPATH}),
                            false, new CompleteResultCallback() {
                                @Override
                                public void onComplete(Object o) {
                                    handlePhotoResult((GetPhotoResult) o);
                                }

                                public void handlePhotoResult(GetPhotoResult mResult) {
                                    if (mResult == null) {
                                        Logger.logError(TAG, "mResult is null");
                                        return;
                                    }

                                    // A failed file-path lookup is only logged and adds no tile.
                                    if (!mResult.getFilePathResult().success) {
                                        Logger.logWarn(TAG, "get fail");
                                    } else {
                                        Logger.logVerbose(TAG, "filePath = " + mResult.getFilePathResult());
                                        File saveFile = new File((String) mResult.getFilePathResult().data);
                                        String fileUri = Uri.fromFile(saveFile).toString();
                                        // The upload name becomes photoUrl for publishing, and the
                                        // local file URI is what the grid shows.
                                        PhotoBean twPhotoBean = new PhotoBean(uploadBean.getName(),
                                                fileUri);
                                        // The trailing placeholder is removed, then put back only
                                        // while fewer than seven photos precede the new one; e.g.
                                        // with 7 photos the new one becomes the eighth and the add
                                        // tile stays gone, while with 3 photos the result is 4
                                        // photos plus the add tile.
                                        photoBeans.removeLast();
                                        if (photoBeans.size() >= PHOTO_COUNT_LIMIT - 1) {
                                            photoBeans.add(twPhotoBean);
                                        } else {
                                            photoBeans.add(twPhotoBean);
                                            photoBeans.add(addPhotoBean);
                                        }
                                        communityPhotoSelectAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                }
            }
        }
    }
}
