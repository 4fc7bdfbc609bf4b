/*
 * An Android screen that shows one announcement message in detail. onCreate reads the message id
 * from the intent and asks AnnMessageDetailPresenter to load it. The presenter reports back
 * through onSuccess, onFailure and showTopTip. onSuccess fills the text views and rebuilds the
 * picture panel, adding one image view per usable image attachment plus one text view of clickable
 * file links. Tapping an image opens a photo preview of the whole image list. Tapping a file link
 * starts a file preview through a per-attachment span that owns its own progress dialog and cancel
 * handle.
 */
package com.taobao.cun.bundle.business.ann.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.cun.bundle.ann.MessageAttachment;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.business.ann.AnnConstants;
import com.taobao.cun.bundle.business.ann.AnnUtils;
import com.taobao.cun.bundle.business.ann.R;
import com.taobao.cun.bundle.business.ann.model.AnnMessageDetail;
import com.taobao.cun.bundle.business.ann.presenter.AnnMessageDetailPresenter;
import com.taobao.cun.bundle.foundation.media.Assist;
import com.taobao.cun.bundle.foundation.media.FileMediaService;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.callback.PreviewFileResultCallback;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.wrapper.CancelableWrapper;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TraceValueGetterAware;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.ui.tips.TopTipView;
import com.taobao.cun.ui.util.DrawableUtils;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;
import com.taobao.cun.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 村小二公告信息详情页
 */
@TrackAnnotation(pageName = "#NULLVALUE#", spm = "#NULLVALUE#")
public class AnnMessageDetailActivity extends Activity implements View.OnClickListener, IAnnMessageDetailView, TraceValueGetterAware
{
    private static final String TAG = AnnMessageDetailActivity.class.getSimpleName();
    /**
     * View.setTag(int, Object) accepts only resource ids as keys, so the image list and its index
     * are keyed by ids from R rather than plain constants.
     */
    private final static int TAG_KEY_CONTENTIMGS = R.id.biz_ann_id_anndetail_contentimgs;
    private final static int TAG_KEY_CONTENTIMGS_INDEX = R.id.biz_ann_id_anndetail_contentimgs_index;
    private TextView annTitle;
    private TextView annTime;
    private TextView annContent;
    private TextView annTitleDesc;
    private LinearLayout picPanelLayout;
    private ProgressDialog progressDialog = null;
    /**
     * The photo service is fetched once and used both to load thumbnails and to open the
     * full-screen preview.
     */
    private final PhotoMediaService mMediaService = BundlePlatform.getService(PhotoMediaService.class);
    private ScrollView contentView;
    private Handler handler;
    private AnnMessageDetailPresenter annMessageDetailPresenter;
    /**
     * Stays null unless the intent names a start source; only the value "startFromHome" changes
     * behaviour, in the right button, routing and onActivityResult.
     */
    private String startFrom = null;
    private TopTipView topTipView;

