/*
 * Builds the shop rating rows of the detail page: the constructor inflates a LinearLayout into the
 * given container, and bindViewModel, when handed a ShopInfoViewModel, clears that layout and adds
 * one TextView per rating entry. Each row's text comes from buildDsrText, which colours the score
 * by its level and appends a one-character badge drawn as a background image with white text
 * painted over it. Colours are read once from the application resources in the constructor and
 * reused for every row.
 */
package com.taobao.android.detail.kit.view.widget.main;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopInfoViewModel;

/**
 * 详情店铺DSR的View
 */
public class ShopDSRView {


    /**
     * Looked up inside dsrLayout at construction; renderShopInfo hides it only when there is no
     * rating list to show.
     */
    private View infoView;// DSR信息区域
    private ViewGroup container;// 外部容器
    private Application application;

    private int lowBgColor;// "低"的背景色
    private int highBgColor;// "高"的背景色
    private int whiteColor;// 角标文字颜色
    private LinearLayout dsrLayout;

    /**
     * Shared by every badge span of every instance; the size is 11 in density-independent units
     * because the second argument is true.
     */
    private static final AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(11, true);

    public ShopDSRView(ViewGroup container) {
        this.container = container;
        // The application context, not the container's context, is used for resources and for
        // inflating both the layout and each row.
        this.application = DetailAdapterManager.getAppAdapter().getApplication();

        lowBgColor = application.getResources().getColor(R.color.detail_shop_low_bg);
        highBgColor = application.getResources().getColor(R.color.detail_shop_high_bg);
        whiteColor = application.getResources().getColor(R.color.detail_white);

        // 填充店铺的View
        dsrLayout = (LinearLayout) LayoutInflater.from(application).inflate(R.layout.detail_main_shop_dsr, null);
        // Attached right away, so the container holds the rating layout even before any model is
        // bound.
        this.container.addView(dsrLayout);

        infoView = dsrLayout.findViewById(R.id.detail_main_seller_dsr_info);
    }

    public void setContainerVisibility(int visibility) {
        container.setVisibility(visibility);
    }


    /**
     * 渲染DSR信息
     */
    private void renderShopInfo(ShopInfoViewModel shopViewModel) {
        TextView shopDsrView;
        // Clears rows from an earlier bind so that rebinding replaces rather than appends; with a
        // null model or list the layout is left empty.
        dsrLayout.removeAllViews();
        if (shopViewModel != null && shopViewModel.dsrInfoList != null) {
            for (SellerNode.ShopDsrInfo shopDsrInfo : shopViewModel.dsrInfoList) {
                // Each entry is looked up again by its key through the view model, so the rendered
                // title, content and level come from getDsrInfo rather than from the iterated
                // element.
                SellerNode.ShopDsrInfo shopDSRInfo = shopViewModel.getDsrInfo(shopDsrInfo.key);
                shopDsrView = (TextView) LayoutInflater.from(application).inflate(R.layout.detail_main_shop_dsr_item,
                        null);
                shopDsrView.setText(buildDsrText(shopDSRInfo.title, shopDSRInfo.content, shopDSRInfo.level));
                dsrLayout.addView(shopDsrView);
            }
        } else {
            if (infoView != null) {
                infoView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 组装DSR显示的文本
     *
     * @param title   前面的主体文本
     * @param content 数值内容
     * @param level   -1 "低" 1 "高" 其他 "平"
     */
    private SpannableString buildDsrText(String title, String content, int level) {
        // Level -1 gives the green badge background and lowBgColor; 1 and every other value share
        // the plain badge background and highBgColor, differing only in the badge character.
        String cornerContent;
        int color;
        int imageRes;

        try {
            if (level == -1) {// 低
                cornerContent = "低";
                imageRes = R.drawable.detail_shop_hl_green_bg;
                color = lowBgColor;
            } else if (level == 1) {// 高
                cornerContent = "高";
                imageRes = R.drawable.detail_shop_hl_bg;
                color = highBgColor;
            } else {// 平
                cornerContent = "平";
                imageRes = R.drawable.detail_shop_hl_bg;
                color = highBgColor;
            }
        } catch (Exception ex) {
            cornerContent = "";
            imageRes = R.drawable.detail_shop_hl_bg;
            content = "--";
            color = highBgColor;
        }
        SpannableString spannableString = null;
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // Example: title "描述", content "4.8", level 1 gives "描述 4.8高"; the padded title has length
        // 3, so the score colour covers [3, 6) and both badge spans cover [6, 7).
        title = title + " ";// 增加一个空格
        if (TextUtils.isEmpty(cornerContent)) {
            spannableString = new SpannableString(title + content);
            int titleLength = title.length();
            spannableString.setSpan(span, titleLength, titleLength + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(title + content + cornerContent);
            int titleLength = title.length();
            int contentLength = content.length();
            spannableString.setSpan(span,
                    titleLength,
                    titleLength + contentLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int length = titleLength + contentLength;
            int imageLength = cornerContent.length();
            Drawable drawable = application.getResources().getDrawable(imageRes);
            // The badge image is a fixed square sized from CommonUtils, independent of the text
            // size.
            drawable.setBounds(0, 0, CommonUtils.cornerIconSize, CommonUtils.cornerIconSize);
            // The size span and the image span cover the same character, so the white character
            // painted over the image is drawn with the 11dp text size.
            spannableString.setSpan(smallSizeSpan, length, length + imageLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Copied into a final local so the anonymous span can read it in draw.
            final String cornerContentTemp = cornerContent;
            // 角标背景图上再绘制白色文字
            spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM) {
                private int translateX;
                private int translateY;
                private int textOffsetX;
                private int textOffsetY;

                {
                    translateX = 0;
                    translateY = 0;
                    // Shifts the white character 1.5dp right of the image's left edge, converted
                    // through the screen density; both translate offsets stay zero.
                    textOffsetX = (int) (CommonUtils.screenDensity * 1.5);
                    textOffsetY = 0;
                }

                @Override
                public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                                 int bottom, Paint paint) {
                    // save and restore confine the translation to this span's drawing.
                    canvas.save();
                    canvas.translate(translateX, translateY);
                    // The background image is drawn first so the character lands on top of it, on
                    // the text baseline y.
                    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                    paint.setColor(whiteColor);
                    canvas.drawText(cornerContentTemp, textOffsetX + x, textOffsetY + y, paint);
                    canvas.restore();
                }
            }, length, length + imageLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Returns false without touching the layout for null or non-ShopInfoViewModel input; true
     * means the rows were rebuilt.
     */
    public boolean bindViewModel(MainViewModel mainViewModel) {
        if (mainViewModel == null || !(mainViewModel instanceof ShopInfoViewModel)) {
            return false;
        } else {
            ShopInfoViewModel shopInfoViewModel = (ShopInfoViewModel) mainViewModel;

            if (shopInfoViewModel == null) {
                return false;
            }

            renderShopInfo(shopInfoViewModel);

            return true;
        }
    }

}
