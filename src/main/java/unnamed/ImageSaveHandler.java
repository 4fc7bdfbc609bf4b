/*
 * Default preview configuration offering a single "save" menu item. Choosing that item makes
 * SaveMenuClickListener run saveImage on a new thread. saveImage downloads or copies the current
 * image and reports the result through toasts posted to the handler's thread. setPreviewSource has
 * to be called before any save, because saveImage reads the source first.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.taobao.cun.bundle.imagepreview.ImagePreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import com.taobao.cun.family.R;

/**
 * 支持点击保存，默认的图片预览代理
 */
public final class ImageSaveHandler implements ImagePreviewActivity.PreviewConfig {

    final Context context;
    private ImagePreviewActivity.PreviewSource previewSource;
    /**
     * Created in the constructor, so it posts to the looper of the constructing thread. The
     * constructor therefore must run on a thread with a looper, normally the main thread, for
     * toasts from the worker thread to appear there.
     */
    private Handler handler;

    public ImageSaveHandler(Context context){
        this.context = context;
        handler = new Handler();
    }

    @Override
    public ImagePreviewActivity.ImageLoader getImageLoader() {
        return new ImagePreviewActivity.PreviewImageLoader(context);
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void setPreviewSource(ImagePreviewActivity.PreviewSource source) {
        this.previewSource = source;
    }

    @Override
    public MenuDialog.OnMenuItemClickListener getMenuCallback() {
        return new SaveMenuClickListener(this);
    }

    void saveImage(){
        String remote = previewSource.getSaveName();//图片URL
        Context context = previewSource.getContext();
        String saveName = StorageUtils.getFileName(remote);
        String toCachePath = StorageUtils.getCachePath(remote);
        if(!StorageUtils.isExternalStorageAvailable()){
            showMessage(context.getString(R.string.insert_sdcard));
            return;
        }

        File targetPath = StorageUtils.getDirectory(context, StorageUtils.IMAGE_DIR);
        String file = targetPath.getAbsolutePath() + File.separator + saveName;
        File target = new File(file);
        // There are two paths. If no file with this name exists in the image directory, the image
        // is downloaded from its URL to the path that buildCachePath returns. Otherwise the
        // existing file is copied to the cache path with copyImageToCache.
        if(!target.exists()){
            file = ImagePreviewActivity.buildCachePath(context, file, toCachePath);
            if(file == null){
                showMessage(context.getString(R.string.img_save_fail));
                return;
            }
            target = new File(file);
            try {
                InputStream in = (InputStream) new URL(remote).getContent();
                OutputStream out = new FileOutputStream(target);
                IoUtils.copyStream(in, out);
                // This message is formatted with the downloaded file's parent directory, while the
                // copy branch uses the save directory instead.
                showMessage(context.getString(R.string.img_save_success, target.getParent()));
            } catch (Exception e) {
                showMessage(context.getString(R.string.img_save_fail));
            }
        }else if(ImagePreviewActivity.copyImageToCache(context, target.getAbsolutePath(), toCachePath)){
            String message = context.getString(R.string.img_save_success);
            File savePath = StorageUtils.getDirectory(context, StorageUtils.SAVE_DIR);
            // If the save directory cannot be resolved, the message shown is an empty string.
            message = savePath != null ? String.format(message, savePath.getAbsoluteFile()) : "";
            showMessage(message);
        } else {
            showMessage(context.getString(R.string.img_save_fail));
        }
    }

    void showMessage(String message){
        handler.post(new ShowMessageTask(this, message));
    }

    @Override
    public List<MenuDialog.MenuItem2> getMenuItems() {
        List<MenuDialog.MenuItem2> items = new ArrayList<MenuDialog.MenuItem2>();
        MenuDialog.MenuItem2 item = new MenuDialog.MenuItem2();
        // 101 is the id that SaveMenuClickListener checks before saving, so the two values must
        // change together.
        item.id = 101;
        item.textRes = R.string.save;
        items.add(item);
        return items;
    }

    @Override
    public void release() {
    }
}