    /**
     * Builds the intent this screen expects; the id is stored under "msgId", the same key onCreate
     * reads.
     */
    public static Intent getIntent(Context context, String msgId)
    {
        Intent intent = new Intent(context, AnnMessageDetailActivity.class);
        intent.putExtra("msgId", msgId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_msg_ann_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackEvent();
            }
        });
        // Tints the back icon with the module theme colour so it matches the rest of the
        // announcement pages.
        DrawableUtils.setTintColor(findViewById(R.id.ann_back_icon), ContextCompat.getColor(this, AnnConstants.THEME_COLOR_RES));
        contentView = (ScrollView)findViewById(R.id.content_container);
        handler = new Handler(Looper.getMainLooper());
        // Shortly after creation, after the views have had a chance to lay out, the scroll view is
        // moved back to the top.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                contentView.scrollTo(0, 0);
            }
        }, 40);
        annTitle = (TextView)findViewById(R.id.ann_title);
        annTitleDesc = (TextView)findViewById(R.id.title_desc);
        annTime = (TextView)findViewById(R.id.ann_time);
        annContent = (TextView)findViewById(R.id.ann_content);
        picPanelLayout = (LinearLayout)findViewById(R.id.pic_panel);
        initTopTipView();

        // Ids below 1 are treated as invalid and close the screen with a toast before any
        // presenter is created.
        long msgId = AnnUtils.getLongExtra("msgId", getIntent());
        // The open event is traced before validation, so a rejected id such as 0 is still recorded
        // as "open_0".
        AnnUtils.traceSpmSimple(pageName(), "open_" + msgId);
        if (msgId < 1)
        {
            UIUtil.showShortToast(this, R.string.invalid_msg_id);
            finish();
        }
        else
        {
            // The presenter calls back into this activity as its view, so every text and panel
            // update happens in onSuccess, onFailure or showTopTip.
            annMessageDetailPresenter = new AnnMessageDetailPresenter(this);
            annMessageDetailPresenter.loadDetail(msgId);
            startFrom = AnnUtils.getStartFrom(getIntent());
            // The right-hand button is only shown and wired for launches from the home page.
            if ("startFromHome".equals(startFrom))
            {
                View rightTextBtn = findViewById(R.id.rightBtnTextView);
                rightTextBtn.setVisibility(View.VISIBLE);
                rightTextBtn.setOnClickListener(this);
            }
        }

    }

    private void initTopTipView()
    {
        topTipView = (TopTipView)findViewById(R.id.top_tip);
        topTipView.setTopTipViewCallback(new TopTipView.TopTipViewCallback()
        {
            @Override
            public void onTextClick()
            {

            }

            @Override
            public void onCloseClick()
            {
                // Closing the tip only hides it; showTopTip makes it visible again with new text.
                topTipView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An empty or null list adds nothing, so no "attachments" header appears.
     */
    private void addAttachmentsClickTextView(List<MessageAttachment> attachments)
    {
        if (attachments == null || attachments.size() == 0)
        {
            return;
        }
        TextView attachmentTextView = new TextView(this);
        attachmentTextView.setGravity(Gravity.START);
        attachmentTextView.setPadding(UIUtil.dpToPx(this, 8), 0, UIUtil.dpToPx(this, 8), 0);
        attachmentTextView.setTextColor(ContextCompat.getColor(this, R.color.common_text_color));
        // Link parsing plus LinkMovementMethod are needed for the spans set in bindlLinkClick to
        // receive taps.
        attachmentTextView.setAutoLinkMask(Linkify.ALL);// 启用超链接解析
        attachmentTextView.setMovementMethod(LinkMovementMethod.getInstance());// 开始超链接动作
        bindlLinkClick(attachmentTextView, attachments);
        picPanelLayout.addView(attachmentTextView);
    }

    /**
     * Renders every attachment as HTML, then lays a custom click span over each URL span so that
     * taps preview the file instead of opening a browser.
     */
    private void bindlLinkClick(TextView attachmentTextView, List<MessageAttachment> attachments)
    {
        StringBuilder htmlBuilder = new StringBuilder();
        // Entries are separated by two line breaks; for two attachments the HTML is the header,
        // entry 0, "<br/><br/>", then entry 1.
        htmlBuilder.append("<html>附件：<br/>");
        for (int i = 0; i < attachments.size(); i++)
        {
            if (i > 0)
            {
                htmlBuilder.append("<br/><br/>");
            }
            // The resource string is formatted with each attachment's size and name fields; the
            // link it contains is what produces the URL span matched below.
            htmlBuilder.append(getResources().getString(R.string.ann_detail_attachment_clickable_text, attachments.get(i).size, attachments.get(i).name));
        }
        htmlBuilder.append("</html>");
        Spanned spanned = Html.fromHtml(htmlBuilder.toString());
        // Text is set only when Html.fromHtml returns a SpannableStringBuilder; otherwise the view
        // stays empty.
        if (spanned instanceof SpannableStringBuilder)
        {
            SpannableStringBuilder stringBuilder = (SpannableStringBuilder)spanned;
            URLSpan[] spans = stringBuilder.getSpans(0, stringBuilder.length(), URLSpan.class);
            int spanLength = spans == null ? 0 : spans.length;
            for (int i = 0; i < spanLength; i++)
            {
                // Spans are paired with attachments by order, so the i-th link in the text opens
                // attachments.get(i).
                stringBuilder.setSpan(new AttachmentTextViewClickableSpan(attachments.get(i)), stringBuilder.getSpanStart(spans[i]),
                    stringBuilder.getSpanEnd(spans[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            attachmentTextView.setText(stringBuilder);
        }
    }

    /**
     * isFinished controls only whether the progress dialog is dismissed; the content is redrawn in
     * both cases.
     */
    @Override
    public void onSuccess(boolean isFinished, AnnMessageDetail annMessageDetail)
    {
        if (annMessageDetail == null)
        {
            Logger.logError(TAG, "invalid annMessageDetail");
            return;
        }
        annTitleDesc.setText(annMessageDetail.title);
        annTime.setText(annMessageDetail.startTime);
        // The description view is made visible only when there is non-blank text, so an empty
        // description leaves it in its layout state.
        if (StringUtil.containsNonWhitespace(annMessageDetail.description))
        {
            annContent.setVisibility(View.VISIBLE);
            annContent.setMovementMethod(LinkMovementMethod.getInstance());
            annContent.setText(annMessageDetail.description);
        }
        // Clearing first keeps repeated onSuccess calls from stacking duplicate images and link
        // views.
        if (picPanelLayout.getChildCount() > 0)
        {
            picPanelLayout.removeAllViews();
        }
        // 设置阅读内容，并清空之前的内容，避免重复存放
        if (annMessageDetail.imageAttachments != null && !annMessageDetail.imageAttachments.isEmpty())
        {
            int picNum = annMessageDetail.imageAttachments.size();
            for (int i = 0; i < picNum; i++)
            {
                MessageAttachment messageAttachment = annMessageDetail.imageAttachments.get(i);
                // Attachments whose size field is empty are skipped, but the loop index still tags
                // the kept views, so positions match the full list.
                String resourceId = messageAttachment.size;
                if (TextUtils.isEmpty(resourceId))
                {
                    continue;
                }
                ImageView imageView = new ImageView(this);
                imageView.setId(R.id.biz_ann_id_anndetail_imgview);
                // Each image view carries the whole attachment list and its own position, which
                // onClick reads back to open the preview.
                imageView.setTag(TAG_KEY_CONTENTIMGS, annMessageDetail.imageAttachments);
                imageView.setTag(TAG_KEY_CONTENTIMGS_INDEX, i);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                imageView.setOnClickListener(this);
                // Full width with wrap-content height, together with adjustViewBounds, lets each
                // image keep its aspect ratio in the panel.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                int padding10 = UIUtil.dpToPx(this, 10);
                params.setMargins(0, padding10, 0, padding10);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                picPanelLayout.addView(imageView, params);
                AnnUtils.displayAttachment(mMediaService, messageAttachment, imageView);
            }
        }
        // File links are added after the images, so they always appear at the bottom of the panel.
        addAttachmentsClickTextView(annMessageDetail.attachments);
        if (!isFinished)
        {
            UIUtil.dismissDialog(progressDialog);
        }
    }

    /**
     * A failed load dismisses any dialog and shows an error toast, leaving the views as they were.
     */
    @Override
    public void onFailure(ResponseMessage responseMessage)
    {
        UIUtil.dismissDialog(progressDialog);
        AnnUtils.showErrorToast(this, responseMessage);
    }

    /**
     * The tip text is the localized template with tipValue substituted.
     */
    @Override
    public void showTopTip(String tipValue)
    {
        String tipMsg = String.format(getString(R.string.change_org_for_ann_msg_tip), tipValue);
        if (topTipView != null)
        {
            topTipView.setVisibility(View.VISIBLE);
            topTipView.setText(tipMsg);
        }
    }

    /**
     * Both the back button and the back key report RESULT_OK to the caller before closing.
     */
    private void onBackEvent()
    {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Back is consumed here and returns true; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBackEvent();
        }
        else
        {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    /**
     * Handles two sources: the right-hand button, which routes to the message list, and the
     * dynamically added image views, which share one id.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.rightBtnTextView)
        {// 返回到公告消息列表
            // Builds "annmsg/list__onActivityResult", adding "?param_start_from=startFromHome"
            // when launched from home.
            String separatorFlag = "/";
            StringBuilder linkBuilder = new StringBuilder();
            linkBuilder.append("annmsg");
            linkBuilder.append(separatorFlag);
            linkBuilder.append("list__onActivityResult");
            if ("startFromHome".equals(startFrom))
            {
                linkBuilder.append("?param_start_from=");
                linkBuilder.append(startFrom);
            }
            BundlePlatform.route(AnnMessageDetailActivity.this, linkBuilder.toString());
        }
        else if (id == R.id.biz_ann_id_anndetail_imgview)
        {
            // The tag check guards against views that carry the image id but no list.
            Object object = v.getTag(TAG_KEY_CONTENTIMGS);
            if (!(object instanceof List<?>))
            {
                return;
            }
            List<MessageAttachment> annContentImgs = (List<MessageAttachment>)object;
            if (annContentImgs == null || annContentImgs.size() == 0)
            {
                return;
            }
            List<String> items = new ArrayList<String>();
            for (MessageAttachment item : annContentImgs)
            {
                // Every attachment in the list becomes a preview entry, including ones skipped
                // when building the panel, so tagged indexes line up.
                items.add(Assist.appendCustomKeyAndFileType(item.size, FileIdType.OSS, item.url));
            }
            int currentIndex = (Integer)v.getTag(TAG_KEY_CONTENTIMGS_INDEX);
            // Clamps the index into range: with 3 images, 5 becomes 2 and -1 becomes 0.
            currentIndex = currentIndex < 0 ? 0 : (currentIndex >= annContentImgs.size() ? (annContentImgs.size() - 1) : currentIndex);
            mMediaService.previewPhotoList(AnnMessageDetailActivity.this, items, currentIndex);
        }

    }

    /**
     * When launched from home, a cancelled result from the routed screen closes this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_CANCELED && "startFromHome".equals(startFrom))
        {
            finish();
        }
    }

    /**
     * pageName and spm supply the tracking values for this page; pageName also prefixes the open
     * trace in onCreate.
     */
    @Override
    public String pageName()
    {
        return AnnConstants.SPM_PAGE_NAME_ANN_DETAIL;
    }

    @Override
    public String spm()
    {
        return AnnConstants.SPM_ID_ANN_DETAIL;
    }

    /**
     * One span per attachment; it starts the preview and reacts to its callbacks with its own
     * progress dialog.
     */
    class AttachmentTextViewClickableSpan extends ClickableSpan implements DialogInterface.OnCancelListener, PreviewFileResultCallback
    {
        /**
         * Set in onReady so that cancelling the dialog can stop the running preview.
         */
        private CancelableWrapper cancelableWrapper;
        private ProgressDialog progressDialog;
        private final MessageAttachment attachment;

        private AttachmentTextViewClickableSpan(MessageAttachment attachment)
        {
            this.attachment = attachment;
        }

        /**
         * Sets the link colour and underline directly instead of taking the paint's default link
         * style.
         */
        @Override
        public void updateDrawState(TextPaint ds)
        {
            ds.setColor(ContextCompat.getColor(AnnMessageDetailActivity.this, R.color.hyperlink_color));
            ds.setUnderlineText(true);
        }

        /**
         * Hands the attachment's size, name and url to the file service with the OSS id type and
         * this span as callback.
         */
        @Override
        public void onClick(final View widget)
        {
            Log.d(TAG, attachment.name + "---" + attachment.url + "---" + attachment.type + "--->" + attachment.size);
            BundlePlatform.getService(FileMediaService.class).previewFile(AnnMessageDetailActivity.this, attachment.size, attachment.name, attachment.url, FileIdType.OSS, 0L, this);
        }

        /**
         * Closes the dialog if it is showing and shows the error message in a toast.
         */
        @Override
        public void onError(int code, String msg)
        {
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            Toast.makeText(AnnMessageDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
        }

        /**
         * Creates a cancelable horizontal progress bar from 0 to 100; cancelling it by back or an
         * outside touch triggers onCancel.
         */
        @Override
        public void onReady(CancelableWrapper cancelableWrapper)
        {
            this.cancelableWrapper = cancelableWrapper;
            progressDialog = new ProgressDialog(AnnMessageDetailActivity.this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setOnCancelListener(this);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();

        }

        /**
         * Uses the dialog created in onReady, so progress is expected only after onReady.
         */
        @Override
        public void onProgress(long current, long max)
        {
            if (max != 0)
            {
                // Float division keeps fractions: 512 of 2048 gives 0.25 times 100, which is 25,
                // where integer division would give 0.
                progressDialog.setProgress((int)((float)current / max * 100));
            }
        }

        /**
         * The dialog is dismissed when onStart is reported.
         */
        @Override
        public void onStart()
        {
            if (progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }

        /**
         * Forwards the dialog cancel to the preview handle, if onReady provided one.
         */
        @Override
        public void onCancel(DialogInterface dialog)
        {
            if (cancelableWrapper != null)
            {
                cancelableWrapper.cancel();
            }
        }
    }

}
