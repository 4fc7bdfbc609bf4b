/*
 * Worker thread that runs ImageProcessor on the file at the given sample size, decodes the file
 * into a Bitmap, and posts that bitmap to the activity's handler as the message object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.ImageConfirmActivity;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class ImageDecodeThread extends Thread
{

    final File imageFile;
    final int sampleSize;
    final ImageConfirmActivity activity;

    public ImageDecodeThread(ImageConfirmActivity activity, File imageFile, int sampleSize)
    {
        this.activity = activity;
        this.imageFile = imageFile;
        this.sampleSize = sampleSize;
    }

    @Override
    public void run()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Runs first, on the same file that is decoded next.
        ImageProcessor.process(imageFile, sampleSize);

        // decodeFile returns null for an undecodable file, and that null is still posted.
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

        // Hands the result to the activity's handler thread; the message's what field stays at its
        // default of 0.
        Message msg = ImageConfirmActivity.getHandler(activity).obtainMessage();
        msg.obj = bitmap;
        msg.sendToTarget();
    }

}
