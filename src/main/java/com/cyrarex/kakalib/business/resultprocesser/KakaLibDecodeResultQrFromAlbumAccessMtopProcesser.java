/*
 * Handles decode results of album images the same way as KakaLibDecodeResultAccessMtopProcesser,
 * except that a failed decode shows a no-QR-code dialog.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.util.dialoghelper.KakaLibBarCodeDialogHelper;

/**
 * 用于进行相册图片扫描-解码结果的处理方式，没有扫描到二维码时给出提示。
 */
public class KakaLibDecodeResultQrFromAlbumAccessMtopProcesser extends
    KakaLibDecodeResultAccessMtopProcesser {
  private KakaLibBarCodeDialogHelper barCodeDialogHelper;

  public KakaLibDecodeResultQrFromAlbumAccessMtopProcesser(KakaLibScanController scanController,
      FragmentActivity context) {
    super(scanController, context);
    barCodeDialogHelper = new KakaLibBarCodeDialogHelper(scanController);
  }

  @Override
  public boolean decodeFailed(Throwable error) {
    // The helper is created in the constructor, so a constructed instance shows the dialog and
    // returns true to mark the failure as handled. False is returned only if the helper is null.
    if (barCodeDialogHelper != null) {
      barCodeDialogHelper.showNoQRCodeFoundDialog(getFragmentActivity());
      return true;
    }
    return false;
  }
}
