/*
 * Handles the preview menu's save item. For id 101 it derives a file name and extension from the
 * current image's source name, looks for that file in the temp cache directory, and passes it to
 * ImagePreviewActivity.saveToCache. Every outcome is reported by a toast.
 */
package unnamed;

import android.content.Context;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import java.io.File;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

class SaveImageClickListener implements ActionMenu.ItemClickListener
{

    final ImagePreviewMenuProvider provider;

    SaveImageClickListener(ImagePreviewMenuProvider imagePreviewMenuProvider)
    {
            provider = imagePreviewMenuProvider;
    }

    @Override
    public void onClick(int id)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Other ids are ignored; 101 is the only item ImagePreviewMenuProvider creates.
        if (id == 101)
        {
            // Requires the provider's callback to have been set by setSourceProvider.
            String sourceName = provider.callback.getSourceName();
            Context context = provider.callback.getContext();

            String string = StorageUtils.toFileName(sourceName);
            String ext = FileUtils3.getExtension(sourceName);

            // Without mounted external storage it stops before touching any file and shows the
            // insert-card message.
            if (StorageUtils.isExternalStorageMounted() == false)
            {
                DialogUtils.showToast(context, context.getString(R.string.insert_sdcard));
                return;
            }

            File destDir = StorageUtils.getCacheSubDir(StorageUtils.tempDir);
            String destFile = destDir.getAbsolutePath() + File.separator + string;
            boolean ok = false;
            File srcFile = new File(destFile);
            // The image must already be in the temp cache under its derived name; otherwise it
            // reports failure and does not try to fetch the file.
            if (srcFile.exists() == false)
            {
                DialogUtils.showToast(context, context.getString(R.string.img_save_fail));
                return;
            }

            // Passes the cached file's path and the extension taken from the source name.
            ok = ImagePreviewActivity.saveToCache(srcFile.getAbsolutePath(), ext);

            if (ok)
            {
                String strRtn = context.getString(R.string.img_save_success);
                // The success text is a format string filled with the external log directory's
                // absolute path. If that directory is unavailable, the toast text is empty.
                File file = StorageUtils.getExternalSubDir(StorageUtils.logDir);

                if (file != null)
                    strRtn = String.format(strRtn, file.getAbsoluteFile());
                else
                    strRtn = "";

                DialogUtils.showToast(context, strRtn);
            }
            else
            {
                DialogUtils.showToast(context, context.getString(R.string.img_save_fail));
            }
        }
    }

}
