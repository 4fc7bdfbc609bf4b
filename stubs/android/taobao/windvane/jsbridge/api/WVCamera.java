// Stand-in for the hybrid web container's (WindVane) camera plugin: takes a photo with the
// system camera into the app's files and answers the page with its local path; a registered
// upload service then uploads it.
package android.taobao.windvane.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.util.TaoLog;

import java.io.File;

public class WVCamera extends WVApiPlugin {

    /** Uploads a photo the camera took; answers the page itself. */
    public interface UploadService {
        void doUpload(String localPath, WVCallBackContext callback);
    }

    public static final int REQUEST_TAKE_PHOTO = 4001;

    private static Class<? extends UploadService> uploadServiceClass;

    private WVCallBackContext pending;
    private File photo;

    public static void registerUploadService(Class<? extends UploadService> clazz) {
        uploadServiceClass = clazz;
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (!"takePhoto".equals(action)) {
            return false;
        }
        if (!(mContext instanceof Activity)) {
            callback.error(WVResult.RET_FAIL);
            return true;
        }
        File dir = new File(mContext.getFilesDir(), "wvcamera");
        dir.mkdirs();
        photo = new File(dir, System.currentTimeMillis() + ".jpg");
        pending = callback;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        try {
            ((Activity) mContext).startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            pending = null;
            callback.error(WVResult.RET_FAIL);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_TAKE_PHOTO || pending == null) {
            return;
        }
        WVCallBackContext callback = pending;
        pending = null;
        if (resultCode != Activity.RESULT_OK || photo == null || !photo.exists()) {
            callback.error(WVResult.RET_FAIL);
            return;
        }
        if (uploadServiceClass != null) {
            try {
                uploadServiceClass.newInstance().doUpload(photo.getAbsolutePath(), callback);
                return;
            } catch (Exception e) {
                TaoLog.e("WVCamera", "upload service failed", e);
            }
        }
        WVResult result = new WVResult();
        result.addData("localPath", photo.getAbsolutePath());
        result.addData("url", Uri.fromFile(photo).toString());
        callback.success(result);
    }
}
