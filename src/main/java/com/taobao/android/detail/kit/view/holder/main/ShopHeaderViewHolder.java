/*
 * Fills the shop header: seller avatar, shop title, an optional gold badge, an international icon,
 * a shop logo and, for shops not of type 2, a credit rank image. initViews, run from createView,
 * looks up and sizes these views. bindData hides the whole header for null data and otherwise
 * calls renderShop. renderShop loads images through the image loader adapter and sets the title's
 * maximum width by whether the gold badge is shown. For type 2 shops the logo falls back to a
 * bundled icon outside Tmall; for other types, a visible credit rank moves the logo to sit on its
 * right.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderViewModel;
import com.taobao.wireless.lang.CheckUtils;

public class ShopHeaderViewHolder extends DetailViewHolder<ShopHeaderViewModel> {

    private AliImageView sellerHeadImage;
    private TextView sellerTitle;
    public RelativeLayout rootView;
    private AliImageView sellerGoldImage;
    private AliImageView internationalIcon;
    private WidthVariableImageView sellerLogo;
    private AdaptableRankImageView creditRank;

    public ShopHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {

        rootView = (RelativeLayout) View.inflate(context, R.layout.detail_main_shop_header, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        sellerHeadImage = (AliImageView) rootView.findViewById(R.id.detail_main_seller_head);
        sellerTitle = (TextView) rootView.findViewById(R.id.detail_main_seller_title);
        sellerGoldImage = (AliImageView) rootView.findViewById(R.id.detail_main_seller_gold);
        internationalIcon = (AliImageView) rootView.findViewById(R.id.detail_main_shop_international_icon);
        sellerLogo = (WidthVariableImageView) rootView.findViewById(R.id.detail_main_seller_logo);
        // The logo may vary in width between standardSize and 100dp at a fixed height of
        // standardSize; for example, up to 300px wide at density 3.
        sellerLogo.setWidthRange(CommonUtils.standardSize, (int) (100 * CommonUtils.screenDensity));
        sellerLogo.setHeight(CommonUtils.standardSize);
        creditRank = (AdaptableRankImageView) rootView.findViewById(R.id.detail_main_seller_credit);
        creditRank.setHeight(CommonUtils.standardSize);
    }

    @Override
    public void bindData(ShopHeaderViewModel data) {
        if (data == null) {
            rootView.setVisibility(View.GONE);
        } else {
            renderShop(data);
        }
    }

    private void renderShop(ShopHeaderViewModel shopViewModel) {
        String avatarUrl = shopViewModel.avatarUrl;

        // An empty avatar URL is replaced by the default avatar resource, resolved at 40x40.
        if (CheckUtils.isEmpty(avatarUrl)) {
            avatarUrl = DetailAdapterManager.getImageLoaderAdapter().decideUrl(
                    context.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
        }

        // Shown only when a URL is given; otherwise its visibility stays as inflated.
        if (!CheckUtils.isEmpty(shopViewModel.internationalIconUrl)) {
            internationalIcon.setVisibility(View.VISIBLE);
            DetailAdapterManager.getImageLoaderAdapter().loadImage(shopViewModel.internationalIconUrl, internationalIcon);
        }

        DetailAdapterManager.getImageLoaderAdapter().loadImage(avatarUrl, sellerHeadImage);
        int maxWidth;
        // The title's max width is the screen width less 93dp without the gold badge, or 134dp
        // with it, minus 2px. For example, 1080px at density 3 gives 1080 - 279 - 2 = 799 or 1080
        // - 402 - 2 = 676.
        if (TextUtils.isEmpty(shopViewModel.goldUrl)) {
            sellerGoldImage.setVisibility(View.GONE);
            maxWidth = (int) (CommonUtils.screenWidth - 93 * CommonUtils.screenDensity - 2);
            sellerTitle.setMaxWidth(maxWidth);
        }else {
            DetailAdapterManager.getImageLoaderAdapter().loadImage(shopViewModel.goldUrl, sellerGoldImage);
            sellerGoldImage.setVisibility(View.VISIBLE);
            maxWidth = (int) (CommonUtils.screenWidth - 134 * CommonUtils.screenDensity - 2);
            sellerTitle.setMaxWidth(maxWidth);
        }

        // A null title leaves the text the view already has.
        if (shopViewModel.title != null) {
            sellerTitle.setText(shopViewModel.title);
        }

        // For type 2, a logo URL is loaded when present. Without one, non-Tmall shows the bundled
        // icon and Tmall shows no logo.
        if (shopViewModel.type == 2) {
            if (TextUtils.isEmpty(shopViewModel.logoUrl)) {
                if (!DetailUtils.isTmall()) {
                    sellerLogo.setImageResource(R.drawable.tb_icon_detail_tmallicon);
                    sellerLogo.setVisibility(View.VISIBLE);
                }
            } else {
                DetailAdapterManager.getImageLoaderAdapter().loadImage(shopViewModel.logoUrl, sellerLogo);
                sellerLogo.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(shopViewModel.logoUrl)) {
                DetailAdapterManager.getImageLoaderAdapter().loadImage(shopViewModel.logoUrl, sellerLogo);
                sellerLogo.setVisibility(View.VISIBLE);
            }

            // A rank of zero or less leaves the credit image as inflated and the logo where it is.
            if (shopViewModel.rank > 0) {
                creditRank.enableRankDraw();
                creditRank.setRankType(1, shopViewModel.rank);
                creditRank.setVisibility(View.VISIBLE);

                if (sellerLogo.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sellerLogo.getLayoutParams();
                    if (layoutParams != null) {
                        // Passing 0 removes the ALIGN_LEFT rule, so RIGHT_OF can place the logo
                        // after the credit rank, with a small left margin, instead of overlapping
                        // it.
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, creditRank.getId());
                        layoutParams.leftMargin = CommonUtils.smallMargin;
                        sellerLogo.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

}
