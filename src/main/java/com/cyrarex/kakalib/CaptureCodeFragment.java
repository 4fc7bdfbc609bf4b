/*
 * Runs a camera preview for code scanning and exposes it to a KakaLibScanController through the
 * KakaLibPreviewController methods (request or stop frames, lock animation, success sound, preview
 * size). onResume builds a new CameraManager and either starts the camera at once or adds a fresh
 * SurfaceView and waits for surfaceCreated; the open, surface attach and preview start run on a
 * worker thread, and startNewCameraFinish posts the UI result back. onPause hands the old manager
 * to a background thread that stops and closes it. Worker threads and the UI thread share the
 * flags hasSurface, isResume, inScanning, cameraOpening and cameraStartEnd, and synchronize on the
 * current manager. Zoom, the torch and picking an image from the album are layered on top.
 */
package com.cyrarex.kakalib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.business.KakaLibPreviewController;
import com.cyrarex.kakalib.camera.CameraManager;
import com.cyrarex.kakalib.util.ImageTool;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.KakaLibTitleBarHelper;
import com.cyrarex.kakalib.util.ToastUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.cyrarex.kakalib.util.dialoghelper.KakaLibCameraDialogHelper;
import com.cyrarex.kakalib.views.CameraLocateView;
import com.cyrarex.kakalib.views.KakaLibBarCodeScanView;
import com.taobao.cun.R;

import java.io.File;
import java.io.IOException;

/**
 * Callers must call setScanController before onCreate, because onCreate builds the dialog helper
 * from it. They must also call setNeedTitleBar before onCreateView, because the header is
 * configured only while the views are built.
 */
public class CaptureCodeFragment extends Fragment implements KakaLibPreviewController {
    private static final String TAG = "ScanFragment";

    /**
     * Milliseconds the zoom bar stays visible after a touch ends, before a delayed
     * WHAT_SEEKBAR_HIDE hides it.
     */
    private static final int ZOOMBAR_HIDE_DELY = 2000;
    /**
     * Message codes handled by seekBarHandeler. A pending HIDE is removed before each SHOW, so an
     * earlier delayed hide cannot close the bar during a new touch.
     */
    private static final int WHAT_SEEKBAR_SHOW = 0;
    private static final int WHAT_SEEKBAR_HIDE = 1;

    /**
     * Passed to startActivityForResult in decodeQRFromAlbum and matched in onActivityResult; any
     * other request code is ignored there.
     */
    protected static final int REQUEST_CODE_GET_ALBUM = 1; // 从相册中获取图片

    /**
     * Read only in initHeaders during onCreateView, so changing it after the view exists has no
     * visible effect.
     */
    private boolean needTitleBar;

    /**
     * Set true in onResume before resumed() and false at the start of onPause.
     * initCameraAndStartPreview and initCamera return early while it is false, so no camera is
     * opened for a paused fragment.
     */
    private boolean isResume;

    /**
     * Static, so it is shared by every instance in the process and sdkGlobalInit runs once per
     * process.
     */
    private static boolean hasSdkGlobalInit = false;

    /**
     * Non-null while the overlay showing a picked album image is on screen. onResume skips the
     * open-camera dialog in that case, and restartPreviewModeAndRequestOneFrame removes the
     * overlay and resets this to null.
     */
    View albumResultUI;
    KakaLibBarCodeScanView barCodeScanView;
    private ImageButton buttonQRDecodeGetPhotoFromAlbum;

    /**
     * Replaced by a new instance on each resumed() call and used as the lock object around camera
     * calls. paused() captures the old instance before it is replaced.
     */
    CameraManager cameraManager;
    ChangeCameraFacingCallback changeCameraFacingCallback;
    private CameraLocateView imageViewLock;

    private ImageButton imageButtonScanTorch;
    private View poweredby;
    private KakaLibScanController scanController;

    View seekbarComponent;
    /**
     * True between surfaceCreated and surfaceDestroyed. resumed() uses it to decide whether to
     * start the camera now or add a new SurfaceView and wait for its callback.
     */
    boolean hasSurface;
    /**
     * Gates frame requests in requestOneFramePreviewCallback and forces the scan view invisible
     * when false. It is cleared by stopCameraFrame and set again by restartPreviewMode or a
     * cancelled album pick.
     */
    boolean inScanning;
    SurfaceView previewView;
    ViewGroup rootView;
    KakaLibCameraDialogHelper viewHelper;
    /**
     * Camera facing preference passed to every open. It is reassigned from the config in onCreate
     * and by changeCameraFacing.
     */
    protected boolean frontPrecedence;

    SeekBar zoomSeekBar;

    private TextView textViewTopTip;

    /**
     * App-level switch set by setZoomController. SHOW messages, setInnerZoomControllerVisibility
     * and ZoomTouchListener all check it.
     */
    private boolean needZoom = true;

    /**
     * Highest camera zoom index, recorded by setInitZoom. changeZoom clamps to it.
     */
    private int maxZoom;

    /**
     * Number of seek bar steps. setInitZoom lowers it to maxZoom when the camera has fewer levels,
     * and the lowered value stays for later calls on this instance.
     */
    private int maxZoomCount = 7;

    /**
     * Camera zoom indices per seek bar step, computed in setInitZoom as maxZoom / maxZoomCount
     * with a minimum of 1.
     */
    private int unitOfZoom;

    /**
     * Set for the duration of initCamera. A second open attempt that overlaps returns false, and
     * initCameraAndStartPreview returns early while it is set.
     */
    private boolean cameraOpening = false;

    private SoundPool mSoundPool;

