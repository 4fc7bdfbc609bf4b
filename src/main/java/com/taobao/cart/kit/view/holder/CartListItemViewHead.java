/*
 * Renders the cart's top banner for a tab component, choosing between an image banner and a text
 * banner and remembering the user's dismissals in CartPreferences. refreshView hands the tab's
 * BannerComponent to bindBanner. bindBanner shows the image banner when its URL is new or still
 * allowed; otherwise it calls checkBannerExpiry, which shows the text banner only if it was never
 * closed or was closed longer ago than the configured interval. showImageBanner and showTextBanner
 * each set bannerState, which onClick reads when the close button is tapped to decide which
 * preference to write.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cart.kit.R;
import com.taobao.cart.kit.utils.CartPreferences;
import com.taobao.cart.kit.utils.CartUtils;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.model.CartTabComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.biz.BannerComponent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CartListItemViewHead extends CartBaseViewHolder implements
        View.OnClickListener {
    private View bannerLayout;
    /**
     * Makes the banner impression track fire once per holder instance, whichever banner type is
     * shown first.
     */
    private boolean initialized = false;

    private ImageView bannerImage;
    private View showDetailView;
    private View textBannerView;
    private View divideView;
    private ImageView bannerIcon;
    private TextView activityText;
    private ImageButton closeButton;

    /**
     * Starts at 0 and is only changed by showImageBanner and showTextBanner, so after the expiry
     * check hides the layout it still holds the last banner type shown.
     */
    private int bannerState = 0; // 1,图片banner打开;2,文本banner打开;0,没有banner

    public CartListItemViewHead(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // Inflated with no parent, and every child is looked up before returning, so refreshView
        // and the show methods can use the fields without null checks.
        view = View.inflate(context, R.layout.cart_banner, null);
        initViews();
        return view;
    }

    @Override
    protected void refreshView() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        // A tab component whose banner is null leaves the layout's visibility untouched; only a
        // component of another type hides it.
        if (component instanceof CartTabComponent) {
            CartTabComponent tabComponent = (CartTabComponent) component;
            BannerComponent bannerComponent = tabComponent.getBannerComponent();
            if (bannerComponent != null) {
                bindBanner(bannerComponent);
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        bannerLayout = view.findViewById(R.id.layout_banner);// banner
        closeButton = (ImageButton) view.findViewById(R.id.imagebutton_close_banner);
        closeButton.setOnClickListener(this);
        textBannerView = view.findViewById(R.id.ll_text_banner_view);
        // The detail link and the divider are looked up inside the text banner container, not in
        // the whole view.
        showDetailView = textBannerView.findViewById(R.id.tv_banner_show_detail);
        showDetailView.setOnClickListener(this);
        divideView = textBannerView.findViewById(R.id.divide_view);
        bannerIcon = (ImageView) view.findViewById(R.id.iv_banner_icon);
        bannerImage = (ImageView) view.findViewById(R.id.imageview_banner);
        bannerImage.setOnClickListener(this);
        activityText = (TextView) view.findViewById(R.id.textview_cart_activity);
        activityText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        int id = v.getId();
        if (id == R.id.imagebutton_close_banner) {
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.GONE);

                if (bannerState == 1) { // 图片banner关闭,需要置一个标志位
                    CartPreferences.setImageBannerVisible(context, false);
                } else if (bannerState == 2) { // 文本banner关闭,需要置一个本地时间标志位
                    // The close time is stored as a local-time string in the same pattern that
                    // checkBannerExpiry parses, so the two patterns must stay identical.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = sdf.format(new Date());
                    CartPreferences.setTextBannerCloseTime(context, time);
                }
            }

            trackView(v, null);

        } else if (id == R.id.imageview_banner || id == R.id.textview_cart_activity || id == R.id.tv_banner_show_detail) {
            // showImageBanner and showTextBanner store the target URL as the view's tag; a missing
            // or empty tag makes the tap do nothing.
            String url = (String) v.getTag();
            if (!TextUtils.isEmpty(url)) {
                postEvent(v, 20017, url);
                trackView(v, null);
            }
        }
    }

    private void bindBanner(BannerComponent bannerComponent) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (bannerComponent == null) {
            return;
        }

        String imageURL = bannerComponent.getImageUrl();
        String previousImageUrl = CartPreferences.getBannerImageUrl(context);
        // A non-empty image URL that differs from the saved one (compared after trimming) counts
        // as a new banner and is shown and saved, whatever the image close flag says. For example,
        // with 'a.jpg' saved, an incoming ' b.jpg ' is shown and 'b.jpg' is saved.
        if (!TextUtils.isEmpty(imageURL) && !imageURL.trim().equals(previousImageUrl)) {
            bannerLayout.setVisibility(View.VISIBLE);
            CartPreferences.setBannerImageUrl(context, imageURL.trim());
            showImageBanner(imageURL, bannerComponent.getUrl());
        } else if (TextUtils.isEmpty(imageURL) || !CartPreferences.isImageBannerVisible(context)) {
            checkBannerExpiry(bannerComponent, CartPreferences.getTextBannerCloseTime(context));
        } else {
            showImageBanner(imageURL, bannerComponent.getUrl());
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    /*
     * 展示图片banner
     */
    private void showImageBanner(final String imageURL, final String clickURL) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (bannerImage != null) {
            if (!initialized) {
                trackView(bannerLayout, null);
                initialized = true;
            }
            ImageLoaderWrapper.loadImage(imageURL, bannerImage);
            // The view is resized against its current width, using dimensions that CartUtils
            // derives from the image URL.
            int[] sizes = CartUtils.getImageSize(imageURL);
            CartUtils.resizeImageView(bannerImage, bannerImage.getWidth(), sizes);

            bannerImage.setFocusable(true);
            bannerImage.setClickable(true);
            bannerImage.setOnClickListener(this);
            bannerImage.setTag(clickURL);
            bannerImage.setVisibility(View.VISIBLE);

            textBannerView.setVisibility(View.GONE); // 必须隐藏

            // Removes the close icon; showTextBanner puts it back when it switches to the text
            // banner.
            closeButton.setImageDrawable(null);

            bannerState = 1; // 设置bannerState
        }
    }

    /*
     * 检查banner是否过期
     */
    private void checkBannerExpiry(BannerComponent bannerComponent, String lastTime) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (bannerComponent == null) {
            return;
        }

        String url = bannerComponent.getUrl();
        String bannerIconURL = bannerComponent.getIconUrl();
        // The 24L makes the multiplication long; for example, 3 days gives 72 hours, which the
        // check below scales to 72 * 3600 * 1000 = 259,200,000 ms.
        long validity = bannerComponent.getIntervalDays() * 24L; // 时间间隔,hour
        String textBanner = bannerComponent.getText();

        // With no text there is nothing to fall back to, so the whole banner area is hidden.
        if (textBanner == null || textBanner.length() <= 0) {
            bannerLayout.setVisibility(View.GONE);
            return;
        }

        // The text banner was never closed, so it is shown without a time check.
        if (lastTime == null || lastTime.equals("")) {
            showTextBanner(textBanner, url, bannerIconURL);
            return;
        }

        Date lastDate = null;
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            lastDate = sdf.parse(lastTime);
            // Date.getTime returns milliseconds, so this difference and the threshold below are
            // both in milliseconds.
            long seconds = (currentDate.getTime() - lastDate.getTime());
            // With a 3-day interval, a banner closed 4 days ago is shown again and one closed 1
            // day ago stays hidden; an interval of 0 shows it as soon as any time has passed.
            if (seconds > (validity * 3600L * 1000L)) {
                showTextBanner(textBanner, url, bannerIconURL);
            } else {
                bannerLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A stored time that cannot be parsed hides the banner instead of showing it.
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /*
     * 展示文本banner
     */
    private void showTextBanner(final String bannerText, final String url, final String iconURL) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        if (!initialized) {
            trackView(bannerLayout, null);
            initialized = true;
        }
        bannerLayout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(iconURL)) {
            bannerIcon.setVisibility(View.GONE);
        } else {
            bannerIcon.setVisibility(View.VISIBLE);
            ImageLoaderWrapper.loadImage(iconURL, bannerIcon);
        }

        // Clearing and hiding the image view stops a reused holder from showing an earlier image
        // banner next to the text.
        bannerImage.setImageDrawable(null);
        bannerImage.setVisibility(View.GONE);

        closeButton.setImageResource(R.drawable.tb_icon_banner_close);

        textBannerView.setVisibility(View.VISIBLE);
        activityText.setText(bannerText);
        // Without a URL the detail link and divider are hidden, and the empty tag set below makes
        // onClick ignore taps on the text.
        if (TextUtils.isEmpty(url)) {
            divideView.setVisibility(View.GONE);
            showDetailView.setVisibility(View.GONE);
        } else {
            divideView.setVisibility(View.VISIBLE);
            showDetailView.setVisibility(View.VISIBLE);
        }

        showDetailView.setTag(url);
        activityText.setTag(url);

        bannerState = 2; // 设置bannerState
    }
}
