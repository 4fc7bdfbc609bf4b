/*
 * Renders the footer of a shop bundle: a hint line, an optional icon, and a gather-order button
 * whose surrounding container reacts to taps. refreshView reads the shop and promotion components
 * from the bound CartBundleBottomComponent. It prefers the shop's coudan title over the first
 * promotion title and decides the button's visibility and exposure tracking. The coudan URL kept
 * in tag and the shop id put on the button's tag are read later by the click listener, which
 * dispatches event 20023. The source page, read once in initViews, turns off exposure tracking and
 * drops the click's tracking argument for TMALL_SUPERMARKET.
 */
package com.taobao.cart.kit.view.holder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.trade.protocol.ImageLoadEvent;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageOption;
import com.taobao.cart.kit.R;
import com.taobao.cart.kit.utils.CartUtils;
import com.taobao.cart.protocol.global.CartFromPage;
import com.taobao.cart.protocol.global.CartGlobal;
import com.taobao.cart.protocol.inject.wrapper.ImageLoaderWrapper;
import com.taobao.cart.protocol.model.CartBundleBottomComponent;
import com.taobao.cart.protocol.view.holder.CartBaseViewHolder;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentCollectInfo;
import com.taobao.wireless.trade.mcart.sdk.co.biz.Coudan;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineForMtop;

public class CartListItemViewBundleBottom extends CartBaseViewHolder {

    protected View coudanView;
    protected TextView title;
    protected View gatherOrderButton;
    /**
     * Set only when the bound component is a CartBundleBottomComponent. Once set, binding a
     * component of another type does not reset it.
     */
    protected CartBundleBottomComponent bundleComponent = null;
    /**
     * Public switch read by refreshView. When false, neither the coudan title nor the button is
     * shown: the promotion title is used, and the discount exposure is tracked when coudan info
     * exists.
     */
    public boolean showCoudan = true;
    /**
     * Coudan URL from the last refresh, reset to null at its start. The click listener puts it at
     * the front of the dispatched string.
     */
    private String tag;
    /**
     * Stays TAOBAO unless initViews gets a non-null CartGlobal.
     */
    private CartFromPage fromPage = CartFromPage.TAOBAO;
    
    protected ImageView iconView;
    protected TextView nextTitle;
    
    public CartListItemViewBundleBottom(Context context) {
        super(context);
    }
    
    public void initViews(){
        
    	iconView = (ImageView)view.findViewById(R.id.image_view_icon);
        coudanView = view.findViewById(R.id.rl_coudan_view);
        title = (TextView)view.findViewById(R.id.textview_promotion);
        gatherOrderButton = view.findViewById(R.id.button_gather_order);
        // The label is looked up inside the button, so its text lives in the button's own layout.
        nextTitle = (TextView)gatherOrderButton.findViewById(R.id.tv_next_title);

    	CartGlobal cartGlobal = CartGlobal.getInstance();
		if (null != cartGlobal) {
			fromPage = cartGlobal.getFromPage();
		}
        
        // Taps are handled on the whole coudan container, not on the button itself.
        coudanView.setOnClickListener(clickListener);
    
    }

    // 仅由半角空格、全角空格或制表符组成时视为空白
    private boolean isBlank(String str) {
        // Null and empty strings also count as blank, because the loop finds nothing else. Other
        // whitespace, such as a newline, makes the string non-blank.
        if (str != null) {
            int size = str.length();
            for (int j = 0; j < size; j++) {
                char ch = str.charAt(j);
                if (ch != ' ' && ch != '\u3000' && ch != '\t') {
                    return false;
                }
            }
        }
        return true;
    }
    
    @Override
    protected View createView() {
    	
        view = View.inflate(this.context, R.layout.cart_listview_item_bundlebottom, null);

        this.initViews();
       
        return view;
    }