    /**
     * Drags on the bar cancel any pending hide and show it, and releasing schedules the hide after
     * ZOOMBAR_HIDE_DELY.
     */
    private OnSeekBarChangeListener onZoomSeekBarChangeListener = new OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            KakaLibLog.Loge(TAG, "onStopTrackingTouch");
            seekBarHandeler.sendEmptyMessageDelayed(WHAT_SEEKBAR_HIDE, ZOOMBAR_HIDE_DELY);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            KakaLibLog.Loge(TAG, "onStartTrackingTouch");
            seekBarHandeler.removeMessages(WHAT_SEEKBAR_HIDE);
            seekBarHandeler.sendEmptyMessage(WHAT_SEEKBAR_SHOW);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            KakaLibLog.Loge(TAG, "onProgressChanged");
            // Only user drags on an enabled bar reach the camera. The setProgress calls in
            // setInitZoom and ZoomTouchListener.zoom report fromUser false, so they do not trigger
            // a second changeZoom here.
            if (seekBar.isEnabled() && fromUser) {
                changeZoom(progress);
            }
        }
    };



    /**
     * Surface lifecycle callback that resumed() registers on the SurfaceView it creates.
     */
    private Callback surfaceHolderCallback = new Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            KakaLibLog.Logi(TAG, "------ WARNING *** surfaceCreated() ");
            if (holder == null) {
                KakaLibLog.Loge(TAG, "----- WARNING *** surfaceCreated() gave us a null surface!");
            }
            if (!hasSurface) {
                hasSurface = true;
            }
            // By the time this fires, onResume has already set isResume and created cameraManager,
            // so this is the usual point where the camera opens on first resume.
            initCameraAndStartPreview(frontPrecedence);

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // With hasSurface false, the next resumed() rebuilds the SurfaceView instead of
            // reusing this one.
            hasSurface = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            KakaLibLog.Logi(TAG, "------ WARNING *** surfaceChanged() ");
        }

    };
    /**
     * Resolves each view ID by name at click time and compares it with the clicked view, covering
     * the help button, the torch button and the title bar album button.
     */
    private OnClickListener buttonClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == KakaLibResourceUtil
                    .getIdByName(getActivity(), "imageButtonInfo", R.style.Base_TextAppearance_AppCompat_Subhead_Inverse)) {// 帮助
                UserTrackHelper.getUserTrackWrapper().onButtonClick(pageName, "huoyansdk_main_help");
                viewHelper.showScanHelpDialog(getActivity());
            } else if (id == KakaLibResourceUtil.getIdByName(getActivity(), "imageButtonScanTorch", R.style.Base_TextAppearance_AppCompat_Small_Inverse)) {
                // 手电
                torchButtonClick((ImageButton) v);
            } else if (id == KakaLibTitleBarHelper.getRightImageButtonId(getActivity())) {
                // 相册
                decodeQRFromAlbum();
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * only shows or hides seekbarComponent.
     */
    @SuppressLint("HandlerLeak")
    Handler seekBarHandeler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SEEKBAR_SHOW:
                    // The bar is shown only while needZoom is on, but a hide is always applied.
                    if (seekbarComponent != null && needZoom) {
                        seekbarComponent.setVisibility(View.VISIBLE);
                    }

                    break;
                case WHAT_SEEKBAR_HIDE:
                    if (seekbarComponent != null) {
                        seekbarComponent.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * False while a camera start is pending. The back-key listener in onResume swallows BACK until
     * this becomes true, which happens on each early return of initCameraAndStartPreview and at
     * the end of startNewCameraFinish.
     */
    boolean cameraStartEnd = false;
    /**
     * Lets the host turn the scan frame and lock rectangle off. setInnerScanViewVisibility and
     * lockTargetArea both honor it.
     */
    private boolean needShowScanView = true;
    /**
     * True only from onCreate until the first onPause, or until setInitZoom finds no usable zoom.
     * It triggers the brief automatic display of the zoom bar after a successful start.
     */
    private boolean needShowZoomAtFirst;
    /**
     * Page name passed to the user-tracking calls for button clicks and for the lifetime event in
     * onDestroy.
     */
    public static final String pageName = "huoyansdk_main";
    /**
     * Static timestamp from the latest onCreate. It is used for the elapsed-time event in
     * onDestroy and for the startup timing log.
     */
    static long time = 0;

    public boolean isNeedTitleBar() {
        return needTitleBar;
    }

    public void setNeedTitleBar(boolean needTitleBar) {
        this.needTitleBar = needTitleBar;
    }

    public boolean isInScanning() {
        return inScanning;
    }

    public void setInScanning(boolean inScanning) {
        this.inScanning = inScanning;
    }

    public void setScanController(KakaLibScanController scanController) {
        this.scanController = scanController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate, so the duration reported in onDestroy covers the whole
        // fragment lifetime.
        time = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        KakaLibLog.printTime("CaptureCodeFragment onCreate");
        if (!hasSdkGlobalInit) {
            KaKaLibConfig.sdkGlobalInit(getActivity());
            hasSdkGlobalInit = true;
        }
        cameraStartEnd = false;
        // On a new instance previewView is still null at this point, so this call takes the early
        // return and only sets cameraStartEnd to true. frontPrecedence also still has its default
        // value here.
        initCameraAndStartPreview(frontPrecedence);
        autoFocusCheck();
        KakaLibLog.printTime("CaptureCodeFragment KaKaLibConfig.sdkGlobalInit()");

        // Receives whatever scanController holds at this moment, so a controller set later does
        // not reach the dialog helper.
        viewHelper = new KakaLibCameraDialogHelper(scanController);

        // playSound
        initSoundPool();
        // Assigned after the earlier start attempt, so it takes effect from the next
        // initCameraAndStartPreview call.
        frontPrecedence = KaKaLibConfig.useFrontCameraDefault;
        KakaLibLog.Logd(TAG, "frontPrecedence " + frontPrecedence);

        // Starting in scanning mode makes the first successful camera start request a frame
        // immediately.
        setInScanning(true);
        needShowZoomAtFirst = true;
        KakaLibLog.printTime("CaptureCodeFragment onCreate end");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        KakaLibLog.Logi(TAG, "&&&&&&onCreateView");
        KakaLibLog.printTime("CaptureCodeFragment onCreateView");
        // Inflates the screen layout looked up by name and then binds all child views. The preview
        // SurfaceView is added later, in resumed().
        rootView =
                (ViewGroup) inflater.inflate(KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                        "kakalib_capture_fragment", 2130903043), container, false);
        KakaLibLog.Logi(TAG, "&&&&&&onCreateView inflate end");

        initViews(rootView);
        KakaLibLog.Logi(TAG, "&&&&&&onCreateView initViews end");

        KakaLibLog.printTime("CaptureCodeFragment onCreateView end");
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getView() != null) {
            // A key listener on a view only receives events while that view has focus, so focus is
            // forced first.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();


            getView().setOnKeyListener(new OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 相机启动完成前屏蔽返回键
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        // BACK is consumed until the camera start attempt has finished, and any
                        // other key passes through.
                        if (!cameraStartEnd) {
                            return true;
                        }
                    }
                    return false;
                }
            });
        }


        // Must be set before resumed(), because initCameraAndStartPreview returns early while
        // isResume is false.
        isResume = true;
        KakaLibLog.printTime("CaptureCodeFragment onResume");
        if (albumResultUI == null) {
            // The loading dialog appears for each camera restart unless the album result overlay
            // is showing.
            viewHelper.showOpenCameraDialog(getFragmentManager());
        }
        resumed(); // 启动新的相机
        KakaLibLog.printTime("CaptureCodeFragment resumed end");
        // The scan frame stays hidden until startNewCameraFinish reports success and shows it.
        setInnerScanViewVisibility(View.INVISIBLE);
        // Resets the torch tag to false and the icon to the off state. This matches a freshly
        // opened camera, since onPause closed the previous one.
        initScanTorch();
        KakaLibLog.printTime("CaptureCodeFragment initScanTorch end");
        setBottomTipTextView();
        KakaLibLog.printTime("CaptureCodeFragment onResume end");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the milliseconds since onCreate as this page's stay time.
        UserTrackHelper.getUserTrackWrapper().commitEvent2001(pageName, (int)((System.currentTimeMillis() - time)));
        albumResultUI = null;
        viewHelper = null;
        barCodeScanView = null;
        buttonQRDecodeGetPhotoFromAlbum = null;
        changeCameraFacingCallback = null;
        imageViewLock = null;
        imageButtonScanTorch = null;
        onZoomSeekBarChangeListener = null;
        poweredby = null;
        rootView = null;
        scanController = null;
        seekbarComponent = null;
        surfaceHolderCallback = null;
        previewView = null;
        textViewTopTip = null;
        zoomSeekBar = null;
        // Releases the pool's native resources, so playSound after this point finds mSoundPool
        // null and does nothing.
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
        // Clears the manager while holding its lock, so the clear waits for any worker inside a
        // block synchronized on the same manager.
        synchronized (cameraManager) {
            cameraManager = null;
        }
    }

    /**
     * 相机相关初始化
     */
    private void resumed() {
        // Each resume gets a brand-new CameraManager, because paused() handed the previous one to
        // a closing thread.
        KakaLibLog.Logi(TAG, "&&&&&&showOpenCameraDialog end,hasSurface" + hasSurface);

        cameraManager = new CameraManager(getActivity().getApplicationContext());

        // A surviving surface lets the camera start immediately. Otherwise a fresh SurfaceView is
        // added and the start waits for surfaceCreated.
        if (hasSurface) {
            initCameraAndStartPreview(frontPrecedence); // 启动新的相机
        } else {
            KakaLibLog.Logi(TAG, "------addCallback");
            addSurfaceView();
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.addCallback(surfaceHolderCallback);
            // Push-buffer type is what the legacy Camera preview needed on older Android versions;
            // newer versions ignore it.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    private void addSurfaceView() {
        // Only one preview view is kept in rootView at a time.
        if (previewView != null) {
            rootView.removeView(previewView);
        }
        previewView = new SurfaceView(getActivity());
        previewView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Index 0 places the preview under every other child of rootView, so the scan frame,
        // buttons and tips draw over it.
        rootView.addView(previewView, 0);
    }

    /**
     * Fills the tip text from the hosting activity's "ExtraTipMsg" intent extra and falls back to
     * the default string when the extra is missing or empty. Only the custom-message branch forces
     * the view visible.
     */
    private void setBottomTipTextView() {

        if (textViewTopTip != null) {
            String tipMsg = null;
            if (getActivity() != null && getActivity().getIntent() != null) {
                tipMsg = getActivity().getIntent().getStringExtra("ExtraTipMsg");
            }
            if (TextUtils.isEmpty(tipMsg)) {
                textViewTopTip.setText(KakaLibResourceUtil.getStringIdByName(getActivity(),
                        "kakalib_bar_qr_code"));
            } else {
                textViewTopTip.setVisibility(View.VISIBLE);
                textViewTopTip.setText(tipMsg);
            }
        }
    }

    @Override
    public void onPause() {
        // Cleared first, so any camera start still running on a worker thread sees the fragment as
        // paused and skips opening.
        isResume = false;
        KakaLibLog.Logi(TAG, "------onPause");
        dismissScanViewAnim();
        // Closes the camera on a background thread. Hiding the scan view beforehand keeps the
        // frame from showing over a stopped preview.
        paused();// 释放相机资源
        KakaLibLog.Logi(TAG, "------onPause end");
        super.onPause();
        // A pending SHOW is dropped and an immediate HIDE is posted, so the zoom bar is not left
        // visible across the pause.
        seekBarHandeler.removeMessages(WHAT_SEEKBAR_SHOW);
        seekBarHandeler.sendEmptyMessage(WHAT_SEEKBAR_HIDE);
        // Later resumes no longer flash the zoom bar automatically.
        needShowZoomAtFirst = false;
    }

    /**
     * 释放相机相关资源
     */
    private void paused() {
        // With the init animation enabled, the loading dialog is shown again, covering the preview
        // while the camera closes.
        if (KaKaLibConfig.needInitAnim) {
            viewHelper.showOpenCameraDialog(getFragmentManager());
        }
        // Captured in a final local because resumed() replaces the field right away, for example
        // in changeCameraFacing. The thread then closes this old instance and not the new one.
        final CameraManager oldCameraManager = cameraManager;
        new Thread(new Runnable() {

            @Override
            public void run() {
                closeCameraDriver(oldCameraManager);
            }

        }).start();
        KakaLibLog.Logi(TAG, "------cameraManager.closeDriver end");
        // While no surface exists the callback is detached, so a later surfaceCreated on this view
        // does not start a camera.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(surfaceHolderCallback);
            hasSurface = false;
        }
    }

    @Override
    public void onStop() {
        KakaLibLog.Logi(TAG, "------onStop");
        // Dismissed without animation because the fragment is leaving the screen.
        viewHelper.dismissOpenCameraDialogWithOutAnim(getFragmentManager());
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results arrive before onResume, so the inScanning value set here decides
        // whether the camera restart in onResume also requests a frame.
        if (requestCode == REQUEST_CODE_GET_ALBUM) {
            if (resultCode == Activity.RESULT_OK) {
                final String path = getImagePathFromActivityResultIntent(data);
                // With a readable path, the picked image is shown and decoded, and the method
                // returns with inScanning still false from decodeQRFromAlbum, so live scanning
                // stays off.
                if (!TextUtils.isEmpty(path)) {
                    addUI4AlbumResult(path);
                    scanController.performDecodeDecode(path);
                    return;
                } else {
                    ToastUtil.toastShortMsg(getActivity(), KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_no_image_obtain", 2131165210));
                }
            }
            // Reached on cancel, on a failed pick or when no path is found, and re-enables live
            // scanning.
            setInScanning(true);
        }
    }

    /**
     * Shows the picked image over the preview. The overlay is inflated on the calling thread, the
     * file is decoded into a thumbnail on a worker thread, and the view is attached on the UI
     * thread. Any exception during decoding is swallowed, leaving no overlay.
     */
    private void addUI4AlbumResult(final String path) {
        if (rootView != null) {
            albumResultUI =
                    getActivity().getLayoutInflater().inflate(
                            KakaLibResourceUtil.getLayoutIdByName(getActivity(),
                                    "kakalib_layout_result_of_album", 2130903056), null);

            final ImageView view =
                    (ImageView) albumResultUI.findViewById(KakaLibResourceUtil.getIdByName(
                            getActivity(), "kakalibImageViewPhotoFromAlbum",
                            R.style.Base_Theme_AppCompat_Light));


            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        KakaLibLog.Logd(TAG, "path" + path);
                        final Point screen = KaKaLibUtils.getScreenSize(getActivity());
                        final Bitmap bitmap =
                                ImageTool.createThumbnail(new File(path),
                                        (int) (screen.x * 1.3), (int) (screen.y * 1.3), true);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(bitmap != null){

                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                                        // Narrow images get half the screen width. For a
                                        // 1080-pixel screen, a 300-pixel bitmap gives 900 < 1080,
                                        // so the width is 540; a 400-pixel bitmap gives 1200, so
                                        // the width is the full 1080.
                                        layoutParams.width = bitmap.getWidth()*3 < screen.x ? screen.x/2:screen.x;
                                        layoutParams.height = layoutParams.height;
                                        view.setLayoutParams(layoutParams);
                                        view.setImageBitmap(bitmap);
                                        albumResultUI.setLayoutParams(rootView.getLayoutParams());
                                        // Removing before adding keeps the overlay on top as the
                                        // last child and avoids adding a view that already has
                                        // this parent.
                                        rootView.removeView(albumResultUI);
                                        rootView.addView(albumResultUI);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }


                }

            }).start();
        }
    }

    /**
     * 查找并初始化界面上的各个控件.
     */
    private void initViews(View view) {
        // The header is built first, because it depends on needTitleBar and binds the album button
        // that other methods check for null.
        initHeaders(view);

        textViewTopTip =
                (TextView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "textViewTopTip", R.style.Base_TextAppearance_AppCompat_Title_Inverse));

        poweredby =
                (View) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "poweredby", R.style.Base_Theme_AppCompat_Dialog));

        barCodeScanView =
                (KakaLibBarCodeScanView) view.findViewById(KakaLibResourceUtil.getIdByName(
                        getActivity(), "barCodeScanView", R.style.Base_TextAppearance_AppCompat_Large_Inverse));

        imageViewLock =
                (CameraLocateView) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "imageViewLock", R.style.Base_TextAppearance_AppCompat_Medium_Inverse));

        // Links the lock-rectangle view to the scan frame view, so both work on the same box.
        imageViewLock.setBoxView(barCodeScanView);

        imageButtonScanTorch =
                (ImageButton) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "imageButtonScanTorch", R.style.Base_TextAppearance_AppCompat_Small_Inverse));
        initScanTorch();

        seekbarComponent =
                (View) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "seekbarComponent", R.style.Base_Theme_AppCompat_Light_Dialog));

        zoomSeekBar =
                (SeekBar) view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "kakalib_seekbar", R.style.Base_V11_Theme_AppCompat_Light_Dialog));

        // Stays disabled until setInitZoom confirms the camera supports more than one zoom level.
        zoomSeekBar.setEnabled(false);

        // Returning false leaves the seek bar's own drag handling intact. This listener only keeps
        // the bar visible while the finger is down and schedules the hide on release.
        zoomSeekBar.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View touchedView, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        KakaLibLog.Loge(TAG, "onTouch ACTION_DOWN");
                        seekBarHandeler.removeMessages(WHAT_SEEKBAR_HIDE);
                        seekBarHandeler.sendEmptyMessage(WHAT_SEEKBAR_SHOW);
                        break;
                    case MotionEvent.ACTION_UP:
                        KakaLibLog.Loge(TAG, "onTouch ACTION_UP");
                        seekBarHandeler.sendEmptyMessageDelayed(WHAT_SEEKBAR_HIDE, ZOOMBAR_HIDE_DELY);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        zoomSeekBar.setOnSeekBarChangeListener(onZoomSeekBarChangeListener);

        view.findViewById(
                KakaLibResourceUtil.getIdByName(getActivity(), "imageButtonInfo", R.style.Base_TextAppearance_AppCompat_Subhead_Inverse))
                .setOnClickListener(buttonClickListener);
    }

    private void initHeaders(View view) {
        // With a title bar, the right image button becomes the album picker and the left button
        // acts as BACK. Without one, the whole title view is hidden.
        if (isNeedTitleBar()) {
            buttonQRDecodeGetPhotoFromAlbum =
                    (ImageButton) view.findViewById(KakaLibTitleBarHelper
                            .getRightImageButtonId(getActivity()));
            buttonQRDecodeGetPhotoFromAlbum.setVisibility(View.VISIBLE);
            buttonQRDecodeGetPhotoFromAlbum
                    .setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),
                            "kakalib_scan_from_album_selector"));
            // Clears the button background so only the selector image shows.
            buttonQRDecodeGetPhotoFromAlbum.setBackgroundDrawable(null);
            buttonQRDecodeGetPhotoFromAlbum.setOnClickListener(buttonClickListener);

            Button leftButton = (Button) view.findViewById(KakaLibTitleBarHelper.getLeftButtonId(getActivity()));
            leftButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
            leftButton.setText(KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_activity_name_scan"));

        } else {
            // 不需要标题栏时将其隐藏
            View titleBar = view.findViewById(KakaLibResourceUtil.getIdByName(getActivity(), "title"));
            titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Converts a seek bar step into a camera zoom index. With unitOfZoom 4 and maxZoom 30, step 7
     * gives 28; any product above maxZoom is clamped to it.
     */
    final void changeZoom(int progress) {
        int cameraZoom = unitOfZoom * progress;
        if (cameraZoom > maxZoom) {
            cameraZoom = maxZoom;
        }
        cameraManager.changeZoom(cameraZoom);
    }

    protected void initScanTorch() {
        // Without a flash the button is removed from layout entirely. Otherwise its tag is seeded
        // with false, meaning off, which torchButtonClick reads and flips.
        if (!(getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))) {
            imageButtonScanTorch.setVisibility(View.GONE);
        } else {
            imageButtonScanTorch.setTag(Boolean.valueOf(false));
            imageButtonScanTorch.setImageResource(KakaLibResourceUtil.getDrawableIdByName(getActivity(),
                    "kakalib_scan_flashlight_normal", R.drawable.alimember_btn_show_password));
            imageButtonScanTorch.setOnClickListener(buttonClickListener);
        }
    }

    public void decodeQRFromAlbum() {
        // Frame delivery stops before the picker opens, so no decode races the album result.
        stopCameraFrame();
        Intent albumIntent =
                new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(albumIntent, REQUEST_CODE_GET_ALBUM);
        } catch (Exception e) {
            ToastUtil.toastLongMsg(getActivity(), "获取图片失败");
            restartPreviewModeAndRequestOneFrame();
        }
    }


    public void torchButtonClick(final ImageButton button) {
        if (button != null) {
            // The new state is the negation of the Boolean tag set by initScanTorch or by the
            // previous toggle.
            final Boolean newTorchSetting = !(Boolean) button.getTag();
            // Disabled until the torch change finishes, so repeated taps cannot queue overlapping
            // camera calls.
            button.setEnabled(false);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    KakaLibLog.Logd("TAG", "start set flashLight");
                    if (cameraManager != null) {
                        // The camera parameter change runs off the UI thread, and the icon and tag
                        // are updated afterwards on the UI thread.
                        cameraManager.setTorch(newTorchSetting);
                        KakaLibLog.Logd("TAG", "end set flashLight");

                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        button.setTag(newTorchSetting);
                                        if (newTorchSetting) {
                                            button.setImageResource(KakaLibResourceUtil
                                                    .getDrawableIdByName(getActivity(),
                                                            "kakalib_scan_flashlight_effect",
                                                            R.drawable.alimember_btn_hide_password));
                                        } else {
                                            button.setImageResource(KakaLibResourceUtil
                                                    .getDrawableIdByName(getActivity(),
                                                            "kakalib_scan_flashlight_normal",
                                                            R.drawable.alimember_btn_show_password));
                                        }
                                        // Re-enabled only in this UI callback, which runs only
                                        // when cameraManager and the activity were both present.
                                        button.setEnabled(true);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    }
                }
            }).start();

        }
    }

    /**
     * 初始化 Camera，并在后台线程中开始预览
     * 
     * @param frontPrecedence 是否优先使用前置摄像头
     */
    final void initCameraAndStartPreview(final boolean frontPrecedence) {
        KakaLibLog.printTime("initCameraAndStartPreview start frontPrecedence=" + frontPrecedence);

        if (previewView == null || previewView.getHolder() == null || cameraManager == null || cameraOpening) {
            cameraStartEnd = true;
            return;
        }
        if (!isResume) {
            cameraStartEnd = true;
            return;
        }
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // True also when the manager was already open, for example after a late
                    // surface callback.
                    boolean isOpened = initCamera(frontPrecedence);
                    // The surface is attached under the manager's lock, the same lock that
                    // closeCameraDriver and requestOneFramePreviewCallback take.
                    synchronized (cameraManager) {
                        Camera camera = cameraManager.getCamera();
                        if (camera != null) {
                            try {
                                camera.setPreviewDisplay(previewView.getHolder());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Failing to attach the surface counts as a failed open, which
                                // leads to the error dialog below.
                                isOpened = false;
                            }
                        }
                        KakaLibLog.printTime("initCamera end");

                    }
                    if (isOpened) {
                        // The loading dialog closes as soon as the camera is open, before the
                        // preview actually starts.
                        viewHelper.dismissOpenCameraDialog(getActivity());
                        KakaLibLog.printTime("开始到结束动画用时" + (System.currentTimeMillis()-time));
                        // Reuses the flag, so the value passed to startNewCameraFinish reflects
                        // whether the preview started and not just the open.
                        isOpened = invokeCameraPreviewMethod();
                        if (isOpened) {
                            // A frame is requested only in scanning mode, which keeps a successful
                            // album pick from restarting live decoding.
                            if (inScanning) {
                                KakaLibLog.printTime("restartPreviewModeAndRequestOneFrame start");
                                restartPreviewModeAndRequestOneFrame();
                                KakaLibLog.printTime("restartPreviewModeAndRequestOneFrame end");
                            }
                        } else {
                            viewHelper.showOpenCameraErrorDialog(getActivity());
                        }
                        KakaLibLog.printTime("invokeCameraPreviewMethod end");
                    } else {
                        viewHelper.showOpenCameraErrorDialog(getActivity());
                    }
                    KakaLibLog.printTime("startNewCameraFinish start");
                    startNewCameraFinish(isOpened);
                    KakaLibLog.Logd(TAG, "inScanning=" + inScanning);
                    KakaLibLog.printTime("initCameraAndStartPreview end");
                } catch (Exception e) {
                    KakaLibLog.Loge(TAG, "initCameraAndStartPreview error:" + e.getLocalizedMessage());
                    if (viewHelper != null && getActivity() != null) {
                        viewHelper.showOpenCameraErrorDialog(getActivity());
                    }
                    startNewCameraFinish(false);
                    return;
                }

            }
        }).start();
    }

    /**
     * Called from the worker thread. It posts the visible result to the UI thread, forwards the
     * outcome to the facing-change callback, and ends the back-key block. Without an attached
     * activity nothing happens, including the update to cameraStartEnd.
     */
    final void startNewCameraFinish(final boolean successed) {
        KakaLibLog.Logd(TAG, "startNewCameraFinish=" + successed);
        KakaLibLog.Logd(TAG, "startNewCameraFinish changeCameraFacingCallback=" + getChangeCameraFacingCallback());
        KakaLibLog.Logd(TAG, "startNewCameraFinish getActivity() != null =" + (getActivity() != null));
        if (getActivity() != null) {

            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (successed) {
                        setInnerScanViewVisibility(View.VISIBLE);
                        // This local shadows the field. It reads the config value to decide
                        // whether to set up zoom, while the field (from setZoomController) still
                        // decides visibility inside setInnerZoomControllerVisibility.
                        boolean needZoom = KaKaLibConfig.isNeedZoom();
                        if (needZoom) {
                            setInitZoom();
                            setInnerZoomControllerVisibility(View.VISIBLE);
                                // On the first successful start the bar appears and a hide is
                                // queued after ZOOMBAR_HIDE_DELY. Both old messages are removed
                                // first so neither one cuts that display short.
                                if (needShowZoomAtFirst) {
                                    seekBarHandeler.removeMessages(WHAT_SEEKBAR_HIDE);
                                    seekBarHandeler.removeMessages(WHAT_SEEKBAR_SHOW);
                                    seekBarHandeler.sendEmptyMessage(WHAT_SEEKBAR_SHOW);
                                    seekBarHandeler.sendEmptyMessageDelayed(WHAT_SEEKBAR_HIDE, ZOOMBAR_HIDE_DELY);
                                }
                        } else {
                            setInnerZoomControllerVisibility(View.INVISIBLE); 
                        }

                    } else {
                        if (zoomSeekBar != null) {
                            // After a failed start the bar cannot drive a camera that is not open.
                            zoomSeekBar.setEnabled(false);
                        }
                    }

                }
            });
            if (getChangeCameraFacingCallback() != null && getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        getChangeCameraFacingCallback().startNewCameraFinish(successed);
                    }
                });

            cameraStartEnd = true;
        }

    }

    /**
     * 设置Zoom相关参数
     */
    public void setInitZoom() {
        try {
            if (cameraManager != null) {
                Camera camera = cameraManager.getCamera();
                if (camera != null) {
                    if (camera.getParameters().isZoomSupported() && zoomSeekBar != null) {
                        int currentMaxZoom = camera.getParameters().getMaxZoom();
                        if (currentMaxZoom > 1) {
                            // Set before setMax, so the bar's current maximum clamps this value;
                            // the second setProgress below sets the final step.
                            zoomSeekBar.setProgress(camera.getParameters().getZoom());// force the progressBar to
                                                                                      // refresh
                            zoomSeekBar.setEnabled(true);
                            maxZoom = currentMaxZoom;
                            if (maxZoom < maxZoomCount) {
                                maxZoomCount = maxZoom;
                            }
                            unitOfZoom = maxZoom / maxZoomCount;
                            if (unitOfZoom <= 0) {
                                unitOfZoom = 1;
                            }
                            int cameraZoom = camera.getParameters().getZoom();
                            zoomSeekBar.setMax(maxZoomCount);
                            zoomSeekBar.setProgress(cameraZoom / unitOfZoom);
                            previewView.setOnTouchListener(new ZoomTouchListener());
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // unsupport zoom mode
        }
        // Reached when zoom is unsupported, the maximum is 1 or less, or an exception occurs. The
        // bar stays disabled and the automatic first display is turned off.
        if (zoomSeekBar != null) {
            zoomSeekBar.setEnabled(false);
        }
        needShowZoomAtFirst = false;

    }

    /**
     * Forwards the close result to the facing-change callback on the UI thread, but only when both
     * the callback and the activity exist.
     */
    private void closeOldCameraFinish(final boolean successed) {
        if (changeCameraFacingCallback != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    changeCameraFacingCallback.closeOldCameraFinish(successed);

                }
            });
        }
    }

    /**
     * 初始化相机驱动
     * 
     * @param frontPrecedence 是否优先使用前置摄像头
     */
    final boolean initCamera(boolean frontPrecedence) {
        if (cameraOpening)
            return false;
        cameraOpening = true;

        Log.w(TAG, "------initCamera() called");
        if (cameraManager == null) {
            // Normally resumed() has already created the manager; this only covers a null field.
            cameraManager = new CameraManager(getActivity());
        }

        // An already-open manager counts as success without reopening, which absorbs duplicate
        // starts from both onResume and surfaceCreated.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "------initCamera() while already open -- late SurfaceView"
                    + " callback?");
            cameraOpening = false;
            return true;
        }
        // Checked again here because the fragment may have paused while this thread was starting.
        if (!isResume) {
            cameraOpening = false;
            return false;
        }
        try {
            synchronized (cameraManager) {
                cameraManager.openDriver(frontPrecedence);
                cameraOpening = false;
                return true;
            }
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        cameraOpening = false;
        return false;
    }

    /**
     * Closes whatever manager the field currently holds.
     */
    final void closeCameraDriver() {
        closeCameraDriver(cameraManager);
    }

    /**
     * Stops the preview before closing the driver, under the manager's lock, so closing does not
     * interleave with surface attach or frame requests on that manager. Failures are ignored,
     * leaving the manager as it is.
     */
    private void closeCameraDriver(CameraManager manager) {
        try {
            if (manager != null) {
                synchronized (manager) {
                    KakaLibLog.Logi(TAG, "--->?call stopCurrentMode");
                    manager.stopPreview();
                    KakaLibLog.Logi(TAG, "--->?call stopPreview");
                    manager.closeDriver();
                    KakaLibLog.Logi(TAG, "--->?call closeDriver");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 重新开始预览，会发送callback
     */
    private boolean requestOneFramePreviewCallback() {
        KakaLibLog.Logd(TAG, "requestOneFramePreviewCallback...inScanning=" + inScanning
                + ",cameraManager==null" + (cameraManager == null));
        if (cameraManager != null && inScanning) {
            synchronized (cameraManager) {
                try {
                    // The current holder is passed again because resumed() may have replaced the
                    // SurfaceView.
                    cameraManager.updatePreviewDisplayHolder(previewView.getHolder());
                    cameraManager.requestPreviewFrame(scanController);
                    if (barCodeScanView != null
                            && barCodeScanView.getVisibility() != View.VISIBLE)
                        startScanViewAnim();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    private void stopReceptFramePreviewCallback() {
        // With inScanning false, later frame requests become no-ops and setInnerScanViewVisibility
        // forces the scan frame invisible.
        setInScanning(false);
        dismissScanViewAnim();
    }

    private void dismissScanViewAnim() {
        // Posted to the UI thread because callers include onPause and scanning paths that may run
        // elsewhere; nothing happens once the activity is detached.
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    setInnerScanViewVisibility(View.INVISIBLE);

                }
            });
    }

    private void initSoundPool() {
        try {
            // Allows up to 10 streams on the system audio stream. Any failure leaves mSoundPool
            // null, which silences playSound.
            mSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            // The first sample loaded into a new pool receives ID 1, which is the fixed ID
            // playSound plays.
            mSoundPool.load(
                    getActivity(),
                    KakaLibResourceUtil.getRawIdByName(getActivity(), "kakalib_scan", R.anim.abc_fade_in),
                    1);
        } catch (Exception e) {
            mSoundPool = null;
        }
    }

    private void playSound() {
        if (mSoundPool != null) {
            // Left and right volume 1, priority 0.
            mSoundPool.play(1, 1, 1, 0, 0, 1);// 第1个参数为音效ID，第5个参数0表示不循环，最后一个参数为播放速率
        }
    }

    /**
     * 锁定条形码
     * 
     * @param temp
     */
    public void lockTargetArea(DecodeResult temp) {
        KakaLibLog.Logd(TAG, "lockTargetArea start");
        if (needShowScanView) {// 只有这项设为true时，才显示锁定框
            if (temp.width != 0 && temp.height != 0) {
                try {
                    Rect rect = new Rect();
                    rect.left = temp.x;
                    rect.right = temp.x + temp.width;
                    rect.top = temp.y;
                    rect.bottom = temp.y + temp.height;
                    KakaLibLog.Logd(TAG, "lockTargetArea to rect " + rect);
                    if (imageViewLock != null) {
                        imageViewLock.setCameraResolution(cameraManager.getCameraPreviewSize());
                        imageViewLock.setRects(rect);
                        KakaLibLog.Logd(TAG, "lockTargetArea end");
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Resolves the picker result to an absolute file path, or returns null when there is no data,
     * the file does not exist, or any step throws.
     */
    private String getImagePathFromActivityResultIntent(Intent data) {
        String path = null;
        if (data != null) {
            try {
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    // File URIs already hold the path; other URIs are looked up through the media
                    // store's DATA column.
                    if ("file".equals(uri.getScheme())) {
                        path = uri.getPath();
                    } else {
                        String[] proj = {MediaStore.Images.Media.DATA};

                        // 通过媒体库查询图片的文件路径
                        Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);

                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        // 将光标移至开头
                        cursor.moveToFirst();

                        // If the query returns no rows, reading the column throws; the catch below
                        // then leaves path null.
                        path = cursor.getString(column_index);
                    }
                    File f = new File(path);
                    // Only paths that exist on disk are returned, so a stale media entry yields
                    // null and the caller shows the "no image" toast.
                    if (f != null && f.exists()) {
                        KakaLibLog.Logi(TAG, "pick image file exists:" + f.exists());
                        path = f.getAbsolutePath();
                    } else {
                        path = null;
                    }
                    KakaLibLog.Logi(TAG, "pick image:" + path);

                }
            } catch (Exception e) {
                KakaLibLog.Loge("TAG", "get image error:" + e.getLocalizedMessage());
            }
        }
        return path;
    }

    /**
     * Starts the preview only on an open manager and returns false when there is none, when it is
     * closed, or when the start throws.
     */
    @Override
    public boolean invokeCameraPreviewMethod() {
        if (cameraManager != null)
            if (cameraManager.isOpen()) {
                try {
                    cameraManager.startPreviewRetry();
                    return true;
                } catch (Exception e) {
                    KakaLibLog.Loge(TAG, e.getLocalizedMessage());
                    return false;
                }
            } else
                return false;
        else
            return false;

    }

    /**
     * Only re-enables scanning mode and always returns true; the camera is not touched.
     */
    @Override
    public boolean restartPreviewMode() {
        setInScanning(true);
        return true;
    }

    /**
     * Leaves album-result mode: removes the overlay on the UI thread, re-enables scanning and,
     * when the camera is open, shows the scan frame and requests a frame. It returns the result of
     * that request, or false with no activity or closed camera.
     */
    @Override
    public boolean restartPreviewModeAndRequestOneFrame() {
        if (albumResultUI != null && rootView != null
                && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (rootView != null) {
                        rootView.removeView(albumResultUI);
                    }
                    albumResultUI = null;
                }
            });
        }
        if (restartPreviewMode()) {
            if (getActivity() != null) {
                KakaLibLog.Logd(TAG, "restartPreviewModeAndRequestOneFrame...");
                if (cameraManager != null && cameraManager.isOpen()) {
                    startScanViewAnim();
                    return requestOneFramePreviewCallback();
                } else
                    return false;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Shows the scan frame on the UI thread. requestLayout makes the frame view lay itself out
     * again after its visibility changes.
     */
    private void startScanViewAnim() {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    setInnerScanViewVisibility(View.VISIBLE);
                    if (barCodeScanView != null) {
                        barCodeScanView.requestLayout();
                    }
                }
            });
    }

    /**
     * The controller methods below delegate and always return false, whatever the delegate
     * reports.
     */
    @Override
    public boolean requestCameraFrame() {
        requestOneFramePreviewCallback();
        return false;
    }

    @Override
    public boolean stopCameraFrame() {
        stopReceptFramePreviewCallback();
        return false;
    }

    @Override
    public boolean playLockAnim(DecodeResult temp) {
        lockTargetArea(temp);
        return false;
    }

    @Override
    public boolean playScanSuccessSound() {
        playSound();
        return false;
    }
    /**
     * Returns null before a manager exists or after onDestroy.
     */
    @Override
    public Point getPreviewSize() {
        if (cameraManager == null) {
            KakaLibLog.Logd(TAG, "cameraManager == null");
            return null;
        }
        return cameraManager.getCameraPreviewSize();
    }


    /**
     * Shows the torch button only if the device has a flash. INVISIBLE keeps its layout space,
     * unlike the GONE used by initScanTorch.
     */
    public void setTorchButtonShow(boolean show) {
        if (imageButtonScanTorch != null) {
            if (show
                    && getActivity().getPackageManager().hasSystemFeature(
                            PackageManager.FEATURE_CAMERA_FLASH)) {
                imageButtonScanTorch.setVisibility(View.VISIBLE);
            } else {
                imageButtonScanTorch.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 是否有右上角的“相册按钮”
     * 
     * @param show
     */
    public void setGetImageFromAlbumButtonVisibility(boolean show) {
        // Works only with a title bar, because the album button is bound only then.
        if (buttonQRDecodeGetPhotoFromAlbum != null) {
            if (show) {
                buttonQRDecodeGetPhotoFromAlbum.setVisibility(View.VISIBLE);
            } else {
                buttonQRDecodeGetPhotoFromAlbum.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Makes no change before onCreateView binds the tip view.
     */
    public void setTopTipViewVisibility(boolean show) {
        if (textViewTopTip != null) {
            if (show) {
                textViewTopTip.setVisibility(View.VISIBLE);
            } else {
                textViewTopTip.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setPoweredbyViewVisibility(boolean show) {
        if (poweredby != null) {
            if (show) {
                poweredby.setVisibility(View.VISIBLE);
            } else {
                poweredby.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 是否需要显示zoom进度条
     * 
     * @param needZoom
     */
    public void setZoomController(boolean needZoom) {
        this.needZoom = needZoom;
        if (seekbarComponent != null) {
            setInnerZoomControllerVisibility(seekbarComponent.getVisibility());
        }
    }

    /**
     * 设置zoom进度条的可见性
     * 
     * @param show
     * @return
     */
    final boolean setInnerZoomControllerVisibility(int show) {
        if (seekbarComponent != null) {
            if (needZoom) {
                seekbarComponent.setVisibility(show);
            } else {
                seekbarComponent.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the requested visibility only while the scan frame is allowed and scanning is
     * active; in every other case it forces INVISIBLE. It returns false before the view exists.
     */
    final boolean setInnerScanViewVisibility(int show) {
        if (barCodeScanView != null) {
            if (needShowScanView && inScanning) {
                barCodeScanView.setVisibility(show);
            } else {
                barCodeScanView.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Reports false when no manager exists.
     */
    public boolean isUseFrontCamera() {
        KakaLibLog.Logd(TAG, "isUseFrontCamera....");
        if (cameraManager != null) {
            return cameraManager.isUseFrontCamera();
        } else {
            KakaLibLog.Logd(TAG, "isUseFrontCamera cameraManager ==null");
            return false;
        }
    }

    /**
     * Reapplies the frame's current visibility so a false value hides it at once. It returns false
     * before views exist.
     */
    public boolean setScanViewVisibility(boolean needShowScanView) {
        this.needShowScanView = needShowScanView;
        if (barCodeScanView != null) {
            setInnerScanViewVisibility(barCodeScanView.getVisibility());
            return true;
        }
        return false;
    }

    /**
     * Switches cameras by running the pause path (background close of the current manager) and
     * then the resume path with the new facing. closeOldCameraFinish(true) is posted right after
     * the close thread starts, not after it ends.
     */
    public void changeCameraFacing(boolean frontPrecedence) {
        paused();
        closeOldCameraFinish(true);
        this.frontPrecedence = frontPrecedence;
        resumed();
    }

    public ChangeCameraFacingCallback getChangeCameraFacingCallback() {
        return changeCameraFacingCallback;
    }

    public void setChangeCameraFacingCallback(ChangeCameraFacingCallback changeCameraFacingCallback) {
        this.changeCameraFacingCallback = changeCameraFacingCallback;
    }

    /**
     * Returns null before onCreateView or after onDestroy clears rootView.
     */
    public View findViewByIdForExternal(int k_barcodev0) {
        return rootView != null ? rootView.findViewById(k_barcodev0) : null;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Warns once per onCreate when the device lacks autofocus. The resource is looked up by name,
     * and the literal message is used when the lookup returns 0.
     */
    private void autoFocusCheck() {
        boolean hasAutoFocus = false;
        try {
            hasAutoFocus =
                    getActivity().getPackageManager().hasSystemFeature(
                            PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        } catch (Exception e) {

        }
        if (!hasAutoFocus) {
            int id = KakaLibResourceUtil.getStringIdByName(getActivity(), "kakalib_has_no_auto_focus");
            if (id == 0) {
                ToastUtil.toastLongMsg(getActivity(), "您的相机缺少自动对焦功能，会影响扫描速度，建议保持距离在10厘米左右。");
            } else {
                ToastUtil.toastLongMsg(getActivity(), id);
            }
        }
    }

    /**
     * Callers are notified on the UI thread, through startNewCameraFinish after each start attempt
     * and closeOldCameraFinish during changeCameraFacing.
     */
    public interface ChangeCameraFacingCallback {
        void startNewCameraFinish(boolean startSuccessed);

        void closeOldCameraFinish(boolean closeSuccessed);

    }

    /**
     * Turns gestures on the preview into seek bar steps: a two-finger pinch changes zoom by the
     * distance change divided by unint, and a one-finger vertical drag changes it by the distance
     * moved divided by middle. It is installed only by setInitZoom.
     */
    public class ZoomTouchListener implements View.OnTouchListener {
        /**
         * Finger distance at the last applied step, reset whenever a finger is added or lifted.
         */
        float oldDist;

        /**
         * Y position of the single finger at the last applied step.
         */
        float oldY;

        float textSize = 0f;

        /**
         * Pixels of pinch change per zoom step. It is recomputed on each ACTION_DOWN as screen
         * width / 7, for example 1080 / 7 = 154.
         */
        int unint = 50;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (!needZoom) {
                return false;
            }
            if (cameraManager == null || zoomSeekBar == null || !zoomSeekBar.isEnabled()) {
                return false;
            }
            // Pixels of vertical drag per step, in integer math. A 700-pixel bar with 7 steps
            // gives 700 / 7 = 100, then 100 * 3 / 5 = 60.
            int middle = zoomSeekBar.getMeasuredHeight() / maxZoomCount * 3 / 5;
            int touchNum = motionEvent.getPointerCount();
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    oldY = motionEvent.getY();
                    KakaLibLog.Loge(TAG, "onTouch ACTION_DOWN");
                    seekBarHandeler.removeMessages(WHAT_SEEKBAR_HIDE);
                    seekBarHandeler.sendEmptyMessage(WHAT_SEEKBAR_SHOW);
                    unint =
                            KaKaLibUtils.getScreenSize(CaptureCodeFragment.this.getActivity()).x / 7;
                    break;
                case MotionEvent.ACTION_UP:
                    KakaLibLog.Loge(TAG, "onTouch ACTION_UP");
                    seekBarHandeler.sendEmptyMessageDelayed(WHAT_SEEKBAR_HIDE, ZOOMBAR_HIDE_DELY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Zoom changes only after the distance moves more than unint from the
                    // baseline. With unint 154 and growth of 320, ds is about 2.08, so the step
                    // rises by 2, and the baseline moves to the new distance.
                    if (touchNum == 2) {
                        float newDist = spacing(motionEvent, 0, 1);
                        if (newDist > oldDist + unint) {
                            zoom((newDist - oldDist) / unint);
                            oldDist = newDist;

                        }
                        if (newDist < oldDist - unint) {
                            zoom((newDist - oldDist) / unint);
                            oldDist = newDist;

                        }

                    } else if (touchNum == 1) {
                        // Negating the delta makes an upward drag zoom in. With middle 60, moving
                        // up 130 pixels gives ds about 2.17, that is, two steps.
                        float newY = motionEvent.getY();
                        if (Math.abs(newY - oldY) > middle) {
                            zoom(-(newY - oldY) / middle);
                            oldY = newY;
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger sets the pinch baseline from the first two pointers.
                    oldDist = spacing(motionEvent, 0, 1);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When one of two fingers lifts, the remaining finger's Y becomes the drag
                    // baseline so the drag does not jump. When one of three lifts, the pinch
                    // baseline is rebuilt from the other two.
                    if (touchNum == 2) {
                        if (motionEvent.getActionIndex() == 0) {
                            oldY = motionEvent.getY(1);
                        } else {
                            oldY = motionEvent.getY();
                        }
                    } else if (touchNum == 3) {
                        switch (motionEvent.getActionIndex()) {
                            case 0:
                                oldDist = spacing(motionEvent, 1, 2);
                                break;
                            case 1:
                                oldDist = spacing(motionEvent, 0, 2);
                                break;
                            case 2:
                                oldDist = spacing(motionEvent, 0, 1);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every event is consumed once zoom is active, so the preview sees the whole gesture,
            // including its later moves.
            return true;
        }

        /**
         * Straight-line distance between pointers i and j.
         */
        private float spacing(MotionEvent event, int i, int j) {
            float x = event.getX(i) - event.getX(j);
            float y = event.getY(i) - event.getY(j);
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * Adds ds to the current step, truncates toward zero and clamps to the bar range. Step 3
         * plus -1.5 gives 1.5, which becomes 1; step 6 plus 2.2 on a 7-step bar gives 8, clamped
         * to 7.
         */
        private void zoom(float ds) {
            KakaLibLog.Logd(TAG, "zoom:" + ds);
            int adjustZoom = (int) (zoomSeekBar.getProgress() + ds);
            if (adjustZoom < 0) {
                adjustZoom = 0;
            }
            if (adjustZoom > zoomSeekBar.getMax()) {
                adjustZoom = zoomSeekBar.getMax();
            }
            KakaLibLog.Logd(TAG, "zoom newProgress" + adjustZoom);
            // setProgress reports fromUser false, so the seek bar listener does not apply the zoom
            // a second time; changeZoom below applies it once.
            zoomSeekBar.setProgress(adjustZoom);
            changeZoom(adjustZoom);
        }
    }
}
