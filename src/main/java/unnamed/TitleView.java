/*
 * Renders a product title cell: bindData passes an ItemInfoComponent to renderTitle, which resets
 * sizes, sets the title with an optional leading logo, and shows either a gift image or a share
 * icon with a label. Each title change queues a message to the cell's own Handler, and
 * handleMessage shrinks the title and logo when the text does not fit. A long press opens a popup
 * whose rows call back into copyTitle and copyUrl or post a share event. The popup, its view and
 * the share-tap time are package fields read and written by those listener classes.
 */
package unnamed;

import android.content.Context;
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
import com.taobao.uikit.extend.feature.view.TIconFontTextView;
import com.taobao.android.detail.kit.R;

public class TitleView extends BaseCell implements Handler.Callback {

    protected TextView titleText;
    protected AliImageView logoView;
    protected AliImageView giftView;
    protected LinearLayout shareLayout;
    protected TIconFontTextView shareIcon;
    protected TextView shareText;
    private Handler handler;
    private ItemInfoComponent titleData;
    /**
     * Stays null until createCopyPopup runs on the first long press; copyPopup then wraps it.
     */
    View popupView;
    PopupWindow copyPopup;
    /**
     * Time in milliseconds of the last tap on either share control, compared by both share
     * listeners against a 500 ms window.
     */
    long lastShareClickTime = 0;

    @Override
    protected void bindData(BaseComponentModel component) {
        renderTitle((ItemInfoComponent) component);
    }

    public TitleView(Context context) {
        super(context);

        // With the view as callback, messages sent here run handleMessage on the thread that
        // created the cell.
        handler = new Handler(this);
    }

    public void setTitle(String titleStr, String imageUrl) {
        if (TextUtils.isEmpty(titleStr)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(imageUrl)) {
                logoView.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance(mContext).loadImage(logoView, imageUrl);
                // leading spaces leave room for the logo in front of the title
                titleStr = "      " + titleStr;
                logoView.setVisibility(View.VISIBLE);
            }
            titleText.setText(titleStr);
            if (handler != null) {
                // Dropping any queued 201 first keeps only one fit check pending when the title is
                // set repeatedly; the check runs on a later pass of the message loop, not inside
                // this call.
                handler.removeMessages(201);
                handler.sendEmptyMessage(201);
            }
        }
    }


    private View.OnLongClickListener longClickListener = new TitleLongClickListener(this);

    /**
     * Called by TitleLongClickListener before it wraps popupView in the PopupWindow; each row gets
     * a listener that calls back into this view.
     */
    final void createCopyPopup() {
        popupView = View.inflate(mContext, R.layout.detail_main_title_copypopup, null);

        View title = popupView.findViewById(R.id.detail_main_title_copy_title);
        title.setOnClickListener(new CopyTitleClickListener(this));
        View url = popupView.findViewById(R.id.detail_main_title_copy_url);
        url.setOnClickListener(new CopyUrlClickListener(this));
        // Hiding the URL row is why TitleLongClickListener sizes the popup for two rows in this
        // case.
        if (DeviceUtil.isTmallApp()) {
            url.setVisibility(View.GONE);
        }

        popupView.findViewById(R.id.detail_main_title_pop_share).setOnClickListener(new GoodsTitleShareClickListener(this));

    }

    final void copyTitle() {
        // Nothing is copied and no toast appears when no data is bound or the title is empty.
        if (titleData != null && !TextUtils.isEmpty(titleData.title)) {
            ClipboardHelper.copyToClipboard(titleData.title);
            UiUtils.showToastRes(R.string.clipboard_copied);
        }
    }

    final void copyUrl() {
        if (titleData != null && !TextUtils.isEmpty(titleData.itemId)) {
            // The link is built from the item id, with the app version as the last query value.
            String url = "http://a.m.shop.example/i" + titleData.itemId + ".htm?sourceType=item&ttid=" + UiUtils.getAppVersion();
            ClipboardHelper.copyToClipboard(url);
            UiUtils.showToastRes(R.string.clipboard_copied);
        }

    }

    public void resetSizes() {
        // Default sizes are 16dp title text and an 18dp square logo; handleMessage may drop them
        // to 12 and 14.
        applySizes(16, 18);
    }

    @Override
    protected View createView(Context context) {
        LinearLayout view = (LinearLayout) View.inflate(mContext, R.layout.detail_main_title, null);
        view.setTag(this);
        titleText = (TextView) view.findViewById(R.id.detail_main_title_text);
        logoView = (AliImageView) view.findViewById(R.id.detail_main_title_logo);

        titleText.setOnLongClickListener(longClickListener);

        shareLayout = (LinearLayout) view.findViewById(R.id.detail_main_title_share);
        shareIcon = (TIconFontTextView) view.findViewById(R.id.detail_main_title_share_icon);
        giftView = (AliImageView) view.findViewById(R.id.detail_main_show_gift);
        shareText = (TextView) view.findViewById(R.id.detail_main_title_share_text);
        shareLayout.setOnClickListener(new TitleShareClickListener(this));
        return view;
    }

    protected void renderTitle(ItemInfoComponent titlecomponent) {
        // Resetting first stops a title shrunk during an earlier bind from keeping the small size.
        resetSizes();
        this.titleData = titlecomponent;
        setTitle(this.titleData.title, this.titleData.titleLogoUrl);
        // A gift image replaces the share icon and label entirely; only without one are the icon
        // and label shown.
        if (!TextUtils.isEmpty(titlecomponent.giftImageUrl)) {
            shareText.setVisibility(View.GONE);
            shareIcon.setVisibility(View.GONE);
            giftView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance(mContext).loadImage(giftView, titlecomponent.giftImageUrl);
        } else {
            giftView.setVisibility(View.GONE);
            shareText.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titlecomponent.shareText)) {
                shareText.setText(titlecomponent.shareText);

                // Types other than 1, 2 or 3 leave the icon's glyph and colour unchanged, and only
                // type 3 also turns the label orange.
                if (titlecomponent.shareIconType == 1) {
                    shareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share));
                    shareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_title_share));
                } else if (titlecomponent.shareIconType == 2) {
                    shareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share_gift));
                    shareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                } else if (titlecomponent.shareIconType == 3) {
                    shareIcon.setText(mContext.getString(R.string.taodetail_iconfont_share_present));
                    shareIcon.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                    shareText.setTextColor(mContext.getResources().getColor(R.color.detail_orange));
                }
                shareLayout.setContentDescription(titlecomponent.shareText);
            }
        }
    }


    @Override
    public boolean handleMessage(Message msg) {

        boolean ret = false;
        switch (msg.what) {
            // Only message 201 is reported as handled; any other message returns false.
            case 201:
                // shrink the title when it does not fit
                if (!ViewUtils.isTextNotEllipsized(titleText)) {
                    // Nothing here restores the larger sizes when the text fits; only resetSizes,
                    // called from renderTitle, does that.
                    applySizes(12, 14);
                }
                ret = true;
                break;
        }
        return ret;
    }

    private void applySizes(int titlesize, int logosize) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titlesize);
        // The cast requires the logo's parent to be a FrameLayout; when params exist, the new
        // square size is written into them in place.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoView.getLayoutParams();
        if (params != null) {
            params.width = UiUtils.dpToPx(logosize);
            params.height = UiUtils.dpToPx(logosize);
        }

    }
}
