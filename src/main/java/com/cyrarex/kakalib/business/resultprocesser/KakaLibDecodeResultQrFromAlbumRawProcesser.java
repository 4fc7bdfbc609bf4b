/*
 * Handles decode results of album images like KakaLibDecodeResultDefaultProcesser, but replaces
 * the failure handling with a no-QR-code dialog.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.util.dialoghelper.KakaLibBarCodeDialogHelper;

/**
 * 用于进行相册图片扫描-解码结果的处理方式。 这里主要和其它结果的不同的一点是，没有扫描到二维码时的提示
 */
public class KakaLibDecodeResultQrFromAlbumRawProcesser extends
    KakaLibDecodeResultDefaultProcesser {
  private KakaLibBarCodeDialogHelper barCodeDialogHelper;

  public KakaLibDecodeResultQrFromAlbumRawProcesser(KakaLibScanController scanController,
      FragmentActivity context) {
    super(scanController, context);
    barCodeDialogHelper = new KakaLibBarCodeDialogHelper(scanController);
  }

  @Override
  public boolean decodeFailed(Throwable error) {
    // The helper is always set by the constructor, so a failure shows the dialog and is reported
    // as handled with true. The false branch needs a null helper.
    if (barCodeDialogHelper != null) {
      barCodeDialogHelper.showNoQRCodeFoundDialog(getFragmentActivity());
      return true;
    }
    return false;
  }
}
