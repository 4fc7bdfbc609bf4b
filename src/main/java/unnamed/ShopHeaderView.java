/*
 * Fills the shop header, which holds the avatar, title, optional international and gold icons, a
 * logo and a credit rank, from a Component30017 model. createView inflates the layout and caches
 * the child views, so it must run before bindHeader. A null component hides the whole header;
 * otherwise bindShopInfo loads images through the config adapter and sizes the title around the
 * gold icon. Shop type 2 uses the logo URL, or a built-in icon outside the Tmall app, while other
 * types may add a credit rank and move the logo to its right.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;

public class ShopHeaderView extends BaseCell {

	RelativeLayout rootLayout;
	private AliImageView sellerHeadView;
	private TextView sellerTitleView;
	private AliImageView sellerGoldView;
    private AliImageView internationalIconView;

	private WidthVariableImageView sellerLogoView;
	private AdaptableRankImageView creditView;

	public ShopHeaderView(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		rootLayout = (RelativeLayout)View.inflate(context, R.layout.detail_main_shop_header, null);
		bindViews();
		return rootLayout;
	}

	private void bindViews() {
		sellerHeadView = (AliImageView) rootLayout.findViewById(R.id.detail_main_seller_head);
		sellerTitleView = (TextView) rootLayout.findViewById(R.id.detail_main_seller_title);
		sellerGoldView = (AliImageView) rootLayout.findViewById(R.id.detail_main_seller_gold);
        internationalIconView = (AliImageView)rootLayout.findViewById(R.id.detail_main_shop_international_icon);
		sellerLogoView = (WidthVariableImageView) rootLayout.findViewById(R.id.detail_main_seller_logo);
		// The logo may vary in width from 12dp to 100dp at a fixed 12dp height.
		sellerLogoView.setWidthRange(UiUtils.dp12, (int)(100*UiUtils.density));
		sellerLogoView.setHeight(UiUtils.dp12);

		creditView = (AdaptableRankImageView) rootLayout.findViewById(R.id.detail_main_seller_credit);
		creditView.setHeight(UiUtils.dp12);
	}

	@Override
	protected void bindModel(BaseComponentModel model) {
		bindHeader((Component30017) model);
	}

	protected void bindHeader(Component30017 component) {
        if (null == component) {
            rootLayout.setVisibility(View.GONE);
            return;
        }
		rootLayout.setVisibility(View.VISIBLE);
		bindShopInfo(component);
	}

	private void bindShopInfo(Component30017 component) {

		String imageUrl = component.avatarUrl;
		if (ObjectEmptyUtils.isEmpty(imageUrl)) {
			// With no avatar URL, the default avatar URL is resolved at a 40x40 span.
			imageUrl = AdapterRegistry.getConfigAdapter().resolveUrl(context.getString(R.string.taodetail_avatar_url), new Span(40, 40));
		}

        // The international icon is only ever made visible here; an empty URL leaves it as the
        // layout set it.
        if(!ObjectEmptyUtils.isEmpty(component.internationalIconUrl)){
            internationalIconView.setVisibility(View.VISIBLE);
            AdapterRegistry.getConfigAdapter().loadImage(component.internationalIconUrl, internationalIconView);
        }

		AdapterRegistry.getConfigAdapter().loadImage(imageUrl, sellerHeadView);
		if(TextUtils.isEmpty(component.goldIconUrl)){
			sellerGoldView.setVisibility(View.GONE);
			// Without the gold icon the title may use the screen width minus 93dp minus 2px, at
			// density 3 on 1080px: 1080 - 279 - 2 = 799px; with it, 134dp is taken, giving 1080 -
			// 402 - 2 = 676px.
			int maxWidth = (int) (UiUtils.screenWidth - 93.0f*UiUtils.density - 2);
			sellerTitleView.setMaxWidth(maxWidth);
		}else{
			AdapterRegistry.getConfigAdapter().loadImage(component.goldIconUrl, sellerGoldView);
			sellerGoldView.setVisibility(View.VISIBLE);
			int maxWidth = (int) (UiUtils.screenWidth - 134.0f*UiUtils.density - 2);
			sellerTitleView.setMaxWidth(maxWidth);
		}
		if (component.title != null) {
			sellerTitleView.setText(component.title);
		}

		// Shop type 2 never shows the credit rank.
		if (component.shopType == 2) {
            if (TextUtils.isEmpty(component.logoUrl)) {
                // With no logo URL, the built-in icon is used only outside the Tmall app.
                if (!DeviceUtil.isTmallApp()) {
                    sellerLogoView.setImageResource(R.drawable.tb_icon_detail_tmallicon);
                    sellerLogoView.setVisibility(View.VISIBLE);
                }
            } else {
                AdapterRegistry.getConfigAdapter().loadImage(component.logoUrl, sellerLogoView);
                sellerLogoView.setVisibility(View.VISIBLE);
            }
		} else {
			if (!TextUtils.isEmpty(component.logoUrl)) {
				AdapterRegistry.getConfigAdapter().loadImage(component.logoUrl, sellerLogoView);
				sellerLogoView.setVisibility(View.VISIBLE);
			}
			if (component.creditLevel > 0) {
				// reset clears the previous rank before the credit level is set.
				creditView.reset();
				creditView.setRank(1, component.creditLevel);
				creditView.setVisibility(View.VISIBLE);
				// place the logo to the right of the credit icon
				if (sellerLogoView.getVisibility() == View.VISIBLE) {
					RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) sellerLogoView.getLayoutParams();
					if (null != lParams) {
						// Passing 0 removes the ALIGN_LEFT rule so that RIGHT_OF the credit view
						// takes effect, with an 8dp left margin.
						lParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
						lParams.addRule(RelativeLayout.RIGHT_OF, creditView.getId());
						lParams.leftMargin = UiUtils.dp8;
						sellerLogoView.setLayoutParams(lParams);
					}
				}
			}
		}
	}
}
