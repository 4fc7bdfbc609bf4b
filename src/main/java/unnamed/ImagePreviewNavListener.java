/*
 * Click handler that asks ImagePreviewActivity to show its menu.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import pnf.this_.object.does.not.Exist;

public class ImagePreviewNavListener implements View.OnClickListener
{

    final ImagePreviewActivity activity;

    public ImagePreviewNavListener(ImagePreviewActivity a)
    {
        activity = a;
    }

    @Override
    public void onClick(View v)
    {
        Exist.b(Exist.a() ? 1 : 0);
        activity.showMenu();
    }

}
