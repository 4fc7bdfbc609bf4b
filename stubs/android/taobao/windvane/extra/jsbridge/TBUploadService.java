// Stand-in for the hybrid web container's (WindVane) photo upload service: "uploads" into the
// app's local upload folder and answers the page with the stored file's URL.
package android.taobao.windvane.extra.jsbridge;

import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.api.WVCamera;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TBUploadService implements WVCamera.UploadService {

    @Override
    public void doUpload(String localPath, WVCallBackContext callback) {
        File src = new File(localPath);
        File dir = new File(callback.getWebview().getContext().getFilesDir(), "uploads");
        dir.mkdirs();
        File dst = new File(dir, src.getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            WVResult result = new WVResult();
            result.addData("localPath", localPath);
            result.addData("url", Uri.fromFile(dst).toString());
            callback.success(result);
        } catch (IOException e) {
            callback.error(WVResult.RET_FAIL);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
                // already answered
            }
        }
    }
}