    @Override
    public void refreshView() {
        if (component instanceof CartBundleBottomComponent) {
            bundleComponent = (CartBundleBottomComponent) component;
        }

        if (bundleComponent == null) {
            this.view.setVisibility(View.GONE);
        } else {
            // Cleared first so a coudan URL from an earlier binding is not reused when this
            // binding has no coudan info.
            tag = null;
            this.view.setVisibility(View.VISIBLE);
            ShopComponent shopComponent = bundleComponent.getShopComponent();
            Coudan coudanInfo = null;
            if (shopComponent != null) {
            	coudanInfo = shopComponent.getCoudan();
                gatherOrderButton.setTag("shopid=" + shopComponent.getShopId());
            }

            PromotionComponent promotionComp = bundleComponent.getPromotionComponent();

            //显示提示语：优先拼单，其次营销信息
            if (showCoudan && coudanInfo != null && !isBlank(coudanInfo.getTitle())) {
                title.setVisibility(View.VISIBLE);
                title.setText(coudanInfo.getTitle());
            } else if (promotionComp != null && promotionComp.getTitles() != null && promotionComp.getTitles().size() > 0) {
                String promotionStr = (String) promotionComp.getTitles().get(0);
                title.setText(CartUtils.emptyIfNull(promotionStr));
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }

            //展示icon
			iconView.setVisibility(View.GONE);
			// The icon stays hidden unless the coudan info has an icon URL. When loaded, its width
			// is scaled to the bitmap's aspect ratio at the layout height.
			if (null != coudanInfo) {
				String iconUrl = coudanInfo.getIconUrl();
				if( !TextUtils.isEmpty(iconUrl)){
					iconView.setVisibility(View.VISIBLE);
					
					ImageOption option = new ImageOption.ImageOptionBuilder().setBizId(97).build();
					ImageLoaderWrapper.loadImage(iconUrl, iconView, option, new ImageLoadListener() {
						@Override
						public void onFailure(ImageLoadEvent imageLoadEvent) {
						}

						@Override
						public void onSuccess(ImageLoadEvent imageLoadEvent) {
							BitmapDrawable drawable = imageLoadEvent.drawable;
							if (drawable instanceof BitmapDrawable) {
								int bitMapHeight = drawable.getBitmap().getHeight();
								int bitMapWidth = drawable.getBitmap().getWidth();

								ViewGroup.LayoutParams params = iconView.getLayoutParams();
								params.width = (int) (bitMapWidth * 1.0 / bitMapHeight * params.height);

								iconView.setLayoutParams(params);
							}
						}
					});
				}
			}

            //展示拼单
           	if(null != coudanInfo){//拼单
           		tag = coudanInfo.getUrl();
           		// The button needs showCoudan, a non-empty URL and an empty icon URL. Since the
           		// icon needs a non-empty icon URL, the icon and the button never appear together.
           		if(showCoudan&&!TextUtils.isEmpty(tag)&&TextUtils.isEmpty(coudanInfo.getIconUrl())) {
           			String coudanBtnText = coudanInfo.getButtonText();
					if(TextUtils.isEmpty(coudanBtnText)){
						// An empty button text falls back to a built-in label.
						coudanBtnText = "去凑单";
					}
           			nextTitle.setText(coudanBtnText);
           			gatherOrderButton.setVisibility(View.VISIBLE);
           			
           			if(fromPage != CartFromPage.TMALL_SUPERMARKET){
                   		String[] utParams = new String[]{"_Show-poolorder", shopComponent.getShopId()};
                   		trackView(gatherOrderButton, utParams);
                   	}
        		}else{
        			gatherOrderButton.setVisibility(View.GONE);
        			
        			if (fromPage != CartFromPage.TMALL_SUPERMARKET) {
               			String[] utParams = new String[]{"_Show-discount", shopComponent.getShopId()};
                   		trackView(gatherOrderButton, utParams);
                   	}
        		}
           	}else{
           		gatherOrderButton.setVisibility(View.GONE);
           	}
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Button visibility tells whether gathering is offered, so a tap on the container does
            // nothing while the button is hidden.
            if (gatherOrderButton.getVisibility() == View.VISIBLE && v.getId() == R.id.rl_coudan_view) {
            	if(fromPage == CartFromPage.TMALL_SUPERMARKET){
            		trackView(v, null);
            	}else{
            		trackView(v, gatherOrderButton.getTag());
            	}
            	
				StringBuilder stringBuilder = new StringBuilder();
				// The collection parameters are appended straight after the stored URL with no
				// separator added. Any '?' or '&' before them therefore has to come from the URL
				// itself, for example "u?" followed by "seller_id=…&aucs=…".
				stringBuilder.append(tag);
				ShopComponent shopComponent = bundleComponent.getShopComponent();
				if(shopComponent!=null){
					// If the shop component or its collection info is missing, the tap is still
					// tracked but no event is dispatched.
					ComponentCollectInfo componentCollectInfo = CartEngineForMtop.getInstance().getCollectInfo(shopComponent);
					if(componentCollectInfo!=null){
	                    stringBuilder
	                    .append("seller_id=")
	                    .append(componentCollectInfo.getSellerId())
	                    .append("&aucs=")
	                    .append(componentCollectInfo.getAucs())
	                    .append("&fee=")
	                    .append(componentCollectInfo.getFee())
	                    .append("&weight=")
	                    .append(componentCollectInfo.getWeight());
	                    dispatchEvent(v, 20023, stringBuilder.toString());
					}
				}
			}
        }
    };


}
