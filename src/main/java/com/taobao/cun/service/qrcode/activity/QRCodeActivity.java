/*
 * Camera scan screen that decodes QR, express and product codes from preview frames, a picked
 * gallery photo or a typed code, and then either returns the code to the caller or acts on it.
 * Preview frames and photos are decoded on AsyncTask workers. The shared isProcessScan flag is set
 * when a task starts and cleared on a null decode, a dialog button or destroy, so a second decode
 * does not start while a result is being handled. Every decoded or typed text goes through
 * handleResult. With fetchCode the code is packed into the result intent and the screen closes.
 * Otherwise a configured pattern decides between server parsing through ParseCodeProxy and local
 * parsing in parseResult, which routes URIs that have a scheme and shows other text in a dialog;
 * the camera is opened by onResume or surfaceCreated, whichever finds the surface ready, and
 * closed in onPause.
 */
package com.taobao.cun.service.qrcode.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;
import com.taobao.cun.bundle.foundation.hotpatch.HotpatchService;
import com.taobao.cun.bundle.foundation.network.ApiExecutor;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.network.WeakReferenceApiCallback;
import com.taobao.cun.bundle.foundation.trace.TraceValueGetterAware;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.qrcode.DetailedScanResult;
import com.taobao.cun.network.NetworkManager;
import com.taobao.cun.service.qrcode.QrcodeInnerConstants;
import com.taobao.cun.service.qrcode.R;
import com.taobao.cun.service.qrcode.fragment.ManualInputDialogFragment;
import com.taobao.cun.service.qrcode.proxy.ParseCodeProxy;
import com.taobao.cun.service.qrcode.proxy.mtops.ParseCodeResponse;
import com.taobao.cun.service.qrcode.proxy.mtops.ParseCodeResponseData;
import com.taobao.cun.service.qrcode.util.QrCodeUtils;
import com.taobao.cun.service.qrcode.view.CunFinderView;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.statusbar.StatusBarUtil;
import com.taobao.cun.util.Logger;
import com.taobao.ma.analyze.api.MaAnalyzeAPI;
import com.taobao.ma.bar.parser.MaBarParSer;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.qr.parser.MaQrParSer;

import java.net.URI;
import java.util.HashMap;
import java.util.regex.Pattern;

@TrackAnnotation(pageName = "#NULLVALUE#", spm = "#NULLVALUE#")
public class QRCodeActivity extends FragmentActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener, TraceValueGetterAware {

    /**
     * Request code passed with the gallery pick intent; onActivityResult only decodes a photo when
     * the reply carries this code.
     */
    private static final int SELECT_PIC = 100;
    private final String TAG = "QRCodeActivity";

    private Activity mContext;
    private CameraManager cameraManager;
    private SurfaceView mSurfaceView;
    private ImageView mLightView;
    private Dialog mDialog = null;
    /**
     * Most recently started decode task, preview or photo; it is replaced on every start and never
     * cleared, so after the first frame only isProcessScan decides whether a new preview task may
     * begin.
     */
    private QrCodeTask mPreviewTask;
    private CunFinderView finderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once and waiting for the surface callback.
     */
    private boolean hasSurface = false;
    /**
     * Set when a decode task starts and kept true while a non-null result is handled, which stops
     * onPreviewFrame from launching tasks and onActivityResult from decoding a picked photo.
     */
    private boolean isProcessScan = false;
    /**
     * Guards the check-and-start in onPreviewFrame so two frames cannot both start a task at the
     * same moment.
     */
    private Object lockObject = new Object();
    /**
     * Mirrors the torch state; it changes only after setTorch returns and is reset to off when the
     * camera closes.
     */
    private boolean isLightOn = false;
    private ProgressDialog progress;
    /**
     * True after the camera driver is closed; torch clicks are ignored while it is set, and a
     * successful initCamera clears it.
     */
    private boolean isRelease = false;


