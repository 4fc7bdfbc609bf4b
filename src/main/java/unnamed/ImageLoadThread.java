/*
 * Downloads an image from the given URL on a background thread and decodes it to a Bitmap. It then
 * posts a SetBitmapTask to the login screen's UI handler, because views may only be changed on the
 * UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import java.io.InputStream;
import java.net.URL;

import pnf.this_.object.does.not.Exist;

/**
 * 从指定URL下载安全验证码图片
 */
public class ImageLoadThread extends Thread {
    final AtmLoginActivity activity;
    final String url;

    public ImageLoadThread(AtmLoginActivity activity, String url) {
        super();
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        try {
            // Any failure here, including content that is not an InputStream, is caught below and
            // only printed, so no image is shown.
            InputStream in = (InputStream)new URL(url).getContent();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                AtmLoginActivity.getUiHandler(activity).post(new SetBitmapTask(this, bitmap));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
