/*
 * Shows the dialogs of the barcode product flow: network error, express result, loading, QR URL
 * status, product info, server error, no-price and will-update. Each method builds a dialog
 * fragment, often attaches one of the small numbered listener classes that return to scanning, and
 * passes it to the inherited showDialogFragment under the single tag REQUEST_PRODUCT. The loading
 * and QR URL dialogs also get a callback carrying the ApiID, so cancelling them can abort the
 * request. The last QR URL dialog is kept in a field so a later result can be pushed into it.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.taobao.apirequest.ApiID;
import android.taobao.imagebinder.ImagePoolBinder;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.api.beans.DBarcodeInfoResult;
import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.express.ExpressResult;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.views.ExpressDialogFragment;
import com.cyrarex.kakalib.views.KakaLibLoadingDialogFragment;
import com.cyrarex.kakalib.views.KakaLibProductDialogFragment;
import com.cyrarex.kakalib.views.KakaLibProductNotInServerErrorDialogFragment;
import com.cyrarex.kakalib.views.KakaLibQRUrlDialogFragment;
import com.cyrarex.kakalib.views.KakaLibServerErrorDialogFragment;
import com.cyrarex.kakalib.views.KakaLibTextDialogFragment;
import com.cyrarex.kakalib.views.UgcWillUpdateDialog;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class KakaLibBarCodeProductDialogHelper extends
		KakaLibBarCodeDialogHelper {

	public KakaLibBarCodeProductDialogHelper(KakaLibScanController prm_CameraController) {
		super(prm_CameraController);
	}
	/**
	 * Every dialog here uses this one tag, so dismissRequestDialog closes whichever of them is
	 * showing, and showing a new one goes through the same tag as the old.
	 */
	private static final String REQUEST_PRODUCT="REQUEST_PRODUCT";
	//更新返回链接的结果信息
	KakaLibQRUrlDialogFragment qrUrlMsgDialogFragment;

	//show Network Error dialog msg
	public void showNetWorkErrorDialog(FragmentActivity context) {
		Exist.b(Exist.a() ? 1 : 0);
		// The message text is looked up by the resource name kakalib_network_error.
		KakaLibTextDialogFragment dialogFragment = KakaLibTextDialogFragment.newInstance(context.getString(KakaLibResourceUtil.getStringIdByName(context, "kakalib_network_error",2131165211)));
		dialogFragment.setOnClickListener(new KakaLibBarCodeProductDialogHelper$1(this));
		showDialogFragment(context, dialogFragment,REQUEST_PRODUCT);
	}


	/**
	 * orderList and enterType are passed straight to the fragment; a click resumes scanning
	 * through KakaLibBarCodeProductDialogHelper$2.
	 */
	public void showExpressDialog(FragmentActivity context, String expressResultJson,ArrayList<ExpressResult> orderList,int enterType) {
		ExpressDialogFragment dialogFragment = ExpressDialogFragment.newInstance(expressResultJson,orderList,enterType);
		dialogFragment.setOnClickListener(new KakaLibBarCodeProductDialogHelper$2(this));
		showDialogFragment(context, dialogFragment,REQUEST_PRODUCT);
	}

	//show request loading dialog
	public void showRequestDialog(FragmentActivity context,ApiID apiID) {
		Exist.b(Exist.a() ? 1 : 0);
		KakaLibLoadingDialogFragment dialogFragment = KakaLibLoadingDialogFragment.newInstance();
		dialogFragment.setOnClickListener(new KakaLibBarCodeProductDialogHelper$3(this, apiID));
		// There are two ways back to scanning: the click listener and the dialog's cancel callback
		// both cancel the request for apiID before restarting the preview.
		showDialogFragment(context, dialogFragment, REQUEST_PRODUCT, new KakaLibBarCodeProductDialogHelper$4(this, apiID));
	}

	/**
	 * Removes whatever dialog is under REQUEST_PRODUCT, not only the loading dialog, and does not
	 * restart the preview itself.
	 */
	public void dismissRequestDialog(FragmentActivity context){
		Exist.b(Exist.a() ? 1 : 0);
		dismissDialog(context, REQUEST_PRODUCT);
	}

	//show request url msg dialog
	public void showQRUrlDialog(FragmentActivity context,ApiID apiID,String status) {
		Exist.b(Exist.a() ? 1 : 0);
		// Stored in the field so updateStatusUrlResult can push the result into this dialog later;
		// each call replaces the previous reference, and no click listener is set.
		qrUrlMsgDialogFragment =KakaLibQRUrlDialogFragment.newInstance(status);
		showDialogFragment(context, qrUrlMsgDialogFragment, REQUEST_PRODUCT, new KakaLibBarCodeProductDialogHelper$5(this, apiID));
	}
	/**
	 * Does nothing until showQRUrlDialog has stored a dialog; otherwise the update is run on the
	 * UI thread, since it touches fragment views.
	 */
	public void updateStatusUrlResult(FragmentActivity context, DBarcodeInfoResult dBarcodeSafeResult){
		Exist.b(Exist.a() ? 1 : 0);
		if(qrUrlMsgDialogFragment != null) {
			context.runOnUiThread(new KakaLibBarCodeProductDialogHelper$6(this, dBarcodeSafeResult));
		}
	}

	//show Product msg dialog
	public void showProductMsgDialog(FragmentActivity context,ProductInfo productInfo, String searchKeyWord) {
		Exist.b(Exist.a() ? 1 : 0);
        // A fresh ImagePoolBinder is made for every product dialog from the application context
        // and handed to the fragment with its progress display turned on.
        ImagePoolBinder imageBinder = new ImagePoolBinder(this.getClass().getName(),(Application) context.getApplicationContext(),1,0);
        imageBinder.showProgress(true);
		KakaLibProductDialogFragment productMsgDialogFragment = KakaLibProductDialogFragment.newInstance(productInfo, searchKeyWord);
        productMsgDialogFragment.setImageBinder(imageBinder);
		// This listener only tracks the click, so the return to scanning relies on the default
		// cancel and dismiss callback of the three-argument showDialogFragment.
		productMsgDialogFragment.setOnClickListener(new KakaLibBarCodeProductDialogHelper$7(this));
		showDialogFragment(context, productMsgDialogFragment,REQUEST_PRODUCT);
	}

	public void showRequestProductMsgError(FragmentActivity context,String msg,String leftButtonString){
		Exist.b(Exist.a() ? 1 : 0);
		// No listener is set, so leaving this dialog returns to scanning only through the default
		// callback of showDialogFragment.
		showDialogFragment(context,KakaLibServerErrorDialogFragment.newInstance(msg, leftButtonString),REQUEST_PRODUCT);
	}

	public void showHasNoPriceDialog(FragmentActivity context,String searchKeyWord,String defaultSearchKey) {
		Exist.b(Exist.a() ? 1 : 0);
		KakaLibProductNotInServerErrorDialogFragment hasNoPriceDialogFragment = KakaLibProductNotInServerErrorDialogFragment.newInstance(searchKeyWord, defaultSearchKey);
		// The listener gets searchKeyWord as the search term, while defaultSearchKey goes only to
		// the fragment.
		hasNoPriceDialogFragment.setOnClickListener(new KakaLibBarCodeProductDialogHelper$8(this, context, searchKeyWord));
		showDialogFragment(context, hasNoPriceDialogFragment,REQUEST_PRODUCT);
	}

	public void showWillUpdateDialog(FragmentActivity context, String defaultKeyword) {
		Exist.b(Exist.a() ? 1 : 0);
		UgcWillUpdateDialog updateDialog = UgcWillUpdateDialog.newInstance(defaultKeyword);
		updateDialog.setOnClickListener(new KakaLibBarCodeProductDialogHelper$9(this));
		showDialogFragment(context, updateDialog,REQUEST_PRODUCT);
	}
}
