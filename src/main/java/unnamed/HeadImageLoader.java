/*
 * Shows head and tribe images in ImageViews through two ImageLoader4 instances that share a cache
 * folder and a size of 90 but differ in default bitmap and processor. Head images carry an online
 * flag in the attached map, which HeadBitmapProcessor reads to mark offline heads; tribe images
 * carry no such flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import com.alibaba.icbu.openatm.R;

public class HeadImageLoader {
    private static final int headDefaultRes = R.drawable.head_default;

    private static final int tribeDefaultRes = R.drawable.tribe_default;

    private ImageLoader4 headLoader;

    private ImageLoader4 tribeLoader;

    private Drawable defaultDrawable;

    public HeadImageLoader(Context context) {
        headLoader = new ImageLoader4(BitmapFactory.decodeResource(context.getResources(), headDefaultRes));
        headLoader.setCacheDir(StorageUtils.fileDir);
        headLoader.setImageSize(90);

        headLoader.setProcessor(new HeadBitmapProcessor(this, context));

        tribeLoader = new ImageLoader4(BitmapFactory.decodeResource(context.getResources(), tribeDefaultRes));
        tribeLoader.setCacheDir(StorageUtils.fileDir);
        tribeLoader.setImageSize(90);

        tribeLoader.setProcessor(new TribeBitmapProcessor(this, context));

        // Marked offline once at construction and reused for every blank head key shown offline.
        defaultDrawable = context.getResources().getDrawable(headDefaultRes);
        ImageProcessor.markOffline(defaultDrawable);
    }

    public void displayHead(ImageView imageView, String headKey, boolean onlineKey) {
        if (imageView == null) {
            return;
        }

        // A blank key never reaches the loader: online shows the plain default resource, offline
        // the pre-marked default drawable.
        if (StringUtils3.isBlank(headKey)) {
            if (onlineKey) {
                imageView.setImageResource(headDefaultRes);
            } else {
                imageView.setImageDrawable(defaultDrawable);
            }
            return;
        }

        Map<String, Object> attached = new HashMap<String, Object>();
        // This key must match the one HeadBitmapProcessor reads back.
        attached.put("onlineKey", onlineKey);

        headLoader.load(headKey, imageView, attached);
    }

    public void displayTribe(ImageView imageView, String headKey) {

        if (StringUtils3.isBlank(headKey)) {
            imageView.setImageResource(tribeDefaultRes);
            return;
        }

        tribeLoader.load(headKey, imageView);
    }

}
