/*
 * Cancel handler for the image preview; it ends ImagePreviewActivity with result code 2, while
 * ImagePreviewOkListener uses 1.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import pnf.this_.object.does.not.Exist;

public class ImagePreviewCancelListener implements View.OnClickListener
{

    final ImagePreviewActivity activity;

    public ImagePreviewCancelListener(ImagePreviewActivity atm)
    {
        this.activity = atm;
    }

    @Override
    public void onClick(View v)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ImagePreviewActivity activity = this.activity;
        activity.setResult(2);
        activity.finish();
    }

}
