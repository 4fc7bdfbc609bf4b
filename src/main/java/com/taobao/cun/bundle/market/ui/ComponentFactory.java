/*
 * Maps component type keys to provider classes in the dynamic component engine and builds the data
 * wrappers the market page hands to it. Each builder pairs a model with one of the four keys
 * registered here and the same home_v50 tag. The image builder also splits the bottom artwork,
 * writing the lower part's rectangles into the page model's bottom load-more data.
 */
package com.taobao.cun.bundle.market.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Pair;
import android.view.View;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.home.R;
import com.taobao.cun.bundle.home.ui.ClipDrawable;
import com.taobao.cun.bundle.market.model.DelegateBlankData;
import com.taobao.cun.bundle.market.model.ImageData;
import com.taobao.cun.bundle.market.model.MarketPageModel;
import com.taobao.cun.bundle.market.model.ProductProtoData;
import com.taobao.cun.bundle.market.ui.provider.DelegateBlankProvider;
import com.taobao.cun.bundle.market.ui.provider.ImageProvider;
import com.taobao.cun.bundle.market.ui.provider.LoadMoreProvider;
import com.taobao.cun.bundle.market.ui.provider.ProductPairProvider;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;

import java.util.List;

public class ComponentFactory {
	
	public static void registerComponents() {
		ComponentEngine.registerProvider("_image_component", ImageProvider.class);
		ComponentEngine.registerProvider("_blank_component", DelegateBlankProvider.class);
		ComponentEngine.registerProvider("_load_more_component", LoadMoreProvider.class);
		ComponentEngine.registerProvider("_product_pair_component", ProductPairProvider.class);
	}
	
	/**
	 * Takes up to two items off the front of the caller's list, shrinking it, and returns null
	 * once it is empty. With three items left, the first call takes items 0 and 1, the next pairs
	 * the last item with null, and a third returns null.
	 */
	public static ComponentDataWrapper<Pair<ProductProtoData, ProductProtoData>> createProductPairWrapper(List<ProductProtoData> buffer) {
		if(buffer.isEmpty()) {
			return null;
		}
		ProductProtoData item1 = buffer.remove(0);
		ProductProtoData item2 = null;
		if(!buffer.isEmpty()) {
			item2 = buffer.remove(0);
		} 
		return new ComponentDataWrapper<>(new Pair<ProductProtoData, ProductProtoData>(item1, item2), "_product_pair_component", "home_v50");
	}
	
	public static ComponentDataWrapper createLoadMoreWrapper(MarketPageModel model) {
		return new ComponentDataWrapper<>(model.getLoadMore(), "_load_more_component", "home_v50");
	}
	
	public static ComponentDataWrapper createBlankWrapper(float alpha, View view) {
		DelegateBlankData data = new DelegateBlankData();
		data.alpha = alpha;
		data.view = view;
		return new ComponentDataWrapper<>(data, "_blank_component", "home_v50");
	}
	
	/**
	 * Scales the bottom artwork to screen width and splits it in two. The top slice becomes the
	 * image component, and the remainder is described by the source and destination rects of the
	 * model's bottom load-more data.
	 */
	public static ComponentDataWrapper createImageWrapper(MarketPageModel model) {
		Context context = CunAppContext.getApplication();
		Resources resources = context.getResources();
		BitmapDrawable orgDrawable = (BitmapDrawable)resources.getDrawable(R.drawable.market_page_bottom_image);
		int orgWidth = orgDrawable.getIntrinsicWidth();
		int orgHeight = orgDrawable.getIntrinsicHeight();
		// A zero size would divide by zero in the scale below, so no image component is made.
		if(orgWidth == 0 || orgHeight == 0) {
			return null;
		}
		
		int screenWidth = UIHelper.getScreenWidth(context);
		float widthScale = (float)screenWidth/orgWidth;
		// Height of the whole artwork once it is scaled to the screen width.
		int screenHeight = (int)(orgHeight*widthScale);
		// The visible part is 160/660 of the scaled height plus the tab bar height, capped at the
		// whole image. Example: a 1080 px screen and a 540x330 bitmap give a scale of 2.0 and a
		// scaled height of 660, so 160 px, plus a 150 px tab bar gives 310.
		int imageHeight = screenHeight*160/660;
		int availableHeight = resources.getDimensionPixelSize(R.dimen.main_tab_height);
		imageHeight += availableHeight;
		imageHeight = Math.min(imageHeight, screenHeight);
		ImageData data = new ImageData();
		// Maps the visible height back to bitmap rows; when the cap is hit, the full bitmap height
		// is used so rounding cannot lose a row. In the example 310/2.0 gives 155.
		int clipHeight = imageHeight == screenHeight ? orgHeight : (int)(imageHeight/widthScale);
		data.drawable = new ClipDrawable(orgDrawable.getBitmap())
							.setClipRects(new Rect(0, 0, orgWidth, clipHeight), 
									new Rect(0, 0, screenWidth, imageHeight));
		data.backgroundColor = imageHeight;
		// The load-more slice starts where the clip ends. In the example, bitmap rows 155 to 330
		// are drawn into 0..350; when the cap is hit, both rects have zero height.
		model.getBottomLoadMore().sourceRect.set(0, clipHeight, orgWidth, orgHeight);
		model.getBottomLoadMore().destRect.set(0, 0, screenWidth, screenHeight - imageHeight);
		return new ComponentDataWrapper<>(data, "_image_component", "home_v50");
	}
}
