/*
 * Bottom-anchored panel with cancel, camera and gallery buttons that returns captured or picked
 * photo paths to the caller under "rate_captured_pic_list" with result code 6008. Camera capture
 * is handed to CameraHelper, which reports back through onPhoto. The gallery route goes through a
 * system chooser and returns in onActivityResult, where the content Uri is turned into a path. The
 * remaining-upload count from the intent only drives an informational label.
 */
package com.taobao.tao.rate.ui.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.bundle.rate.R;
import com.taobao.cun.util.FileUtils;
import com.taobao.tao.rate.common.helper.CameraHelper;
import com.taobao.tao.rate.util.UserTrackImpl;

import java.util.ArrayList;

/**
 * 晒图 拍照或调用系统gallery functions Operation
 */
public class TakePhotoActivity extends FragmentActivity implements View.OnClickListener,
                                                           CameraHelper.IPhotoCallback {
    private static final String tag = "trans";
    private Button mBtnCancel = null;
    private Button mBtnCamera = null;
    private Button mBtnGallery = null;
    private TextView mShowNumView;
    /**
     * -1 hides the count label; -1 is also the value when the extra is missing.
     */
    private int mLeftPicNum = 0;
    private CameraHelper mHelper;
    private String mSourcePageName;
    /**
     * Request code that matches the gallery result in onActivityResult.
     */
    private static final int PICK_IMAGE = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this runs before
        // super.onCreate and setContentView.
        initWindowLayout();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_activity_camera);

        readInputParam(getIntent());
        initUI();
    }

    private void readInputParam(Intent intent) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A failure here is only logged; the fields keep their defaults, so mLeftPicNum stays 0
        // and the label shows zero.
        try {
            if (intent != null) {
                // 当前还可上传的照片数量，从上一个Activity得到，如果为-1，则不显示.
                int N_INVALID = -1;
                mLeftPicNum = intent.getIntExtra("rate_capture_pic_num", N_INVALID);
                mSourcePageName = intent.getStringExtra("rate_page_name");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWindowLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // get active dimens
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams p = window.getAttributes();
        // Zero horizontal margin plus bottom gravity make the window sit along the bottom edge of
        // the screen.
        p.horizontalMargin = 0;
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initUI() {
        mShowNumView = (TextView) findViewById(R.id.show_pic_num);
        if (mLeftPicNum == -1) {
            mShowNumView.setVisibility(View.GONE);
        } else {
            // Example: with a count of 3, the label says 3 more pictures can be uploaded.
            mShowNumView.setText("亲，您还可上传" + mLeftPicNum + "张图片。");
        }

        mBtnCancel = (Button) this.findViewById(R.id.btn01);
        mBtnCamera = (Button) this.findViewById(R.id.btn02);
        mBtnGallery = (Button) this.findViewById(R.id.btn03);

        mBtnCancel.setOnClickListener(this);
        mBtnCamera.setOnClickListener(this);
        mBtnGallery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        if (v == mBtnCancel) {
            finish();
        } else if (v == mBtnCamera) {
            // The other source button is made unclickable so both sources can't be started at
            // once; onResume makes both clickable again when this screen returns.
            mBtnGallery.setClickable(false);
            UserTrackImpl.onControlClick("Photograph");
            CameraHelper.takePhoto(this, this);
        } else if (v == mBtnGallery) {
            mBtnCamera.setClickable(false);
            UserTrackImpl.onControlClick("Albums");
            // The chooser lists ACTION_GET_CONTENT apps and adds an ACTION_PICK on the media store
            // as an extra initial option, both limited to images.
            Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);

            photoPickerIntent.setType("image/*");
            Intent target = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            target.setType("image/*");

            Intent chooserIntent = Intent.createChooser(photoPickerIntent, "Select Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { target });
            startActivityForResult(chooserIntent, PICK_IMAGE);
        }
    }

    @Override
    protected void onResume() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onResume();
        mBtnGallery.setClickable(true);
        mBtnCamera.setClickable(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data finishes this screen; a cancelled pick leaves the panel
        // open for another try.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri imageUri = data.getData();
                    ArrayList<String> resultList = new ArrayList<String>();
                    // The content Uri is converted to a path before it is returned, and the list
                    // holds exactly one element.
                    resultList.add(FileUtils.getPathFromUri(this, imageUri));
                    Intent intent = new Intent().putStringArrayListExtra("rate_captured_pic_list",
                        resultList);
                    this.setResult(6008, intent);
                    this.finish();
                }
            }
        }
    }

    @Override
    public void onPhoto(ArrayList<String> paths) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // A null or empty capture result leaves the screen open.
        if (paths != null && paths.size() != 0) {
            Intent intent = new Intent().putStringArrayListExtra("rate_captured_pic_list", paths);
            setResult(6008, intent);
            finish();
        }
    }
}
