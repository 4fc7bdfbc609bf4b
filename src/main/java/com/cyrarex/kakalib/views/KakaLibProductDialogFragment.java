/*
 * Shows the details of a scanned product: offline and online prices, a savings or hint line, a
 * picture and the keyword. newInstance stores the ProductInfo and the JSON string in the
 * arguments; onCreateView reads them back into fields and fills in the layout. Tapping anywhere on
 * the root view starts the com.cyrarex.kaka.CardList action when the configured package is
 * installed; if starting it throws, the app is opened instead, and if the package is not installed
 * a download page is opened. setImageBinder must be called before the view is created, otherwise a
 * placeholder icon is shown in place of the picture.
 */
package com.cyrarex.kakalib.views;

import android.content.Intent;
import android.os.Bundle;
import android.taobao.imagebinder.ImageBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.TbCdn;
import com.taobao.cun.R;

public class KakaLibProductDialogFragment extends KaDialogFragment implements
		View.OnClickListener {

	public static final String TAG = "ProductDialogFragment";
	/**
	 * mProductInfo and jsonString are filled in from the arguments in onCreateView and are read
	 * later by onClick.
	 */
	private ProductInfo mProductInfo;
	private String jsonString;
	private ImageBinder mImageBinder;

	@Override
	public void setImageBinder(ImageBinder imageBinder) {
		mImageBinder = imageBinder;
	}

	public static KakaLibProductDialogFragment newInstance(ProductInfo info,
			String jsonString) {
		// A null product yields a null fragment, so callers must check the result before showing
		// it.
		if (info == null) {
			return null;
		}

		KakaLibProductDialogFragment fragment = new KakaLibProductDialogFragment();

		Bundle bundle = new Bundle();
		bundle.putString("jsonString", jsonString);
		bundle.putSerializable("product", info);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mProductInfo = (ProductInfo) getArguments().getSerializable("product");
		jsonString = getArguments().getString("jsonString");

		// -1 marks a missing price; a getter that throws leaves it at -1, and every later check
		// treats a value of 0 or below as absent.
		float offLinePrice = -1;
		float onLinePrice = -1;
		try {
			offLinePrice = mProductInfo.getOffLinePrice();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			onLinePrice = mProductInfo.getOnLinePrice();
		} catch (Exception e) {
			e.printStackTrace();
		}

		View root = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_product_info_dialog", 2130903064), container, false);
		View offlinePriceContainer = root.findViewById(KakaLibResourceUtil
				.getIdByName(getActivity(), "offlinepricecontainer", R.style.Base_Widget_AppCompat_Button_Borderless));
		if (offLinePrice > 0) {
			TextView tv = (TextView) root.findViewById(KakaLibResourceUtil
					.getIdByName(getActivity(), "product_offline_price", R.style.Base_TextAppearance_AppCompat_Button));
			tv.setText("￥" + offLinePrice);

			offlinePriceContainer.setVisibility(View.VISIBLE);

		} else {
			offlinePriceContainer.setVisibility(View.GONE);
		}

		TextView hintTextView = (TextView) root.findViewById(KakaLibResourceUtil
				.getIdByName(getActivity(), "product_online_price_hint", R.style.TextAppearance_StatusBar_EventContent));
		// The hint needs both prices. Online below offline shows the amount saved: 50 and 35 give
		// 15, formatted as "15"; 20 and 12.5 give 7.5, formatted as "7.50". Online at least twice
		// offline (20 and 45) shows the kakalib_pieces text. Anything in between, such as 20 and
		// 30, or equal prices, hides the hint.
		if (onLinePrice > 0 && offLinePrice > 0) {
			hintTextView.setVisibility(View.VISIBLE);
			if (onLinePrice < offLinePrice) {
				float save = offLinePrice - onLinePrice;

				String saveStr;
				if (save > 10) {
					// Savings above 10 drop their decimals, with %.0f rounding, so 15.6 becomes
					// "16".
					saveStr = String.format("%.0f", save);
				} else {
					saveStr = String.format("%.2f", save);
				}

				int strId = KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_save", 2131165191);
				String msgHead = getResources().getString(strId);
				// The kakalib_save string serves as a format pattern that receives saveStr.
				hintTextView.setText(String.format(msgHead, saveStr));
			} else if (onLinePrice >= offLinePrice * 2) {
				int strId = KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_pieces", 2131165192);
				hintTextView.setText(strId);
			} else {
				hintTextView.setVisibility(View.GONE);
			}
		} else {
			hintTextView.setVisibility(View.GONE);
		}

		TextView tv2 = (TextView) root.findViewById(KakaLibResourceUtil
				.getIdByName(getActivity(), "product_online_price", R.style.Platform_V14_AppCompat_Light));
		// Without a positive online price, the whole online container is hidden and tv2 keeps its
		// layout text.
		if (onLinePrice <= 0) {
			root.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "onlinepricecontainer",
					R.style.Platform_V14_AppCompat)).setVisibility(View.GONE);
		} else {
			tv2.setText("￥" + onLinePrice);
		}

		final ImageView productLoadingImageView = (ImageView) root
				.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "product_loadingImageView",
						R.style.Base_Widget_AppCompat_AutoCompleteTextView));

		String pic = mProductInfo.getPic();

		// The picture URL is passed through TbCdn.appendingCdnType before being handed to the
		// binder; a missing URL or a missing binder falls back to the kakalib_goods_icon drawable.
		if (pic != null && mImageBinder != null) {
			pic = TbCdn.appendingCdnType(pic, 13);
			KakaLibLog.Logi(TAG, "pic is =" + pic);
			mImageBinder.setImageDrawable(pic, productLoadingImageView);
		} else {
			if (mImageBinder == null) {
				KakaLibLog.Loge(TAG, " mImageBinder == null ,must need init");
			}
			productLoadingImageView
					.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_goods_icon",
							R.drawable.abc_ic_menu_cut_mtrl_alpha));
		}

		TextView productTitle = (TextView) root
				.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "dialog_product_title",
						R.style.Base_Widget_AppCompat_EditText));

		// String.valueOf turns a null keyword into the text "null" rather than throwing.
		String text = String.valueOf(mProductInfo.getKeyword());

		productTitle.setText(text);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (view != null) {
			// The root view is the click target, so a tap anywhere on the dialog content reaches
			// onClick.
			view.setOnClickListener(this);
		}
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (KaKaLibUtils.isAppInstalled(
				getActivity(),
				getActivity().getString(KakaLibResourceUtil.getStringIdByName(getActivity(),
						"kakalib_kaka_package_name", com.cyrarex.kakalib.R.raw.kakalib_scan)))) {
			// The extras carry the barcode, title, picture URL and the original JSON. If
			// startActivity throws, for example when nothing handles the action, the package is
			// opened directly instead; a null product does nothing.
			try {
				if (mProductInfo != null) {
					Intent intent = new Intent("com.cyrarex.kaka.CardList");
					intent.putExtra("code", mProductInfo.getBarcode());
					intent.putExtra("title", mProductInfo.getTitle());
					intent.putExtra("img", mProductInfo.getPic());
					intent.putExtra("beanJson", jsonString);
					startActivity(intent);
				}
			} catch (Exception e) {
				KaKaLibUtils.openApp(getActivity(), getActivity().getString(KakaLibResourceUtil.getStringIdByName(getActivity(),
						"kakalib_kaka_package_name", com.cyrarex.kakalib.R.raw.kakalib_scan)));
			}
		} else {
			// When the package is not installed, the user is sent to its download page.
			KaKaLibUtils.openHuoyanDownloadPage(getActivity());
		}
	}
}
