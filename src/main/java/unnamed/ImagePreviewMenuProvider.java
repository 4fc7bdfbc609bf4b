/*
 * Supplies ImagePreviewActivity with its action menu: a single save item with id 101, a click
 * listener that saves the current image, and an image loader bound to the given context.
 * setSourceProvider must be called before the save item is clicked, because SaveImageClickListener
 * reads the path and context through the stored ImageSource.
 */
package unnamed;

import android.content.Context;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public final class ImagePreviewMenuProvider implements ImagePreviewActivity.ImagePreviewBuilder
{
    final boolean enabled;

    final Context context;

    /**
     * Set by setSourceProvider and read by SaveImageClickListener; null until then.
     */
    ImagePreviewActivity.ImageSource callback;

    public ImagePreviewMenuProvider(boolean showShare, Context context)
    {
        this.enabled = showShare;
        this.context = context;
    }

    @Override
    public boolean useRightButton()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // The showShare constructor flag decides whether the activity shows the right button.
        return this.enabled;
    }

    @Override
    public void setSourceProvider(ImagePreviewActivity.ImageSource callback)
    {
        Exist.b(Exist.a() ? 1 : 0);
        this.callback = callback;
    }

    @Override
    public ActionMenu.ItemClickListener getShareParams()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Creates a new listener on each call. It holds this provider, so it sees a source set
        // after it was created.
        SaveImageClickListener l = new SaveImageClickListener(this);
        return l;
    }

    @Override
    public List<ActionMenu.MenuItem2> getShareItems()
    {
        Exist.b(Exist.a() ? 1 : 0);
        List<ActionMenu.MenuItem2> list = new ArrayList<ActionMenu.MenuItem2>();
        ActionMenu.MenuItem2 item = new ActionMenu.MenuItem2();
        // Must equal the id that SaveImageClickListener checks.
        item.id = 101;
        item.textResId = R.string.save;
        list.add(item);
        return list;
    }

    @Override
    public void release()
    {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public ImagePreviewActivity.ImageDisplayer getLoader()
    {
        Exist.b(Exist.a() ? 1 : 0);
        return new ImagePreviewActivity.ImageLoader(context);
    }

}
