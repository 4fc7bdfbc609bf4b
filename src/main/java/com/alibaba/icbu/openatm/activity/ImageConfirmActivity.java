/*
 * Screen that shrinks a picked image file, shows it, and lets the user accept or reject it.
 * onCreate reads the File from the "_data" extra and a pixel cap, then compressImg shows a
 * progress dialog and runs compression and decoding on a worker thread. The decoded Bitmap comes
 * back through mHandler to handleMessage on the UI thread, which displays it and only then wires
 * the OK button. The caller gets result code 1 with the bitmap's width and height, or code 2 when
 * the user backs out.
 */
package com.alibaba.icbu.openatm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.icbu.openatm.R;
import com.alibaba.icbu.openatm.util.AtmImageUtils;
import com.alibaba.icbu.openatm.util.AtmUiHelper;

import java.io.File;

public class ImageConfirmActivity extends ImagePreviewBaseActivity implements Handler.Callback {
    /**
     * Default cap of one million pixels, used when the caller's "maxNumOfPixels" extra is missing
     * or zero.
     */
    private static final int DEF_MAX_PIXELS = 1000 * 1000;

    private ProgressDialog progressDialog;
    private View backBtn;
    private View okBtn;

    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage runs there even though the worker thread sends the message.
     */
    private Handler mHandler = new Handler(this);

    Bitmap bmp = null;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_img_preview);
        createPage("atmimagepreview");
        Bundle extras = getIntent().getExtras();
        // Without extras there is no file to show, so the screen closes without setting a result.
        if (extras == null) {
            finish();
            return;
        }

        final File file = (File) extras.getSerializable("_data");

        if (file == null || !file.exists()) {
            finish();
            return;
        }
        // Bundle.getInt gives 0 for a missing key, so an absent or zero extra both fall back to
        // DEF_MAX_PIXELS; for example, 500000 is used as given, while 0 becomes 1000000.
        final int maxPixels = extras.getInt("maxNumOfPixels") == 0 ? DEF_MAX_PIXELS : extras.getInt("maxNumOfPixels");

        backBtn = findViewById(R.id.back);
        okBtn = findViewById(R.id.ok);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 2 tells the caller the image was rejected; onKeyDown sends the same
                // code for the back key.
                setResult(2);
                finish();
            }
        });

        compressImg(file, maxPixels);
    }

    @Override
    public AtmPageType getPageType() {
        return AtmPageType.image_preview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
            finish();
            return true;
        }

        // Other keys are reported as unhandled and are not passed to the superclass.
        return false;
    }

    private void compressImg(final File file, final int maxPixels) {
        progressDialog = AtmUiHelper.showCancelableProgressDialog(this, getString(R.string.dlg_title_wait), "", null);

        new Thread() {
            @Override
            public void run() {
                // Compression runs first so the decode below reads the file after compressImage
                // has processed it; a failed decode yields null, which handleMessage treats as an
                // error.
                AtmImageUtils.compressImage(file, maxPixels);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                Message message = mHandler.obtainMessage();
                message.obj = bitmap;
                message.sendToTarget();
            }
        }.start();
    }

    @Override
    public boolean handleMessage(Message message) {
        final Bitmap bitmap = (Bitmap) message.obj;
        // A null bitmap leaves the screen open with an error toast and no image; the dialog is
        // dismissed in both branches.
        if (bitmap == null) {
            AtmUiHelper.showLongToast(this, getString(R.string.select_picture_type_error));
            AtmUiHelper.dismissProgressDialog(progressDialog);
        } else {
            final ImageView mImageView = (ImageView) findViewById(R.id.zoom_image);
            setupImage(mImageView, bitmap);

            // OK gets its listener only here, after a successful decode; the width and height it
            // returns are those of the decoded bitmap.
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent dt = new Intent();
                    dt.putExtra("_width", bitmap.getWidth());
                    dt.putExtra("_height", bitmap.getHeight());
                    setResult(1, dt);
                    finish();
                }
            });

            AtmUiHelper.dismissProgressDialog(progressDialog);
        }

        return true;
    }

}
