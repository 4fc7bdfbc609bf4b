/*
 * Shows one item's detail page: an image pager, title, prices, expiry time, SKU text, postage,
 * sales, ship-from place, service tags, and the shop's name, icon, level and scores. show and
 * setDetailModel store the item and provider objects. The views are filled only once the fragment
 * is added, and onCreateView replays show after initView so data given earlier still appears.
 * setDetailModel derives the oneDot0 flag from the provider's tags, and update1dot0 uses it to
 * swap the score area and shop level for the provider's name and city. The inner pager adapter
 * caches one ImageView per position and keeps pictures loaded only inside a two-page window,
 * clearing the rest.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.bundle.constants.TbsConstants;
import com.taobao.cun.bundle.imagepreview.ImagePreviewActivity;
import com.taobao.cun.bundle.proxy.ProviderResponseDate;
import com.taobao.cun.ui.CustomedScrollView;
import com.taobao.cun.ui.ImageFlagLine;
import com.taobao.cun.ui.autoscrollviewpager.AutoScrollViewPager;
import com.taobao.statistic.TBS;
import com.taobao.tao.detail.node.ItemNode;
import com.taobao.tao.detail.node.JhsNode;
import com.taobao.tao.detail.node.SellerNode;
import com.taobao.tao.detail.node.ShippingNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CurrentActivity;
import unnamed.AppResources;
import unnamed.ServiceTagClickListener;
import unnamed.ImageClickListener;
import unnamed.ItemDetailData;
import unnamed.ItemDisplayUtils;
import unnamed.ServiceTagViews;
import unnamed.ScreenUtils;
import unnamed.BitmapLoader;
import unnamed.StringUtils2;
import unnamed.ImageUrlUtils;

public class BizDetailFragment extends BaseFragment {

	/**
	 * Shared by the fragment and the inner pager adapter to load the shop icon and item pictures
	 * into image views.
	 */
	private BitmapLoader imageLoader = new BitmapLoader();

	/**
	 * Created with the fragment so initView can attach it as both the pager adapter and the
	 * page-change listener.
	 */
	private ImagePagerAdapter adapter = new ImagePagerAdapter();
	private ItemDetailData detailModel;
	private ImageFlagLine imageIndicator;
	private TextView productTitle;
	private TextView productPrice;
	private TextView productExpirationDate;
	private TextView productSku;
	private View productSkuSeparator;
	private TextView productPostage;
	private TextView productSales;
	private TextView productLocation;
	private ImageView shopIcon;
	private ImageView shopLevel;
	private TextView shopName;
	private CustomedScrollView scrollContent;
	private TextView shopDescriptionScore;
	private TextView shopAttitudeScore;
	private TextView shopDeliveryScore;
	private ProviderResponseDate providerInfo;
	private TextView providerName;
	private View scoreZone;
	/**
	 * Recomputed by setDetailModel as true only when the provider's tags contain the fixed tag
	 * value; read by update1dot0.
	 */
	private boolean oneDot0 = true;
	private LinearLayout serviceTag;
	private View serviceTagSeparator;
	/**
	 * Tag values shown in the service tag row, in the order they were added; rebuilt by
	 * updateServiceTag and passed to the dialog by showServiceTag.
	 */
	private List<String> serviceTagItemList;
	/**
	 * Kept so initView can attach it when the listener is set before the view exists.
	 */
	private View.OnClickListener skuListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(AppResources.layout.fragment_biz_detail_page, container, false);
		// The views must be looked up before show runs, since every update method writes into
		// them.
		initView(root);
		// Replays any data given to show or setDetailModel before the view existed.
		show(detailModel, providerInfo);
		return root;
	}

	/**
	 * 传入item data, 显示:
	 * <li>商品image
	 * <li>商品title
	 * <li>当前价
	 * <li>旧价格
	 * <li>sku
	 * <li>邮费
	 * <li>销售量
	 * <li>发货地
	 * <li>店铺图标
	 * <li>店铺星级
	 * <li>店铺标题
	 * <li>店铺评分
	 */
	public void show(ItemDetailData data, ProviderResponseDate providerInfo) {
		setDetailModel(data, providerInfo);
		// Before the fragment is added the views may not exist, so the updates wait for
		// onCreateView to call show again.
		if (isAdded()) {
			updateProductInfo();
			updateShopInfo();
			update1dot0();
		}
	}

	public void setDetailModel(ItemDetailData model, ProviderResponseDate providerResponseDate) {
		this.detailModel = model;
		this.providerInfo = providerResponseDate;
		// A null provider or a null tag list gives false.
		oneDot0 = this.providerInfo != null && this.providerInfo.itemTags != null
				&& this.providerInfo.itemTags.contains("83906");
	}

	public void setSkuSelectListener(View.OnClickListener skuListener) {
		this.skuListener = skuListener;
		// Null until initView has run; initView then attaches the stored listener itself.
		if (productSku != null) {
			productSku.setOnClickListener(skuListener);
		}
	}

	public void scrollToTop() {
		// Only works after onCreateView, since scrollContent is null before initView.
		scrollContent.scrollTo(0, 0);
	}

	private void initView(View root) {
		scrollContent = (CustomedScrollView) root.findViewById(AppResources.id.scroll_content);
		scrollContent.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		// setup images
		AutoScrollViewPager imageViewer = (AutoScrollViewPager) root.findViewById(AppResources.id.images_banner);
		imageViewer.setAdapter(adapter);
		imageViewer.setOnPageChangeListener(adapter);
		imageViewer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils
				.getImageHeight(getActivity())));

		imageIndicator = (ImageFlagLine) root.findViewById(AppResources.id.images_indicator);
		imageIndicator.setType(1);
		// 标题
		productTitle = (TextView) root.findViewById(AppResources.id.product_title);
		// 价钱
		productPrice = (TextView) root.findViewById(AppResources.id.product_price);
		// 过期时间(只有聚划算商品才显示)
		productExpirationDate = (TextView) root.findViewById(AppResources.id.expiration_date);
		// 优惠(宝贝sku)
		productSku = (TextView) root.findViewById(AppResources.id.product_sku);
		productSkuSeparator = root.findViewById(AppResources.id.product_sku_separator);
		// 宝贝其他信息区
		// 邮费
		productPostage = (TextView) root.findViewById(AppResources.id.product_postage);
		// 成交量
		productSales = (TextView) root.findViewById(AppResources.id.product_sales);
		// 从哪里发货
		productLocation = (TextView) root.findViewById(AppResources.id.product_location);
		// 店铺信息区
		// 店铺icon
		shopIcon = (ImageView) root.findViewById(AppResources.id.shop_icon);
		// 店铺星级
		shopLevel = (ImageView) root.findViewById(AppResources.id.shop_level);
		// 店铺名称
		shopName = (TextView) root.findViewById(AppResources.id.shop_name);
		// 店铺描述分
		shopDescriptionScore = (TextView) root.findViewById(AppResources.id.shop_description_score);
		// 店铺服务态度分
		shopAttitudeScore = (TextView) root.findViewById(AppResources.id.shop_attitude_score);
		// 店铺送达服务分
		shopDeliveryScore = (TextView) root.findViewById(AppResources.id.shop_delivery_score);
		// provider信息
		providerName = (TextView) root.findViewById(AppResources.id.provider_name);
		scoreZone = root.findViewById(AppResources.id.shop_score);

		serviceTag = (LinearLayout) root.findViewById(AppResources.id.service_tag);
		serviceTagSeparator = root.findViewById(AppResources.id.service_tag_separator);
		serviceTag.setOnClickListener(new ServiceTagClickListener(this));
		if (skuListener != null) {
			productSku.setOnClickListener(skuListener);
		}
	}

	public final void showServiceTag() {
		// Nothing is shown until updateServiceTag has found at least one tag.
		if (serviceTagItemList == null || serviceTagItemList.size() == 0) {
			return;
		}

		ServiceTagViews.createServiceTagDialog(getActivity(), serviceTagItemList).show();
	}

	private void updateShopInfo() {
		if (detailModel != null && detailModel.isValid()) {
			SellerNode sellerNode = detailModel.nodeBundleWrapper.nodeBundle.sellerNode;
			if (sellerNode != null) {
				// 店铺名称
				shopName.setText(sellerNode.shopName);
				// 店铺头像
				imageLoader.loadImage(ImageUrlUtils.resizeUrl(sellerNode.shopIcon, 50),
						shopIcon);
				// 店铺星级
				if (sellerNode.shopType == 1) {
					// tb店铺
					shopLevel.getDrawable().setLevel(sellerNode.shopLevel - 1);
				} else {
					// Shops of any type other than 1 get a fixed image instead. For type 1 above,
					// the existing drawable's level is shopLevel minus one, so shop level 3
					// selects level 2.
					shopLevel.setImageResource(AppResources.drawable.tmall);
				}
				// All three scores start hidden so that any type missing from the list stays
				// hidden; setShopScore shows each view it fills.
				shopAttitudeScore.setVisibility(View.GONE);
				shopDeliveryScore.setVisibility(View.GONE);
				shopDescriptionScore.setVisibility(View.GONE);
				List<SellerNode.ShopDsrInfo> shopDsrInfoList = sellerNode.shopDsrInfoList;
				if (shopDsrInfoList != null) {
					// Types other than 1, 2 and 3 are ignored, and a repeated type overwrites the
					// earlier text.
					for (SellerNode.ShopDsrInfo shopDsr : shopDsrInfoList) {
						if (shopDsr.type == 3) {// 送达服务
							setShopScore(shopDeliveryScore, AppResources.string.shop_delivery_label, shopDsr.score, shopDsr.level);
						} else if (shopDsr.type == 1) {// 描述相符
							setShopScore(shopDescriptionScore, AppResources.string.shop_description_label, shopDsr.score,
									shopDsr.level);
						} else if (shopDsr.type == 2) {// 服务态度
							setShopScore(shopAttitudeScore, AppResources.string.shop_attitude_label, shopDsr.score, shopDsr.level);
						}
					}
				}
			}
		}
	}

	private void setShopScore(TextView target, int label, String score, int level) {
		SpannableStringBuilder strBuilder = new SpannableStringBuilder();
		String labelStr = getString(label);
		// Builds label, newline, score; the level word is appended later with no separator before
		// it.
		strBuilder.append(labelStr).append("\n").append(score);

		strBuilder.setSpan(new TextAppearanceSpan(getActivity(), AppResources.style.biz_detail_more_info), 0, labelStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 评分等级
		int scoreTextStyle = AppResources.style.shop_score_fair;
		// Fair is the default and covers every level above 1.
		String levelStr = getString(AppResources.string.fair_score);

		try {
			// For example, level 1 gives the high style and word, 0 or -1 give low, and 2 gives
			// fair.
			if (level == 1) {
				scoreTextStyle = AppResources.style.shop_score_high;
				levelStr = getString(AppResources.string.high_score);
			} else if (level < 1) {
				scoreTextStyle = AppResources.style.shop_score_low;
				levelStr = getString(AppResources.string.low_score);
			}
		} catch (Exception e) {
		}
		strBuilder.append(levelStr);
		// The span starts at the newline, so it styles the score and the level word together; with
		// a 4-character label it runs from index 4 to the end.
		strBuilder.setSpan(new TextAppearanceSpan(getActivity(), scoreTextStyle), labelStr.length(),
				strBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Makes the view visible again after updateShopInfo hid it.
		target.setVisibility(View.VISIBLE);
		target.setText(strBuilder);

	}

	public void updateProductInfo() {
		// isAdded is checked again because this public method can be called outside show.
		if (detailModel != null && detailModel.isValid() && isAdded()) {
			updateProductTitle();
			updateProductPics();
			updateProductPrice();
			updateExpirationDate();
			updateProductSku();
			updateProductOther();
			updateServiceTag();
		}
	}

	private void updateServiceTag() {
		// When the provider or its tag list is null, the row keeps whatever it showed before.
		if (providerInfo != null && providerInfo.itemTags != null) {
			serviceTagItemList = new ArrayList<String>();

			// Removes the old tag views and the trailing arrow before rebuilding.
			serviceTag.removeAllViews();
			// Tags are checked in a fixed order, which sets their order in both the row and the
			// dialog.
			if (providerInfo.itemTags.contains("97218")) {
				serviceTag.addView(ServiceTagViews.createServiceTagView(getActivity(), "97218"), getServiceTagLp());
				serviceTagItemList.add("97218");
			}
			if (providerInfo.itemTags.contains("97282")) {
				serviceTag.addView(ServiceTagViews.createServiceTagView(getActivity(), "97282"), getServiceTagLp());
				serviceTagItemList.add("97282");

			}
			if (providerInfo.itemTags.contains("97346")) {
				serviceTag.addView(ServiceTagViews.createServiceTagView(getActivity(), "97346"), getServiceTagLp());
				serviceTagItemList.add("97346");
			}

			if (serviceTagItemList.size() > 0) {
				serviceTag.setVisibility(View.VISIBLE);
				serviceTagSeparator.setVisibility(View.VISIBLE);

				// The arrow goes after the tags and has no weight, so it keeps its natural width.
				ImageView nextIcon = new ImageView(getActivity());
				nextIcon.setImageResource(AppResources.drawable.next);
				serviceTag.addView(nextIcon, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			} else {
				serviceTag.setVisibility(View.GONE);
				serviceTagSeparator.setVisibility(View.GONE);
			}
		}
	}


	private LinearLayout.LayoutParams getServiceTagLp() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 1 on each tag view splits the row's spare width equally among them.
		lp.weight = 1;
		return lp;
	}

	private void update1dot0() {
		// With no provider, this section stays as the layout or the last call left it.
		if (providerInfo != null) {
			if (oneDot0) {
				scoreZone.setVisibility(View.GONE);
				shopLevel.setVisibility(View.GONE);
				providerName.setVisibility(View.VISIBLE);
				providerName.setText(providerInfo.sellerNick);
				// show runs updateProductInfo first, so a non-empty city replaces the shipping
				// location set by updateProductOther, and an empty one keeps it.
				if (StringUtils2.isNotEmpty(providerInfo.city)) {
					productLocation.setText(providerInfo.city);
				}
			} else {
				scoreZone.setVisibility(View.VISIBLE);
				shopLevel.setVisibility(View.VISIBLE);
				providerName.setVisibility(View.GONE);
			}
		}
	}

	private void updateProductTitle() {
		if (detailModel != null && detailModel.isValid() && productTitle != null) {
			productTitle.setText(detailModel.nodeBundleWrapper.getItemTitle());
		}
	}

	private void updateProductPics() {
		// The caller has already checked the model; a null image list leaves the pager and the
		// indicator unchanged.
		List<String> imageList = detailModel.getItemNode().images;
		if (imageList != null) {
			String[] pics = new String[imageList.size()];
			imageList.toArray(pics);
			imageIndicator.setSize(pics.length);
			adapter.setImages(pics);
			// The adapter's override also reloads the pictures inside the current window.
			adapter.notifyDataSetChanged();
		}
	}

	private void updateProductPrice() {
		// Index 0 holds the current price and index 1 the old one.
		String[] price = ItemDisplayUtils.getPrices(detailModel);
		String curPrice = price[0];
		String oldPrice = price[1];

		FragmentActivity activity = getActivity();
		// The fallback activity is used only for text styles; with no activity at all, the spans
		// are skipped and plain text is shown.
		if (activity == null) {
			activity = CurrentActivity.getCurrentActivity();
		}
		if (!TextUtils.isEmpty(curPrice)) {
			SpannableStringBuilder strBuilder = new SpannableStringBuilder();
			// 折后价
			strBuilder.append(curPrice);

			if (activity != null) {
				strBuilder.setSpan(new TextAppearanceSpan(activity, AppResources.style.biz_current_price), 0,
						curPrice.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// 原价
			if (!TextUtils.isEmpty(oldPrice) && !curPrice.equals(oldPrice)) {
				// The old price line is added only when it is set and differs from the current
				// one. For example, ￥10 and ￥12 give "￥10", a newline, the label, then "￥12".
				String label = getString(AppResources.string.price_label);
				int originPriceBegin = strBuilder.length();
				strBuilder.append("\n").append(label);
				if (activity != null) {
					strBuilder.setSpan(new TextAppearanceSpan(activity, AppResources.style.biz_old_price), originPriceBegin,
							strBuilder.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Restarts the span after the label so the next span covers only the old price
				// value.
				originPriceBegin = strBuilder.length();
				strBuilder.append(oldPrice);
				int originPriceEnd = strBuilder.length();
				if (activity != null) {
					strBuilder.setSpan(new TextAppearanceSpan(activity, AppResources.style.biz_old_price), originPriceBegin,
							originPriceEnd,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				// A leading ￥ is left out of the strikethrough, so for ￥12 only "12" is struck.
				originPriceBegin = oldPrice.startsWith("￥") ? originPriceBegin + 1 : originPriceBegin;
				strBuilder.setSpan(new StrikethroughSpan(), originPriceBegin, originPriceEnd,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			productPrice.setText(strBuilder);
		}
	}

	private void updateExpirationDate() {
		if (detailModel != null && detailModel.isValid()) {
			JhsNode node = detailModel.getJhsNode();
			if (node != null) {
				// endTime is in milliseconds, as Date expects, and 0 hides the line; a null node
				// leaves the visibility as it was.
				if (node.endTime.longValue() != 0L) {
					SimpleDateFormat format = new SimpleDateFormat("yy年MM月dd日 HH时mm分ss秒");
					productExpirationDate.setText(getString(AppResources.string.product_end_time,
							format.format(new Date(node.endTime.longValue()))));
					productExpirationDate.setVisibility(View.VISIBLE);
				} else {
					productExpirationDate.setVisibility(View.GONE);
				}
			}
		}
	}

	private void updateProductSku() {
		if (detailModel != null && detailModel.isValid()) {
			// An empty SKU text hides both the text and its separator.
			String sku = ItemDisplayUtils.getSkuText(getActivity(), detailModel);
			if (StringUtils2.isEmpty(sku)) {
				productSku.setVisibility(View.GONE);
				productSkuSeparator.setVisibility(View.GONE);
			} else {
				productSku.setVisibility(View.VISIBLE);
				productSkuSeparator.setVisibility(View.VISIBLE);
				productSku.setText(sku);
			}
		}
	}

	private void updateProductOther() {
		// Runs only from updateProductInfo, which has already checked the model.
		ItemNode itemNode = detailModel.getItemNode();
		// INVISIBLE rather than GONE, so a missing field keeps its space in the layout.
		productSales.setVisibility(itemNode != null ? View.VISIBLE : View.INVISIBLE);
		if (itemNode != null) {
			productSales.setText(getString(AppResources.string.month_sell, itemNode.sellCount));
		}
		ShippingNode shippingNode = detailModel.getShippingNode();
		productPostage.setVisibility(shippingNode != null ? View.VISIBLE : View.INVISIBLE);
		if (shippingNode != null) {
			productPostage.setText(shippingNode.postage);
		}
		// Follows the same shipping node as the postage; update1dot0 may later replace the text
		// with the provider's city.
		productLocation.setVisibility(shippingNode != null ? View.VISIBLE : View.INVISIBLE);
		if (shippingNode != null) {
			productLocation.setText(shippingNode.from);
		}
	}

	public class ImagePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
		/**
		 * Empty until setImages is called, so the pager starts with zero pages.
		 */
		private String[] images = new String[0];
		/**
		 * One cached view per position, null until instantiateItem builds it; the list grows in
		 * setImages and never shrinks.
		 */
		private ArrayList<ImageView> views = new ArrayList<ImageView>();
		/**
		 * Inclusive first and last positions whose pictures are kept loaded; updateWindow keeps
		 * its width at two.
		 */
		private int[] visibleRange = { 0, 1 };

		private ImagePagerAdapter() {
		}

		public static String[] getImages(ImagePagerAdapter adapter) {
			return adapter.images;
		}

		public void setImages(String[] images) {
			this.images = images;
			// Only grows the cache, padding with nulls; extra views from an earlier, longer array
			// stay but go unused, since getCount follows images.length.
			if (images.length > views.size()) {
				ArrayList<ImageView> viewList = new ArrayList<ImageView>(images.length);
				viewList.addAll(views);
				for (int i = viewList.size(); i < images.length; i++) {
					viewList.add(null);
				}
				views = viewList;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Reuses the cached view for the position, so a page removed by destroyItem comes back
			// with the same ImageView.
			ImageView iv = views.get(position);
			if (iv == null) {
				iv = new ImageView(container.getContext());
				iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setAdjustViewBounds(true);
				views.set(position, iv);
			}
			container.addView(iv);

			// Pictures outside the window are not loaded here; updateWindow loads them when the
			// window reaches them.
			if (position >= visibleRange[0] && position <= visibleRange[1]) {
				imageLoader.loadImage(ImageUrlUtils.resizeUrl(images[position], 300), iv);
			}

			iv.setOnClickListener(new ImageClickListener(this, position));
			return iv;
		}

		public void startPreview(Activity a, String[] images, int position) {
			a.startActivity(ImagePreviewActivity.createIntent(a, images, position));
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// 重新加载图片
			clearRange(visibleRange[0], visibleRange[1] + 1);
			// Views not built yet are skipped here and get their picture in instantiateItem.
			loadRange(visibleRange[0], visibleRange[1] + 1);

		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			TBS.Page.buttonClicked(TbsConstants.figure_sliding.name());
			imageIndicator.setSelectedIndex(position);
			updateWindow(position);
		}

		/**
		 * 更新窗口范围
		 */
		private void updateWindow(int position) {
			// The window slides just far enough to include the position. From {0,1}, selecting 3
			// gives shift 2, window {2,3}, and loads 2 and 3; from {2,3}, selecting 0 gives shift
			// -2, window {0,1}, and loads 0 and 1.
			if (position < visibleRange[0] || position > visibleRange[1]) {// 在范围外
				int shift;
				if (position < visibleRange[0]) {
					// 左移
					shift = position - visibleRange[0];
					visibleRange[1] += shift;
					visibleRange[0] = position;
				} else {
					// 右移
					shift = position - visibleRange[1];
					visibleRange[0] += shift;
					visibleRange[1] = position;
				}
				// 移动后，不在区域里的那个范围才是要求
				if (shift > 0) {
					// 变大
					loadRange(visibleRange[1] - shift + 1, visibleRange[1] + 1);
				} else {
					// 变小
					loadRange(visibleRange[0], visibleRange[0] - shift);
				}

			}

			// 清空窗口外的图片
			clearRange(0, visibleRange[0]);
			// Pictures outside the window are cleared on every selection, even when the window did
			// not move.
			clearRange(visibleRange[1] + 1, views.size());
		}

		private void clearRange(int lower, int high) {
			// Both bounds are clamped to the image array, so a cache longer than the array is
			// never read past its end.
			lower = Math.max(0, lower);
			high = Math.min(images.length, high);
			for (int i = lower; i < high; i++) {
				ImageView img = views.get(i);
				if (img != null) {
					// Resource 0 clears the picture but keeps the view cached for reuse.
					img.setImageResource(0);
				}
			}
		}

		private void loadRange(int lower, int high) {
			lower = Math.max(0, lower);
			high = Math.min(images.length, high);
			for (int i = lower; i < high; i++) {
				ImageView img = views.get(i);
				if (img != null) {
					imageLoader.loadImage(ImageUrlUtils.resizeUrl(images[i], 300), img);
				}
			}
		}
	}
}