    /**
     * 启动二维码扫描界面时传入的参数（可选）
     */
    private String from;//来源
    /**
     * Read from a string extra, so only the text "true" in any letter case turns it on; a missing
     * extra leaves it false and results are handled on this screen instead of returned.
     */
    private boolean fetchCode;//是否请求返回码
    /**
     * Handed to the manual input dialog when that dialog is created.
     */
    private String historyCode;// 历史扫描码
    private SurfaceHolder mSurfaceHolder;


    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Logger.logVerbose(TAG, "qrcode oncreate");
        setContentView(R.layout.activity_qrcode);

        StatusBarUtil.clearTransparentFlags(this);

        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getStringExtra("from");
            fetchCode = Boolean.parseBoolean(intent.getStringExtra("fetchCode"));
            historyCode = intent.getStringExtra("historyCode");
        }
        // Created here but opened only later, once a surface exists.
        cameraManager = new CameraManager(this);

        finderView = (CunFinderView) findViewById(R.id.viewfinder_view);

        mSurfaceView = (SurfaceView) findViewById(R.id.surface_view);
        mSurfaceHolder = mSurfaceView.getHolder();
        findViewById(R.id.qrcode_scan_back).setOnClickListener(this);
        findViewById(R.id.qrcode_scan_history).setOnClickListener(this);

        ImageView imgIcon = (ImageView) findViewById(R.id.qrcode_scan_img);

        // The feature flags are strings; any value other than "true" hides the control and
        // detaches its listener.
        if (Boolean.parseBoolean(QrcodeInnerConstants.PICK_IMAGE_ENABLED)) {
            imgIcon.setVisibility(View.VISIBLE);
            imgIcon.setOnClickListener(this);
        } else {
            imgIcon.setVisibility(View.GONE);
            imgIcon.setOnClickListener(null);
        }

        TextView manualInput = (TextView) findViewById(R.id.activity_scancode_manualinput);
        if (Boolean.parseBoolean(QrcodeInnerConstants.MANUAL_INPUT_ENABLED)) {
            manualInput.setVisibility(View.VISIBLE);
            manualInput.setOnClickListener(this);
        } else {
            manualInput.setVisibility(View.GONE);
            manualInput.setOnClickListener(null);
        }

        mLightView = (ImageView) findViewById(R.id.qrcode_scan_light);
        mLightView.setOnClickListener(this);
    }


    /**
     * 各个按钮事件
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.qrcode_scan_back) {
            finish();
        } else if (viewId == R.id.qrcode_scan_history) {
            // 扫码历史：点击后不做处理
        } else if (viewId == R.id.qrcode_scan_img) {
            showImageChooser();
        } else if (viewId == R.id.activity_scancode_manualinput) {//手动输入
            // Typed input goes to handleResult with a null type, which labels it as input in a
            // returned result and leaves only the pattern to send it to the server.
            ManualInputDialogFragment manualInputDialog = ManualInputDialogFragment.getInstance(historyCode);
            manualInputDialog.setOnInputDialogListener(new ManualInputDialogFragment.OnInputDialogListener() {

                @Override
                public void onInputConfirmed(ManualInputDialogFragment dialogFragment,
                                             String input) {
                    Logger.logVerbose(TAG, "input = " + input);
                    handleResult(input,null);
                }

                @Override
                public void onInputCancelled(ManualInputDialogFragment dialogFragment) {
                    Logger.logVerbose(TAG, "onCancelInput");
                }
            });
            manualInputDialog.showAtTopOnScreen(getFragmentManager());
        } else if (viewId == R.id.qrcode_scan_light) {
            // After closeCameraDriver the driver is gone, so torch requests are dropped until
            // initCamera runs again.
            if (isRelease) {
                Logger.logVerbose(TAG, "isRelease");
                return;
            }
            // The icon and flag are updated only after setTorch returns, so a failing call leaves
            // both as they were.
            try {
                if (isLightOn) {
                    cameraManager.setTorch(false);
                    mLightView.setImageResource(R.drawable.qrcode_light_off);
                    isLightOn = false;
                } else {
                    cameraManager.setTorch(true);
                    mLightView.setImageResource(R.drawable.qrcode_light_on);
                    isLightOn = true;
                }
            } catch (Exception e) {
                Logger.logErrorWithThrowable(TAG, "setTorch error", e);
            }

        }
    }

    /**
     * Opens the system gallery picker for external images, and the reply arrives in
     * onActivityResult with SELECT_PIC. Any throwable at launch, such as no app handling the pick
     * action, is logged and reported by a toast.
     */
    private void showImageChooser() {
        try {
            // open media folder to choose a image
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_PIC);
        } catch (Throwable e) {
            Logger.logException(e);
            UIHelper.showTypedToast(this, 2, "对不起,该机型暂时不支持图片选择");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the surface is still alive when the activity resumes, the camera is reopened
        // directly; otherwise surfaceCreated opens it.
        if (hasSurface) {
            // After a surface is created, it is initialized here
            try {
                initCamera(mSurfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
                UIHelper.showTypedToast(this, 2, "相机打开失败,请检查相机权限");
            }
        } else {
            // The surface is not created yet, wait for the surface callback
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is closed on every pause and reopened by onResume or surfaceCreated.
        closeCameraDriver();
        // If the surface never appeared, the callback added in onResume is removed so a late
        // surfaceCreated cannot open the camera while the screen is paused.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(QRCodeActivity.this);
            hasSurface = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isProcessScan = false;
    }


    /**
     * Opens the camera and starts the preview
     */
    private void initCamera(SurfaceHolder surfaceHolder) throws Exception {
        // Opens the driver on the given holder, starts the preview and registers this activity for
        // frames, in that order. A failure propagates to the caller, which shows a permission
        // toast, and leaves isRelease unchanged.
        if (cameraManager != null) {
            cameraManager.openDriver(surfaceHolder);//打开相机
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(this);
            isRelease = false;
        }
    }

    /**
     * Close the camera control
     */
    private void closeCameraDriver() {
        // Locks on the activity itself, not on lockObject. The frame callback is unregistered
        // before the preview stops and the driver closes, and the torch flag and icon are reset to
        // off to match the closed camera.
        synchronized (QRCodeActivity.this) {
            if (cameraManager != null) {
                cameraManager.requestPreviewFrame(null);
                cameraManager.stopPreview();
                cameraManager.closeDriver();
                isRelease = true;
                isLightOn = false;
                mLightView.setImageResource(R.drawable.qrcode_light_off);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation after startup or after surfaceDestroyed,
        // because hasSurface stays true until surfaceDestroyed runs.
        if (!hasSurface) {
            hasSurface = true;
            try {
                initCamera(mSurfaceHolder);
            } catch (Exception e) {
                e.printStackTrace();
                UIHelper.showTypedToast(this, 2, "相机打开失败,请检查相机权限");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated instead of opening the camera on a
        // destroyed surface.
        hasSurface = false;
    }


    /**
     * 扫描处理camera传过来的数据
     */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // A decode starts only when no task has run yet or the last one ended without a result,
        // and never while finishing; frames arriving meanwhile are dropped. For example, after a
        // code is found isProcessScan stays true, so later frames start nothing until a dialog
        // button clears it.
        synchronized (lockObject) {
            if ((mPreviewTask == null || !isProcessScan) && !isFinishing()) {
                mPreviewTask = new PreviewTask();
                mPreviewTask.previewData = data;
                mPreviewTask.previewCamera = camera;
                mPreviewTask.execute();
            }
        }
    }

    @Override
    public String pageName() {
        return QrcodeInnerConstants.PAGE_NAME;
    }

    @Override
    public String spm() {
        return QrcodeInnerConstants.SPM;
    }


    /**
     * Base decode task: onPreExecute marks a scan in progress, doInBackground delegates to
     * decodeInBackground, which subclasses override to decode off the main thread, and
     * onPostExecute hands the result to onDecoded. Subclasses read the public fields, which must
     * be set before execute.
     */
    class QrCodeTask extends AsyncTask<Void, Void, MaResult> {
        public byte[] previewData;
        public Camera previewCamera;
        public String photoPath;

        private QrCodeTask() {
        }

        @Override
        protected void onPreExecute() {
            isProcessScan = true;
        }

        @Override
        protected MaResult doInBackground(Void... params) {
            return decodeInBackground(params);
        }

        protected MaResult decodeInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(MaResult result) {
            onDecoded(result);
        }

        /**
         * A null result means nothing was decoded, so the flag is cleared and the next preview
         * frame starts a new task; a non-null result keeps the flag set while handleResult acts on
         * it.
         */
        protected void onDecoded(MaResult result) {
            super.onPostExecute(result);
            if (result == null) {
                isProcessScan = false;
                return;
            }
            handleResult(result.getText(), result.getType());
        }
    }

    /**
     * Decodes one camera preview frame.
     */
    class PreviewTask extends QrCodeTask {

        @Override
        protected MaResult decodeInBackground(Void... params) {
            try {
                super.decodeInBackground(params);
                // Width, height and format come from the camera's current parameters so the raw
                // bytes are read with the layout they were captured in.
                Camera.Size previewSize = previewCamera.getParameters().getPreviewSize();
                // The QR and barcode result parsers are registered again on every frame before
                // decoding.
                MaAnalyzeAPI.registerResultParser(new MaQrParSer());
                MaAnalyzeAPI.registerResultParser(new MaBarParSer());
                // Decoding is limited to the QR, express and product types.
                return MaAnalyzeAPI.decode(
                        new YuvImage(previewData, previewCamera.getParameters().getPreviewFormat(),
                                previewSize.width, previewSize.height, null),
                        null, MaType.QR, MaType.EXPRESS, MaType.PRODUCT);
            } catch (Exception e) {
                // Any failure is logged and yields null, which lets the next frame retry.
                Logger.logErrorWithThrowable("qrcode", "", e);
            }
            return null;
        }
    }


    /**
     * Decodes the picked gallery image from its file path.
     */
    class PhotoTask extends QrCodeTask {

        @Override
        protected MaResult decodeInBackground(Void... params) {
            super.decodeInBackground(params);
            return MaAnalyzeAPI.decode(photoPath);
        }
    }


    /**
     * Entry point for every decoded or typed code, where a null text is ignored and a null type
     * marks manual input. With fetchCode the code and its classification are returned to the
     * caller; otherwise the code is parsed on the server or locally.
     */
    public void handleResult(String result, MaType type) {
        if (result == null) return;
        Logger.logVerbose(TAG, "scan result = " + result);
        if (fetchCode) {
            Intent intent = new Intent();


            DetailedScanResult.Builder builder = new DetailedScanResult.Builder();
            // Typed input has no MaType, so it gets fixed input labels; scanned codes take their
            // name and category from QrCodeUtils.
            if (type == null) {
                builder.setOriginalMaType("unknow").setBasicMaType("allcode").setSourceType("input");
            } else {
                builder.setOriginalMaType(QrCodeUtils.typeName(type))
                        .setBasicMaType(QrCodeUtils.getCodeCategory(type)).setSourceType("scan");
            }

            DetailedScanResult detailedScanResult = builder.build();

            intent.putExtra("type", type);
            intent.putExtra("ex-type", detailedScanResult);
            intent.putExtra("code", result);

            // The three labels are also added as plain strings beside the DetailedScanResult
            // extra.
            intent.putExtra("original-type-compat", detailedScanResult.getOriginalMaType());
            intent.putExtra("basic-type-compat", detailedScanResult.getBasicMaType());
            intent.putExtra("source-type-compat", detailedScanResult.getSourceType());


            setResult(RESULT_OK, intent);
            this.finish();
        } else {
            // The pattern comes from the config center, with the built-in default as fallback, and
            // is compiled on each call.
            String codeListPattern = BundlePlatform.getService(ConfigCenterService.class).getConfig("server_list_pattern", QrcodeInnerConstants.DEFAULT_SERVER_LIST_PATTERN);
            Pattern pattern = Pattern.compile(codeListPattern);
            // 手动输入的码没有类型
            boolean isCodeServerSupported = pattern.matcher(result).matches() || (type != null && type.getDiscernType() == 0xff);
            if (!isCodeServerSupported) {
                Logger.logVerbose(TAG, "parse by local");
                parseResult(result);
            } else {
                Logger.logVerbose(TAG, "parse by server");
                HashMap<String, Object> parameters = new HashMap<String, Object>();
                parameters.put("appId", QrcodeInnerConstants.APP_ID);
                parameters.put("code", result);
                parameters.put("codeType", QrcodeInnerConstants.getCodeType(type));
                // MSG_PARSE_CODE comes back as the what argument of the callback, which holds this
                // activity only weakly.
                ParseCodeProxy.parseCode(MSG_PARSE_CODE, new ParseCodeApiCallback(this), parameters);
            }
        }
    }

    /**
     * 服务端解析扫码结果的回调
     */
    class ParseCodeApiCallback extends WeakReferenceApiCallback<QRCodeActivity> {

        public ParseCodeApiCallback(QRCodeActivity target) {
            super(target);
        }

        @Override
        public void onPrepare(int what, ApiExecutor apiExecutor) {

        }

        @Override
        public void onSuccess(int what, Object object, Object... args) {
            // If the weak target is gone, the user is told by a toast and the screen closes.
            QRCodeActivity result = (QRCodeActivity) getTarget();
            if (result == null) {
                UIHelper.showShortToast(QRCodeActivity.this, "对不起,页面处理错误");
                QRCodeActivity.this.finish();
                return;
            }
            switch (what) {
                case MSG_PARSE_CODE:
                    ParseCodeResponseData data = ((ParseCodeResponse) object).data;
                    Logger.logVerbose(TAG, String.format("codeUrl=%s,content=%s,type=%s", data.codeUri, data.content, data.type));


                    // route and internal responses open codeUri directly, external responses run
                    // their content through local parsing, and any other type shows the content as
                    // copyable text.
                    if ("route".equals(data.type) || "internal".equals(data.type)) {//静默跳转
                        routerWithParams(data.codeUri);
                    } else if ("external".equals(data.type)) {//本地解析内容
                        result.parseResult(data.content);
                    } else {//显示文字
                        result.showResultDialog(data.content, TYPE_RESPONSE_TEXT);
                    }
                    break;
            }
        }

        @Override
        public void onFailure(int what, ResponseMessage response) {
            // A network type of -1 shows the no-network dialog whose button opens wireless
            // settings; any other failure shows the return code in a toast and closes the screen.
            if (NetworkManager.networkType == -1) {
                showResultDialog(getString(R.string.qr_no_network_content), TYPE_NO_NETWORK);
            } else {

                UIHelper.showShortToast(QRCodeActivity.this, response.getRetCode());
                QRCodeActivity.this.finish();
            }

        }
    }

    /**
     * 拼接参数传递跳转
     */
    public void routerWithParams(final String url) {
        // Appends from=qrcode after any existing query parameters, then routes to the result and
        // closes the scan screen.
        Uri uriOuter = Uri.parse(url).buildUpon().appendQueryParameter("from", "qrcode").build();
        Logger.logWarn(TAG, "uri = " + uriOuter.toString());

        BundlePlatform.route(QRCodeActivity.this, uriOuter.toString());
        QRCodeActivity.this.finish();
    }

    /**
     * 跳转或显示扫码结果
     */
    public void parseResult(final String text) {
        // URI.create throws IllegalArgumentException on invalid syntax, which leaves url null. For
        // example, "hello world" fails on the space and goes to the hotpatch test and a text
        // dialog, "12345" parses as a relative URI with no scheme and only shows the dialog, and
        // text with a scheme is routed.
        URI url = null;
        try {
            url = URI.create(text);
        } catch (IllegalArgumentException e) {
            Logger.logError("qrcode", "not a url,url = " + url);
        }
        if (url != null) {//是URI
            String scheme = url.getScheme();
            if (scheme == null || scheme.trim().length() == 0) {//无效Sheme
                showResultDialog(text, QRCodeActivity.TYPE_RESPONSE_TEXT);
            } else {//有效的Sheme
                routerWithParams(text);
            }
        } else {//不是URI
            hotpatchTest(text);
            showResultDialog(text, QRCodeActivity.TYPE_RESPONSE_TEXT);
        }
    }

    /**
     * 显示提示
     */
    private void showResultDialog(final String content, final int type) {
        // Only one dialog exists at a time: a call while one is showing is ignored until
        // dismissDialog clears mDialog. The type picks the confirm button's label and action.
        if (mDialog == null) {
            String submit = null;
            switch (type) {
                case TYPE_GOTO_OUTER_BROWSER:
                    submit = getString(R.string.qr_dialog_goto);
                    break;
                case TYPE_NO_NETWORK:
                    submit = getString(R.string.qr_dialog_setting);
                    break;
                case TYPE_RESPONSE_TEXT:
                    submit = getString(R.string.qr_dialog_copy);
                    break;
            }
            mDialog = UIHelper.showConfirmDialog(this, getString(R.string.qr_dialog_title), content, getString(R.string.qr_dialog_left),
                    new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            // Cancel clears the scan flag, then closes the dialog and the screen.
                            isProcessScan = false;
                            dismissDialog();
                            finish();
                        }
                    }, submit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm runs the type's action, which opens the content in a
                            // browser, opens wireless settings or copies the text, and then closes
                            // the screen.
                            isProcessScan = false;
                            dismissDialog();
                            switch (type) {
                                case TYPE_GOTO_OUTER_BROWSER:
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(content));
                                    startActivity(intent);
                                    break;
                                case TYPE_NO_NETWORK:
                                    Intent settintIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                    mContext.startActivity(settintIntent);
                                    break;
                                case TYPE_RESPONSE_TEXT:
                                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboardManager.setText(content);
                                    UIHelper.showTypedToast(mContext, 4, mContext.getString(R.string.qr_copy_success));
                                    break;
                            }
                            finish();
                        }
                    });
        }
    }

    /**
     * Nulling the field lets showResultDialog build a new dialog the next time it is called.
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * Non-URI text is handed to the hotpatch service before the text dialog is shown.
     */
    private void hotpatchTest(String content) {
        //扫码内容交给hotpatch服务测试
        HotpatchService hotpatchService = BundlePlatform.getService(HotpatchService.class);
        hotpatchService.scanHotPatch(this, content);
    }

    /**
     * Request id for server code parsing, matched in the callback's switch.
     */
    private static final int MSG_PARSE_CODE = 0x1;
    /**
     * Dialog kinds; each one chooses the confirm button's label and action in showResultDialog.
     */
    private static final int TYPE_GOTO_OUTER_BROWSER = 1;
    private static final int TYPE_NO_NETWORK = 2;
    private static final int TYPE_RESPONSE_TEXT = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked photo is ignored while a decode result is still being handled, so a photo
        // decode does not start over a pending one.
        if (mPreviewTask != null && isProcessScan) {
            return;
        }

        if (requestCode == SELECT_PIC) {
            if (resultCode == RESULT_OK && data != null) {
                Uri originalUri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                // Resolves the content URI to a file path through its DATA column. A missing
                // column or an empty cursor leaves the path null, and then nothing is decoded; the
                // cursor is closed before decoding starts.
                Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(proj[0]);
                    String photoPath = null;
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        photoPath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    if (photoPath != null) {
                        // The photo task replaces the tracked task and goes through the same
                        // onDecoded path as preview frames.
                        mPreviewTask = new PhotoTask();
                        mPreviewTask.photoPath = photoPath;
                        mPreviewTask.execute();
                    }
                }
            }

        }

    }


}
