/*
 * Confirm-button handler that ends ImageConfirmActivity with result code 1 and an Intent carrying
 * the bitmap's width and height under "_width" and "_height".
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.icbu.openatm.activity.ImageConfirmActivity;

import pnf.this_.object.does.not.Exist;

public class ImageConfirmOkListener implements View.OnClickListener
{

    final ImageConfirmActivity activity;
    final Bitmap bitmap;

    public ImageConfirmOkListener(ImageConfirmActivity atm, Bitmap bitmap)
    {
        this.activity = atm;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(View v)
    {
        Exist.b(Exist.a() ? 1 : 0);
        Intent data = new Intent();
        // Only the size is sent back; the bitmap itself is not put in the Intent.
        data.putExtra("_width", bitmap.getWidth());
        data.putExtra("_height", bitmap.getHeight());
        activity.setResult(1, data);
        activity.finish();
    }
}
