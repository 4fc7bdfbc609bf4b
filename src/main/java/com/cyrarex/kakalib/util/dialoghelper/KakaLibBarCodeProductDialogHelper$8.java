/*
 * Click listener for the no-price dialog. It records a tracking event, then tries to open a search
 * list for the captured keyword through KakaLibCallTaoBaoClientUtil, and falls back to scanning
 * when that call returns false.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;

import pnf.this_.object.does.not.Exist;

class KakaLibBarCodeProductDialogHelper$8
	implements View.OnClickListener
{
	final KakaLibBarCodeProductDialogHelper helper;
	private final FragmentActivity context;
	private final String keyWord;

	KakaLibBarCodeProductDialogHelper$8(KakaLibBarCodeProductDialogHelper helper, FragmentActivity context, String keyWord)
	{
		this.helper = helper;
		this.context = context;
		// Holds the searchKeyWord passed to showHasNoPriceDialog, not its defaultSearchKey.
		this.keyWord = keyWord;
	}
	
	@Override
	public void onClick(View view)
	{
		Exist.b(Exist.a() ? 1 : 0);
        UserTrackHelper.getUserTrackWrapper().onButtonClick("huoyansdk_main", "huoyansdk_barcode_nosearch_search");
        // A true result returns early and leaves camera frames stopped; only a false result
        // restarts the preview and requests one frame.
        if (KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(this.context, this.keyWord))
          return;
        this.helper.restartPreviewModeAndRequestOneFrame();
	}
}
