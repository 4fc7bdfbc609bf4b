/*
 * Renders a product title area: the title text with an optional leading logo, plus a share control
 * that shows either a gift image or a share icon and text. bindData resets sizes, stores the model
 * and calls showTitle, which posts a relayout message to the holder's own Handler; handleMessage
 * then shrinks the text and logo if ViewUtils.checkIntegrity rejects the title. A long press on
 * the title builds a popup on first use that offers copy title, share URL and share. Both share
 * paths post a ShareEvent and share one 500 ms debounce timestamp. createView must run before
 * bindData, because it assigns every view field.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.activity.BaseActivity;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.utils.SystemUtil;
import com.taobao.tao.detail.util.ViewUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.ShareUtils;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.event.title.ShareEvent;
import com.taobao.android.detail.sdk.vmodel.main.TitleViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

/**
 * 标题区
 */
public class TitleViewHolder extends DetailViewHolder<TitleViewModel> implements Handler.Callback {

    /**
     * Message code for the deferred size check; showTitle removes any pending copy before sending,
     * so at most one is queued.
     */
    private final static int MESSAGE_RELAYOUT_TITLE = 201;

    public TextView titleView;
    protected AliImageView logoView;
    public LinearLayout shareLayout;
    protected TIconFontTextView shareIconView;
    protected TextView shareTextView;
    protected AliImageView giftView;

    private TitleViewModel titleModel;

    /**
     * Shared by the title-bar share button and the popup share item, so a tap on one also
     * debounces the other.
     */
    private long lastShareClickTime = 0;

    /**
     * Built on the first long press and reused afterwards; its height is fixed at creation.
     */
    private PopupWindow popupWindow;
    private View popupView;

    private Handler handler;

    public TitleViewHolder(Context context) {
        super(context);
        // Handler(Callback) binds to the looper of the constructing thread, so handleMessage runs
        // on that thread.
        this.handler = new Handler(this);
    }

