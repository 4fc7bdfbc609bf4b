/*
 * Exposes the preview activity as an ImageSource for the menu provider. The activity serves as the
 * context, and the source name is the adapter's path for the pager's current item.
 */
package unnamed;

import android.content.Context;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import pnf.this_.object.does.not.Exist;

public class ImagePreviewSource implements ImagePreviewActivity.ImageSource
{

    final ImagePreviewActivity activity;

    public ImagePreviewSource(ImagePreviewActivity a)
    {
        activity = a;
    }

    @Override
    public Context getContext()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return activity;
    }

    @Override
    public String getSourceName()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Read at call time, so it follows whichever page is currently shown.
        return activity.adapter.getImagePath(ImagePreviewActivity.getPager(activity).getCurrentItem());
    }

}
