/*
 * Turns a decoded code into a product lookup or a QR action. Barcodes are normalised and then
 * looked up asynchronously through KaKaLibApiProcesser, while a request dialog is shown with the
 * returned ApiID. The shared callback field receives the reply and either opens
 * KakaLibProductResultActivity or shows an error or no-price dialog. QR text that is an HTTP URL
 * is first offered to the Taobao client when isSafeUrl accepts it; otherwise it goes to an
 * asynchronous safety check with the inherited QR callback. Any other QR text is shown as plain
 * text.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.taobao.apirequest.ApiID;
import android.taobao.util.NetWork;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.KakaLibProductResultActivity;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.api.KaKaLibApiProcesser;
import com.cyrarex.kakalib.api.KakaLibCodeHttpRequestCallBack;
import com.cyrarex.kakalib.api.KakaLibMTopRequestException;
import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;

public class KakaLibDecodeResultOnlyTaobaoProductProcesser extends
    KakaLibDecodeResultAccessMtopProcesser {
  protected static final String TAG = "OnlyTaobaoProductProcesser";

  /**
   * One callback instance serves every barcode lookup of this processor. Its barcode is
   * overwritten before each request, so it carries the code of the latest request.
   */
  private KakaLibCodeHttpRequestCallBack<TBBarcodeResult> taobaoProductCallBack =
      new KakaLibCodeHttpRequestCallBack<TBBarcodeResult>() {

        @Override
        public void onHttpLoadingEnded(final TBBarcodeResult result, String strUrl) {
          // Replies that arrive after the activity is gone are dropped. Otherwise handling moves
          // to the UI thread, because it touches dialogs and starts an activity.
          if (getFragmentActivity()!=null) {
            KakaLibLog.Logi(TAG, "asyncDataListener onDataArrive");
            getFragmentActivity().runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // A result whose isSuccess() is false produces no dialog at all.
                if (result.isSuccess()) {
                  KakaLibLog.Logi(TAG, "asyncDataListener onDataArrive success");
                  // A reply without a keyword is reported as an unknown code, together with the
                  // scanned barcode.
                  if (!result.hasKeyWord()) {
                    getBarCodeProductDialogHelper().showRequestProductMsgError(getFragmentActivity(),
                        getFragmentActivity().getString(KakaLibResourceUtil.getStringIdByName(getFragmentActivity() , "kakalib_unknow_code", 2131165213)),
                        getBarCode());
                  } else if (result.hasAnyPrice()) {
                    // 如果请求回来的数据中含有价格信息，就调用结果页面展示，否则就提示商品无价格
                    if (getFragmentActivity() != null) {
                      // 传递对象
                      try {
                        Intent intent = new Intent(getFragmentActivity(), KakaLibProductResultActivity.class);
                        intent.putExtra("KEY_OF_PRODUCT", result);
                        // The request dialog is dismissed before the result page opens, and the
                        // camera preview is restarted once the page has been started.
                        getBarCodeProductDialogHelper().dismissRequestDialog(getFragmentActivity());
                        if(getFragmentActivity()!=null){
                          getFragmentActivity().startActivity(intent);
                          getScanController().restartPreviewMode();
                        }
                      } catch (Exception e) {
                        // A failure to start the page is logged and then rethrown unchecked from
                        // the UI runnable.
                        KakaLibLog.Loge(TAG,"打开结果页面失败，请在AndroidManifest.xml加入KakaLibProductResultActivity的配置" + e.getLocalizedMessage());
                        throw new RuntimeException(e);
                      }
                    }
                  } else {
                    // For a known product without any price, the keyword and barcode from the
                    // reply are shown instead.
                    getBarCodeProductDialogHelper().showHasNoPriceDialog(getFragmentActivity(), result.getKeyword(), result.getBarcode());
                  }
                }
              }
            });
          }
        }

        @Override
        public void onHttpLoadingFailed(Throwable error) {
          // Request exceptions carry their own error text. Any other failure falls back to the
          // generic server-error string resource.
          if (error instanceof KakaLibMTopRequestException) {
            KakaLibMTopRequestException e = (KakaLibMTopRequestException) error;
            getBarCodeProductDialogHelper().showRequestProductMsgError(getFragmentActivity(), e.getErrorInfo(), getBarCode());
          } else {
            getBarCodeProductDialogHelper().showRequestProductMsgError(
                getFragmentActivity(),
                getFragmentActivity().getResources().getString(KakaLibResourceUtil.getStringIdByName(getFragmentActivity(), "kakalib_server_error", 2131165196)),
                getBarCode());
          }

        }
      };

  public KakaLibDecodeResultOnlyTaobaoProductProcesser(KakaLibScanController scanController,
      FragmentActivity context) {
    super(scanController, context);
  }

  @Override
  protected void handleBarCodeDecodeResult(DecodeResult result) {
    // 条形码
    if (!NetWork.isNetworkAvailable(getFragmentActivity())) {
      // Without a network no request is sent.
      getBarCodeProductDialogHelper().showNetWorkErrorDialog(getFragmentActivity());
    } else {
      // A 13- or 8-character code whose first character is '0' loses that character. For example,
      // "0123456789012" becomes "123456789012" and "01234565" becomes "1234565"; codes of any
      // other length are sent unchanged.
      if ((result.strCode.length() == 13 && result.strCode.indexOf("0") == 0)
          || (result.strCode.length() == 8 && result.strCode.indexOf("0") == 0)) {
        // 表示前面还有个0的是13位条码或者是8位条形码
        result.strCode = result.strCode.substring(1);
      }      
      // Set before the request starts so that error dialogs raised by the callback can show this
      // code.
      taobaoProductCallBack.setBarCode(result.strCode);
      KakaLibLog.Logi(TAG , "prepare createKakaLibTextDialogFragment:");
      ApiID apiID = KaKaLibApiProcesser.asyncSearchBarCode4Taobao(getFragmentActivity(), result.type,
          result.strCode, taobaoProductCallBack);
      // The request dialog is given the ApiID returned for this lookup.
      getBarCodeProductDialogHelper().showRequestDialog(getFragmentActivity(), apiID);
    }
  }

  @Override
  protected void handleQRCodeDecodeResult(DecodeResult result) {
    KakaLibLog.Logi(TAG, "result.type == CodeType.QR");
    final String strCode = result.strCode;
    if (KaKaLibUtils.isHttpUrl(strCode)) {
      // URLs that pass isSafeUrl are tried in the Taobao client first, and the preview restarts
      // whether or not that worked.
      if (KaKaLibUtils.isSafeUrl(strCode, getFragmentActivity())) {
        boolean openSucess = KakaLibCallTaoBaoClientUtil.goTaobaoClientItemDetailActivity(getFragmentActivity(), strCode);
        getScanController().restartPreviewMode();
        if (openSucess) {
          return;
        }
      }
      // Reached for URLs that failed isSafeUrl or that the client could not open. The reply goes
      // to qrHttpRequestCallBack, which is inherited from the parent processor.
      ApiID apiID4QrType = KaKaLibApiProcesser.asyncCheckUrlIsSafe(getFragmentActivity(),
          strCode, qrHttpRequestCallBack);
      barCodeProductDialogHelper.showQRUrlDialog(getFragmentActivity(), apiID4QrType, strCode);
    } else {
      barCodeProductDialogHelper.showQRText(getFragmentActivity(), result);
    }
  }
}
