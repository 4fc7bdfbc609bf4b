/*
 * Builds a product card from a TBBarcodeResult passed in the fragment arguments, showing offline
 * and online prices, a comparison hint, a picture and a title. onCreateView parses the two price
 * strings once and uses them to decide which price rows and which hint are visible. The picture
 * loads through an ImageBinder only if setImageBinder was called before the view is created. A
 * click anywhere on the root view is passed to the listener given to setOnClickListener.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.taobao.imagebinder.ImageBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

public class Product4TaobaoDialogFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "ProductDialogFragment";

	private TBBarcodeResult mProductInfo;
	private ImageBinder mImageBinder;

	private View.OnClickListener onClickListener;

	public void setOnClickListener(View.OnClickListener listener) {
		this.onClickListener = listener;
	}

	public void setImageBinder(ImageBinder imageBinder) {
		this.mImageBinder = imageBinder;
	}
	
	/**
	 * Returns null when product is null, so callers must check before adding the fragment;
	 * otherwise the product is stored as a Serializable under "product", which onCreateView reads
	 * back.
	 */
	public static Product4TaobaoDialogFragment newInstance(TBBarcodeResult product) {
		Product4TaobaoDialogFragment fragment = null; 
		if (product != null) {
			fragment = new Product4TaobaoDialogFragment(); 
			Bundle args = new Bundle();
			args.putSerializable("product", product);
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		mProductInfo = (TBBarcodeResult) args.getSerializable("product");
		
		// Each price string loses its last character and the rest is parsed as a float. For
		// example "25.0" plus one trailing character gives 25.0. Any failure, including a null or
		// empty string, leaves the price at 0, which later counts as "no price".
		float offlineprice = 0;
		try {
			offlineprice = Float.valueOf(mProductInfo.getOffline().substring(0,
					mProductInfo.getOffline().length() - 1));
		} catch (Exception e) {

		}
		float onlineprice = 0;
		try {
			onlineprice = Float.valueOf(mProductInfo.getOnline().substring(0,
					mProductInfo.getOnline().length() - 1));
		} catch (Exception e) {
			
		}

		View rootView = inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),"kakalib_product_4_taobao_info_dialog", 2130903063), container,
				false);
		View offlinePriceContainer = rootView.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"offlinepricecontainer", R.style.Base_Widget_AppCompat_Button_Borderless));

		// The offline row is shown only for a price above zero, so a parse failure hides it.
		if (offlineprice > 0) {
			TextView textView = (TextView) (rootView.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"product_offline_price", R.style.Base_TextAppearance_AppCompat_Button)));
			textView.setText("￥" + offlineprice);
			offlinePriceContainer.setVisibility(View.VISIBLE);
		} else {
			offlinePriceContainer.setVisibility(View.GONE);
		}

		TextView onlinePriceHint = (TextView) rootView
				.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"product_online_price_hint", R.style.TextAppearance_StatusBar_EventContent));

		// The hint needs both prices. A cheaper online price shows the saving; an online price at
		// least double the offline one shows a different string; anything in between hides the
		// hint.
		if (onlineprice > 0 && offlineprice > 0) {
			onlinePriceHint.setVisibility(View.VISIBLE);
			if (onlineprice < offlineprice) {
				float save = offlineprice - onlineprice;
				String savePrice;
				// Savings above 10 are printed without decimals and smaller ones with two. For
				// example 30 - 12.5 = 17.5 prints as "18", and 5 - 3.8 prints as "1.20".
				if (save > 10.0F)
					savePrice = String.format("%.0f", new Object[] { Float.valueOf(save) });
				else {
					savePrice = String.format("%.2f", new Object[] { Float.valueOf(save) });
				}
				String saveText = getResources().getString(KakaLibResourceUtil.getStringIdByName(getActivity(),"kakalib_save", 2131165191));
				onlinePriceHint.setText(String.format(saveText, new Object[] { savePrice }));
			} else if (onlineprice >= 2.0F * offlineprice) {
				onlinePriceHint.setText(KakaLibResourceUtil.getStringIdByName(getActivity(),"kakalib_pieces", 2131165192));
			} else {
				onlinePriceHint.setVisibility(View.GONE);
			}
		} else {
			onlinePriceHint.setVisibility(View.GONE);
		}
		TextView textView = (TextView) rootView
				.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"product_online_price", R.style.Platform_V14_AppCompat_Light));
		// Only an exact zero hides the online row; otherwise its text is set on the view looked up
		// just above.
		if (onlineprice == 0) {
			View onlinePriceContainer = rootView.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"onlinepricecontainer", R.style.Platform_V14_AppCompat));
			onlinePriceContainer.setVisibility(View.GONE);
		} else {
			textView.setText("￥" + onlineprice);
		}
		ImageView imageView = (ImageView) rootView
				.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),"product_loadingImageView", R.style.Base_Widget_AppCompat_AutoCompleteTextView));
		String imageUrl = mProductInfo.getPic();
		// Without a URL or an ImageBinder, a bundled drawable is shown instead.
		if (imageUrl != null && mImageBinder != null) {
			// Only the "_60x60.jpg" part of the URL is replaced; a URL without it is loaded
			// unchanged.
			imageUrl = imageUrl.replace("_60x60.jpg", "_170x170.jpg");
			KakaLibLog.Logi(TAG, "pic is =" + imageUrl);
			mImageBinder.setImageDrawable(imageUrl, imageView);
		} else {
			imageView.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(), "kakalib_goods_icon", R.drawable.abc_ic_menu_cut_mtrl_alpha));
		}

		textView = (TextView) rootView
				.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "dialog_product_title", R.style.Base_Widget_AppCompat_EditText));
		// String.valueOf turns a null keyword into the text "null" rather than throwing.
		textView.setText(String.valueOf(mProductInfo.getKeyword()));

		return rootView;
	}

	/**
	 * Making the whole root clickable routes every tap on the card through onClick below.
	 */
	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		if (view != null) {
			view.setOnClickListener(this);
		}
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Taps are ignored until a listener has been set.
	 */
	@Override
	public void onClick(View v) {
		if (onClickListener != null) {
			onClickListener.onClick(v);
		}
	}

}
