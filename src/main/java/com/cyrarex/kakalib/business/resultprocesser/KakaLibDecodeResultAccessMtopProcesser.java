/*
 * Routes decoded scan results by type to network lookups and result dialogs. Barcode and express
 * lookups first check connectivity and show a network error dialog instead of sending a request.
 * Each async request is paired with a callback field that is given the scanned code before the
 * request starts, so the callback can read it back with getBarCode when the answer arrives.
 * Product and express answers are moved onto the UI thread. All results are shown through the
 * shared product dialog helper, which also receives each request's ApiID with its progress dialog.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;
import android.taobao.apirequest.ApiID;
import android.taobao.util.NetWork;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.api.KakaLibCodeHttpRequestCallBack;
import com.cyrarex.kakalib.api.KakaLibMTopRequestException;
import com.cyrarex.kakalib.api.beans.DBarcodeInfoResult;
import com.cyrarex.kakalib.api.beans.MailTraceWrapper;
import com.cyrarex.kakalib.api.beans.ProductInfo;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.dialoghelper.KakaLibBarCodeProductDialogHelper;

import java.util.ArrayList;

public class KakaLibDecodeResultAccessMtopProcesser extends KakaLibDecodeResultDefaultProcesser {
	
	protected static final String TAG = "AccessMtopProcesser";
	
	/**
	 * Builds every dialog this class shows; created from the scan controller in the constructor
	 * and replaceable through the setter.
	 */
	protected KakaLibBarCodeProductDialogHelper barCodeProductDialogHelper;
	
	public KakaLibDecodeResultAccessMtopProcesser(KakaLibScanController scanController, FragmentActivity fragmentActivity) {
		super(scanController, fragmentActivity);
		barCodeProductDialogHelper = new KakaLibBarCodeProductDialogHelper(scanController);
	}

	public KakaLibBarCodeProductDialogHelper getBarCodeProductDialogHelper() {
		return barCodeProductDialogHelper;
	}

	public void setBarCodeProductDialogHelper(KakaLibBarCodeProductDialogHelper barCodeProductDialogHelper) {
		this.barCodeProductDialogHelper = barCodeProductDialogHelper;
	}

	/**
	 * Any unknown type, or an object that is not a DecodeResult, restarts preview and asks for one
	 * more frame. A null object does nothing at all. Always returns false.
	 */
	@Override
	public <T> boolean handleDecodeResult(T obj, KakaLibImageWrapper kakalibWrapper) {
        if (obj != null) {
            if (obj instanceof DecodeResult) {
                DecodeResult decodeResult = (DecodeResult) obj;
                // 0: 条码, 1: 二维码, 2: 快递单号
                switch (decodeResult.type) {
                case 0:
                	handleBarCodeDecodeResult(decodeResult);
                    break; 
                case 1:
                	handleQRCodeDecodeResult(decodeResult);
                    break;
                case 2:
                	handleExpressResult(decodeResult);
                    break;
				default:
					getScanController().restartPreviewModeAndRequestOneFrame();
					break;
                }
            } else {
            	getScanController().restartPreviewModeAndRequestOneFrame();
            }
        }
		return false;
	}
	
	protected void handleExpressResult(DecodeResult decodeResult) {
        // Without a connection no request is sent and only the network error dialog appears; this
        // method does not restart preview.
        if (!NetWork.isNetworkAvailable(getFragmentActivity())) {
        	barCodeProductDialogHelper.showNetWorkErrorDialog(getFragmentActivity());
            return;
        }
        String expressCode = decodeResult.strCode;
        // The code must be stored on the callback before the request is sent, because the callback
        // reads it back through getBarCode.
        expressHttpRequestCallBack.setBarCode(expressCode);
        ApiID apiId = KaKaLibApiProcesser.asyncSearchExpress(getFragmentActivity(), expressCode, expressHttpRequestCallBack);
        barCodeProductDialogHelper.showRequestDialog(getFragmentActivity(), apiId);
	}
	
	/**
	 * Success and failure both end in onMailTraceRequestSuccess; failure passes a null wrapper,
	 * which there becomes a null trace list.
	 */
	private KakaLibCodeHttpRequestCallBack<MailTraceWrapper> expressHttpRequestCallBack = new KakaLibCodeHttpRequestCallBack<MailTraceWrapper>(){

		@Override
		public void onHttpLoadingEnded(MailTraceWrapper result, String barCode) {
            KakaLibLog.Logd(TAG, "result" + result.toString());
			onMailTraceRequestSuccess(result, getBarCode());
		}

		@Override
		public void onHttpLoadingFailed(Throwable e) {
			onMailTraceRequestSuccess(null, getBarCode());
		}
		
	};
	
	protected void handleQRCodeDecodeResult(DecodeResult decodeResult) {
        KakaLibLog.Logi(TAG, "result.type == CodeType.QR");
        //当用户扫描结果是url
        String codeUrl = decodeResult.strCode;
        // Only http URLs are opened or checked; any other content is shown as plain text.
        if (KaKaLibUtils.isHttpUrl(codeUrl)) {
        	if (KaKaLibUtils.isSafeUrl(codeUrl,
        			getFragmentActivity())) {
        		// A URL that passes the local check opens in the browser straight away, and
        		// preview resumes without waiting for any reply.
        		KaKaLibUtils.openAnUrlByBrowser(
        				getFragmentActivity(), codeUrl);
        		getScanController().restartPreviewMode();
        	} else {
        		// Otherwise the URL goes to a server check; the dialog shows it at once, and
        		// qrHttpRequestCallBack updates its status later.
        		ApiID apiID = KaKaLibApiProcesser.asyncCheckUrlIsSafe(
        				getFragmentActivity(), codeUrl, qrHttpRequestCallBack);
        		barCodeProductDialogHelper.showQRUrlDialog(getFragmentActivity(), apiID, codeUrl);
        	}
        } else {
        	barCodeProductDialogHelper.showQRText(getFragmentActivity(), decodeResult);
        }
	}
	
	/**
	 * Success updates the URL dialog only while the activity is still present; failure updates it
	 * with a null result.
	 */
	protected KakaLibCodeHttpRequestCallBack<DBarcodeInfoResult> qrHttpRequestCallBack = new KakaLibCodeHttpRequestCallBack<DBarcodeInfoResult>() {

		@Override
		public void onHttpLoadingEnded(DBarcodeInfoResult result,String barCode) {
			if (getFragmentActivity() != null) {
				barCodeProductDialogHelper.updateStatusUrlResult(getFragmentActivity(), result);
			}
		}

		@Override
		public void onHttpLoadingFailed(Throwable e) {
			barCodeProductDialogHelper.updateStatusUrlResult(getFragmentActivity(), null);
		}
	};
	
	protected void handleBarCodeDecodeResult(DecodeResult decodeResult) {
        if (!NetWork.isNetworkAvailable(getFragmentActivity())) {
            barCodeProductDialogHelper.showNetWorkErrorDialog(getFragmentActivity());
        } else {
        	// A code of 13 or 8 characters that starts with 0 loses that zero, e.g.
        	// "0123456789012" is sent as "123456789012" and "01234565" as "1234565"; other codes
        	// are sent unchanged.
        	if ((decodeResult.strCode.length() == 13 || decodeResult.strCode
    				.length() == 8) && decodeResult.strCode.indexOf("0") == 0) {
    			// This changes strCode on the DecodeResult object itself, so the caller sees the
    			// shortened code too.
    			decodeResult.strCode = decodeResult.strCode.substring(1);// 去掉开头的0
    		}
        	productCallBack.setBarCode(decodeResult.strCode);
            KakaLibLog.Logi(TAG, "prepare createKakaLibTextDialogFragment:");
            //接下来去请求mtop获取商品信息，网络请求，所以要dialog
            ApiID apiID = KaKaLibApiProcesser.asyncSearchBarCode(getFragmentActivity(), decodeResult.type,
                    decodeResult.strCode, productCallBack);
            barCodeProductDialogHelper.showRequestDialog(getFragmentActivity(), apiID);
        }
        
	}
	
	/**
	 * The second argument is passed on as the raw JSON for the product dialog, and the stored
	 * barcode goes to both outcomes.
	 */
	private KakaLibCodeHttpRequestCallBack<ProductInfo> productCallBack = new KakaLibCodeHttpRequestCallBack<ProductInfo>() {

		@Override
		public void onHttpLoadingEnded(ProductInfo result, String jsonString) {
            onProductMessageRequestSuccess(result, jsonString, getBarCode());
		}

		@Override
		public void onHttpLoadingFailed(Throwable e) {
            onProductMessageRequestFailed(e, getBarCode());
		}
	};
	
	/**
	 * Runs only while the activity is present; the dialog is built on the UI thread with the trace
	 * list, or with null when the wrapper is null.
	 */
	protected void onMailTraceRequestSuccess(final MailTraceWrapper wrapper, final String barCode) {
		if (getFragmentActivity() != null) {
			KakaLibLog.Logi(TAG, "KakaLibAsyncExpressListener onDataArrive");
			getFragmentActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ArrayList traces = null;
					if (wrapper != null) {
						traces = wrapper.getTraces();
					}
					barCodeProductDialogHelper.showExpressDialog(getFragmentActivity(), barCode,
                            traces, 1);
				}
			});
		}
	}

	/**
	 * 处理mtop商品信息返回后的结果
	 * @param result bean
	 * @param jsonString 原始json
	 * @param barCode 当前条码
	 * @see #onProductMessageRequestFailed
	 */
	protected void onProductMessageRequestSuccess(final ProductInfo result, final String jsonString,
			final String barCode) {
		// Nothing is shown once the activity is gone; otherwise the result code is parsed and
		// handled on the UI thread.
		if(getFragmentActivity()!=null){
		    this.getFragmentActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					KakaLibLog.Logi(TAG,
							"asyncDataListener onDataArrive success");
					// A null result goes to the code-0 branch. A missing or non-integer result
					// code shows the server error. Any other code than 0 and 2 shows nothing.
					int resultCode = -1;
					try {
						resultCode = Integer.parseInt(result.getResultCode());
					} catch (Exception e) {
						if (result != null) {
							onProductMessageRequestFailed(e, barCode);
							return;
						}
						resultCode = 0;
					}
					// Code 0 picks a dialog from the result: a keyword with a price shows product
					// details, a keyword without a price the no-price dialog, and no keyword the
					// unknown-code error. Code 2 shows the update dialog for the scanned code.
					switch (resultCode) {
					case 0: {
						if (result != null) {
							if (result.hasKeyWord()) {
								if (result.hasAnyPrice()) {
									if(getFragmentActivity()!=null) 
										barCodeProductDialogHelper.showProductMsgDialog(getFragmentActivity(),
												result, jsonString);
								} else {
									//有关键字但没有价格
									barCodeProductDialogHelper.showHasNoPriceDialog(getFragmentActivity(),
											result.getKeyword(), result.getBarcode());
								}
							} else {
								barCodeProductDialogHelper.showRequestProductMsgError(getFragmentActivity(),
										getFragmentActivity().getString(KakaLibResourceUtil.getStringIdByName(getFragmentActivity(), "kakalib_unknow_code",
						    					2131165213)), barCode);
							}
						} else {
							KakaLibLog.Loge(TAG, "decodeResult 竟然空了？");
							barCodeProductDialogHelper.showNetWorkErrorDialog(getFragmentActivity());
						}

						break;
					}
					case 2: {
						barCodeProductDialogHelper.showWillUpdateDialog(
								getFragmentActivity(), barCode);
						break;
					}

					default: {

					}
					}
				}
			});
		}
	}
	
	/**
	 * A KakaLibMTopRequestException shows its own error text; any other throwable, including a
	 * parse failure passed on from the success path, shows the generic server error string.
	 */
	protected void onProductMessageRequestFailed(final Throwable e,final String barCode){
		if (e instanceof KakaLibMTopRequestException) {
		    KakaLibMTopRequestException excp = (KakaLibMTopRequestException) e;
		    barCodeProductDialogHelper.showRequestProductMsgError(getFragmentActivity(), excp.getErrorInfo(), barCode);
		} else {
			barCodeProductDialogHelper.showRequestProductMsgError(getFragmentActivity(), getFragmentActivity().getResources().getString(
	    			KakaLibResourceUtil.getStringIdByName(getFragmentActivity(), "kakalib_server_error", 2131165196)), barCode);
		}
	}
	
}
