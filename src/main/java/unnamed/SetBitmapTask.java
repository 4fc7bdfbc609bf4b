/*
 * Runnable posted by ImageLoadThread to the UI handler; it puts the downloaded bitmap into the
 * login screen's auth-code image, reaching the activity through the thread's activity field.
 */
package unnamed;

import android.graphics.Bitmap;

import com.alibaba.icbu.openatm.activity.seller.AtmLoginActivity;

import pnf.this_.object.does.not.Exist;

class SetBitmapTask implements Runnable {
    final ImageLoadThread task;
    final Bitmap bitmap;
    SetBitmapTask(ImageLoadThread task, Bitmap bitmap){
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Exist.mark(Exist.check() ? 1 : 0);
        // 安全验证码加载完毕并展示
        AtmLoginActivity.getAuthCodeImage(task.activity).setImageBitmap(bitmap);
    }
}
