/*
 * Confirm handler for the image preview; it ends ImagePreviewActivity with result code 1 and,
 * unlike ImageConfirmOkListener, no extra data.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import pnf.this_.object.does.not.Exist;

public class ImagePreviewOkListener implements View.OnClickListener
{

    final ImagePreviewActivity activity;

    public ImagePreviewOkListener(ImagePreviewActivity atm)
    {
        this.activity = atm;
    }

    @Override
    public void onClick(View v)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ImagePreviewActivity activity = this.activity;
        activity.setResult(1);
        activity.finish();
    }

}
