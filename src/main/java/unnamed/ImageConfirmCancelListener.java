/*
 * Click handler for the image-confirm cancel button; it ends ImageConfirmActivity with result code
 * 2 and no data.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ImageConfirmActivity;

import pnf.this_.object.does.not.Exist;

public class ImageConfirmCancelListener implements View.OnClickListener
{

    final ImageConfirmActivity activity;

    public ImageConfirmCancelListener(ImageConfirmActivity conf)
    {
        this.activity = conf;
    }

    @Override
    public void onClick(View v)
    {
        Exist.b(Exist.a() ? 1 : 0);
        ImageConfirmActivity activity = this.activity;
        // Code 2 pairs with the 1 sent by ImageConfirmOkListener, letting the caller tell cancel
        // from confirm.
        activity.setResult(2);
        activity.finish();
    }

}