    public void showTitle(String title, String logoUrl) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);

            // 有logo时在标题前留出logo的位置
            if (TextUtils.isEmpty(logoUrl)) {
                logoView.setVisibility(View.GONE);
            } else {
                ImageLoaderCenter.getLoader(mContext).loadImage(logoView, logoUrl);
                // The reserved room is made of plain spaces, so its width follows the title font
                // size, which setTextAndLogoSize may change.
                title = "      " + title;
                logoView.setVisibility(View.VISIBLE);
            }
            titleView.setText(title);

            if (handler != null) {
                // Sending rather than checking directly defers the size check until after the
                // current work on the looper, so the new text can be laid out first.
                handler.removeMessages(MESSAGE_RELAYOUT_TITLE);
                handler.sendEmptyMessage(MESSAGE_RELAYOUT_TITLE);
            }
        }
    }

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Example at density 2: width 340 px, divider (int)(2 + 0.5) = 2 px, each row 96 px,
            // so the height is 2*2 + 3*96 = 292 px.
            int popViewWidth = (int) (170 * CommonUtils.screenDensity);
            int dividerHeight = (int) (1 * CommonUtils.screenDensity + 0.5);

            int popViewHeight = dividerHeight * 2 + 3 * (int) (48 * CommonUtils.screenDensity);
            // Despite its name, this value is passed as the vertical offset argument of
            // showAsDropDown.
            int xOffset = CommonUtils.dropDownOffset;

            if (popupWindow == null) {
                initPopupView();

                // Only checked when the popup is first created: two rows and one divider, so at
                // density 2 the height is 2 + 2*96 = 194 px.
                if (DetailUtils.shouldHideCopyUrl()) {
                    popViewHeight = dividerHeight + 2 * (int) (48 * CommonUtils.screenDensity);
                }

                popupWindow = new PopupWindow(popupView, popViewWidth, popViewHeight);
                // A non-null background lets the popup be dismissed by touching outside it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
            }

            // A long press toggles the popup, closing it if it is already open.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                popupWindow.setFocusable(false);
            } else {
                // Nothing is shown unless the context is a BaseActivity that is neither finishing
                // nor destroyed, since showing a popup over a dead window fails.
                if (mContext instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) mContext;
                    if (!activity.isFinishing() && !activity.destroyed()) {
                        // Centers the popup under the title: a 700 px title and a 340 px popup
                        // give an offset of 180; a title narrower than the popup gives a negative
                        // offset.
                        int startPosition = (titleView.getWidth() - popViewWidth) / 2;
                        popupWindow.showAsDropDown(titleView, startPosition, xOffset);

                        // Focus is turned on after showing, and update() applies the change to the
                        // window already on screen.
                        popupWindow.setFocusable(true);
                        popupWindow.update();
                    }
                }
            }

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };

    /**
     * Each of the three items dismisses the popup before acting, and popupWindow is assigned right
     * after this returns, so clicks always find it set.
     */
    private void initPopupView() {
        popupView = View.inflate(mContext, R.layout.detail_main_title_copypopup, null);

        View title = popupView.findViewById(R.id.detail_main_title_copy_title);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClick(TrackType.BUTTON, "CopyTitle");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow.setFocusable(false);
                }

                copyTitle();
            }
        });

        View url = popupView.findViewById(R.id.detail_main_title_copy_url);
        url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClick(TrackType.BUTTON, "CopyUrl");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow.setFocusable(false);
                }

                shareUrl();
            }
        });

        // Kept in step with the reduced popup height chosen on first creation.
        if (DetailUtils.shouldHideCopyUrl()) {
            url.setVisibility(View.GONE);
        }

        View about = popupView.findViewById(R.id.detail_main_title_pop_share);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtils.trackClick(TrackType.BUTTON, "GoodsTitleShare");

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow.setFocusable(false);
                }
                long current = System.currentTimeMillis();
                // A tap within 500 ms of the previous one is ignored but still updates the
                // timestamp, so taps every 300 ms are all ignored after the first.
                if (current - lastShareClickTime < 500) {
                    lastShareClickTime = current;
                    return;
                }
                lastShareClickTime = current;
                EventCenterCluster.post(mContext, new ShareEvent());
            }
        });
    }

    private void copyTitle() {
        // With no bound model or an empty title, nothing is copied and no toast appears.
        if (titleModel != null && !TextUtils.isEmpty(titleModel.title)) {
            SystemUtil.copyToClipboard(titleModel.title);
            CommonUtils.showToast(R.string.clipboard_copied);
        }
    }

    private void shareUrl() {
        if (titleModel != null && !TextUtils.isEmpty(titleModel.itemId)) {
            // The link is built from the item id plus the ttid query value; an empty item id skips
            // sharing entirely.
            String url = "http://item.shop.example/i" + titleModel.itemId + ".htm?sourceType=item&ttid=" + CommonUtils.getTtid();
            ShareUtils.share(mContext, titleModel.title, url);
        }
    }

    /**
     * Default sizes of 16 dp text and an 18 dp logo, restoring anything handleMessage shrank.
     */
    public void resetTextSize() {
        setTextAndLogoSize(16, 18);
    }

    @Override
    public View createView(Context context) {
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.detail_main_title, null);
        // Tags the root with the holder so code holding only the view can reach it.
        view.setTag(this);

        titleView = (TextView) view.findViewById(R.id.detail_main_title_text);
        logoView = (AliImageView) view.findViewById(R.id.detail_main_title_logo);
        titleView.setOnLongClickListener(longClickListener);

        shareLayout = (LinearLayout) view.findViewById(R.id.detail_main_title_share);
        shareIconView = (TIconFontTextView) view.findViewById(R.id.detail_main_title_share_icon);
        giftView = (AliImageView) view.findViewById(R.id.detail_main_show_gift);
        shareTextView = (TextView) view.findViewById(R.id.detail_main_title_share_text);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long current = System.currentTimeMillis();
                if (current - lastShareClickTime < 500) {
                    lastShareClickTime = current;
                    return;
                }
                lastShareClickTime = current;
                EventCenterCluster.post(mContext, new ShareEvent());
                TrackUtils.trackClick(TrackType.BUTTON, "TitleShare");
            }
        });

        return view;
    }

    @Override
    public void bindData(TitleViewModel model) {
        // Resetting first stops a shrink from a previous model carrying over to this bind.
        resetTextSize();
        this.titleModel = model;

        // titleModel is the argument here, so a null model fails at this line.
        showTitle(titleModel.title, titleModel.logoUrl);

        // A gift image replaces both the share icon and the share text.
        if (!TextUtils.isEmpty(model.giftPic)) {
            shareTextView.setVisibility(View.GONE);
            shareIconView.setVisibility(View.GONE);
            giftView.setVisibility(View.VISIBLE);
            ImageLoaderCenter.getLoader(mContext).loadImage(giftView, model.giftPic);
        } else {
            giftView.setVisibility(View.GONE);
            shareTextView.setVisibility(View.VISIBLE);
            shareIconView.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(model.shareText)) {
                //只有在不为空的时候进行初始化
                shareTextView.setText(model.shareText);

                // Types 1 to 3 choose the icon glyph and color, and only type 3 also colors the
                // text; any other type leaves the icon and colors as the layout or an earlier bind
                // set them.
                if (model.shareType == 1) {
                    shareIconView.setText(mContext.getString(R.string.taodetail_iconfont_share));
                    shareIconView.setTextColor(mContext.getResources().getColor(R.color.detail_title_share));
                } else if (model.shareType == 2) {
                    shareIconView.setText(mContext.getString(R.string.taodetail_iconfont_share_gift));
                    shareIconView.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                } else if (model.shareType == 3) {
                    shareIconView.setText(mContext.getString(R.string.taodetail_iconfont_share_present));
                    shareIconView.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                    shareTextView.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                }
                shareLayout.setContentDescription(model.shareText);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result = false;

        switch (msg.what) {
            case MESSAGE_RELAYOUT_TITLE:
                // The title is shrunk once, to 12 dp text and a 14 dp logo, and is not checked
                // again afterwards.
                if (!ViewUtils.checkIntegrity(titleView)) {
                    setTextAndLogoSize(12, 14);
                }
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    private void setTextAndLogoSize(int textSize, int logoSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // The cast requires the logo's parent to be a FrameLayout; the params are changed in
        // place, using dipToPx for the pixel sizes.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoView.getLayoutParams();
        if (params != null) {
            params.width = CommonUtils.dipToPx(logoSize);
            params.height = CommonUtils.dipToPx(logoSize);
        }
    }
}
