/*
 * Loads an image URL into an ImageView through ImagePoolBinder.
 */
package com.taobao.marketing.tbadapter;

import android.taobao.imagebinder.ImagePoolBinder;
import android.widget.ImageView;

import com.pnf.dex2jar3;
import com.taobao.marketing.adapter.context.IMarketingImageDownload;
import com.taobao.tao.Globals;

public class TBImageDownloadAdapter implements IMarketingImageDownload {

    @Override
    public void display(String imgUrl, ImageView iv) {
        dex2jar3.mark(dex2jar3.isMarked() ? 1 : 0);
        // A new binder is created on every display call, so nothing is shared or reused between
        // calls.
        ImagePoolBinder imageBinder = new ImagePoolBinder(0, "Marketing", Globals.getApplication(), 1, 2);
        imageBinder.setImageDrawable(imgUrl, iv);
    }
}
