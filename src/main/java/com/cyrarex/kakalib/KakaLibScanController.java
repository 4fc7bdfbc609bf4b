/*
 * Decodes codes from camera preview frames and from stored photos, running each decode on a
 * background AsyncTask and passing the outcome to the result processor of the flow that produced
 * it. Preview frames enter through onPreviewFrame, where the volatile idle flag admits one frame
 * at a time; the failure handler, the success handler, the catch block or a flow switch sets it
 * back to true. Preview flows are kept by name in a map and must be registered before one can be
 * made current, while the album flow is set on its own. Camera and UI actions are passed on to the
 * supplied preview controller.
 */
package com.cyrarex.kakalib;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.business.KakaLibPreviewController;
import com.cyrarex.kakalib.business.decodeflow.KakaLibAbsDecodeFlow;
import com.cyrarex.kakalib.business.decodeflow.KakaLibQRCodeFromAlbumDecodeFlow;
import com.cyrarex.kakalib.business.resultprocesser.KakaLibAbsDecodeResultProcesser;
import com.cyrarex.kakalib.common.executor.AsyncTaskExecInterface;
import com.cyrarex.kakalib.common.executor.AsyncTaskExecManager;
import com.cyrarex.kakalib.util.KaKaLibConfig;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.ToastUtil;
import com.cyrarex.kakalib.util.UserTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class KakaLibScanController implements Camera.PreviewCallback ,KakaLibPreviewController{

    private static final String TAG = "ScanController";

    //是否是空闲的引擎
    private volatile boolean engineIsIdle = true;

    private AsyncTaskExecInterface taskExec;//任务执行者

    private KakaLibAbsDecodeFlow currentPreviewDecodeFlow;//当前的解码流

    private KakaLibQRCodeFromAlbumDecodeFlow mAlbumDecodeFlow;//对照片中的二维码进行解码的解码流

    /**
     * Keyed by flow name, so registering a second flow under the same name replaces the first.
     */
    private HashMap<String,KakaLibAbsDecodeFlow> decodeFlowsHashMap;//解码流

    private KakaLibPreviewController currentPreviewController;

    private FragmentActivity fragmentActivity;

    /**
     * The executor built here runs every decode task; the map starts empty and no flow is current,
     * so preview frames decode nothing until setCurrentPreviewDecodeFlow succeeds.
     */
    public KakaLibScanController(KakaLibPreviewController previewController, FragmentActivity fragmentActivity){
        KaKaLibUtils.downloadPageMessageCheck();
        Log.i(TAG, "huoyanSDKVersion:huoyanSDK2.6.0.26-SNAPSHOT");
        taskExec = new AsyncTaskExecManager().build();
        decodeFlowsHashMap = new HashMap<>();
        this.currentPreviewController = previewController;
        this.fragmentActivity = fragmentActivity;
        this.engineIsIdle = true;
    }

    public KakaLibQRCodeFromAlbumDecodeFlow getmAlbumDecodeFlow() {
        return mAlbumDecodeFlow;
    }

    public void setmAlbumDecodeFlow(KakaLibQRCodeFromAlbumDecodeFlow mAlbumDecodeFlow) {
        this.mAlbumDecodeFlow = mAlbumDecodeFlow;
    }

    private HashMap<String,KakaLibAbsDecodeFlow> getDecodeFlowsHashMap(){
        return decodeFlowsHashMap;
    }

    public KakaLibAbsDecodeFlow getCurrentPreviewDecodeFlow(){
        return currentPreviewDecodeFlow;
    }


    /**
     * 注册一个流程
     * @param flow
     */
    public synchronized boolean registerDecodeResultProcesser(KakaLibAbsDecodeFlow flow) {
        // A null flow or an empty name is rejected with false; otherwise the name becomes the key.
        if (flow!=null && !TextUtils.isEmpty(flow.getFlowName())) {
            getDecodeFlowsHashMap().put(flow.getFlowName(), flow);
            return true;
        }
        return false;
    }

    /**
     * 反注册一个流程
     * @param flow
     */
    public synchronized boolean unRegisterDecodeResultProcesser(KakaLibAbsDecodeFlow flow) {
        if (flow!=null && !TextUtils.isEmpty(flow.getFlowName())) {
            // Removal goes by name, so whatever flow is stored under that name is dropped, and
            // true is returned even if nothing was stored there.
            getDecodeFlowsHashMap().remove(flow.getFlowName());
            return true;
        }
        return false;
    }

    /**
     *设置当前流程
     * @param flow
     */
    public synchronized boolean setCurrentPreviewDecodeFlow(KakaLibAbsDecodeFlow flow){
        boolean success = false;
        if (flow!=null && !TextUtils.isEmpty(flow.getFlowName())) {
            // Membership is checked by name only, so the instance passed in becomes current even
            // if the map holds a different instance under that name.
            if(getDecodeFlowsHashMap().containsKey(flow.getFlowName())) {
                this.currentPreviewDecodeFlow = flow;
                // Marking the engine idle lets the very next preview frame start a decode with the
                // new flow.
                engineIsIdle = true;
                success = true;
            }
        }
        return success;
    }

    public synchronized boolean setCurrentPreviewDecodeFlowByTag(String tag)
    {
        // Returns true whenever a flow is stored under the tag, without checking the result of
        // setCurrentPreviewDecodeFlow.
        KakaLibAbsDecodeFlow flow = getDecodeFlowsHashMap().get(tag);
        if(flow!=null)
        {
            setCurrentPreviewDecodeFlow(flow);
            return true;
        }
        return false;
    }

    /**
     * Set once when the controller is created and used as the folder name for dumped frames, so
     * all dumps from one controller share a folder.
     */
    long time = System.currentTimeMillis();
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        KakaLibLog.Logd(TAG,"onPreviewFrame ..."+engineIsIdle);
        try {
            // Flipped to false before decoding, so later frames are skipped until a handler, the
            // catch block or a flow switch sets it back to true.
            if(engineIsIdle) {
                engineIsIdle = false;
                Camera.Size previewSize = camera.getParameters().getPreviewSize();
                // Wraps the raw frame bytes with the width, height and pixel format read from the
                // camera parameters.
                KakaLibImageWrapper kakalibImageWrapper = new KakaLibImageWrapper(data, previewSize.width, previewSize.height,camera.getParameters().getPreviewFormat());
                performDecodeDecode(kakalibImageWrapper);
            }
        }catch (Exception e){
            // Restores the idle flag so that a failure while reading parameters or submitting the
            // task does not block every later frame.
            engineIsIdle = true;
            KakaLibLog.Loge(TAG,"onPreviewFrame e:"+e.getLocalizedMessage());
        }
    }

    /**
     * Calls decodePrepare on the calling thread before the task is queued, then decodes in the
     * background and reports through the two handlers on the main thread.
     */
    private void performDecodeDecode(final KakaLibImageWrapper imageWrapper) {
        KakaLibLog.Logd(TAG,"performDecodeDecode ...");
        if(getCurrentPreviewDecodeFlow()==null){
            KakaLibLog.Logd(TAG,"performDecodeDecode  getCurrentPreviewDecodeFlow() == null...");
            return;
        }
        // Held in a final local so that the decode and both callbacks use the same flow even if
        // the current flow is switched meanwhile.
        final KakaLibAbsDecodeFlow currentPreviewDecodeFlow = getCurrentPreviewDecodeFlow();
        KakaLibAbsDecodeResultProcesser decodeResultProcesser = currentPreviewDecodeFlow.getDecodeResultProcesser();
        if(decodeResultProcesser!=null){
            decodeResultProcesser.decodePrepare();
        }
        AsyncTask<Void, Exception, Object> asyncTask = new AsyncTask<Void, Exception, Object>() {
            @Override
            protected Object doInBackground(Void... aVoid) {
                // decode 根据解码流程 进行解码，然后把结果返回去
                Object result = null;
                try {
                    KakaLibLog.Logd(TAG,"performDecodeDecode   getCurrentPreviewDecodeFlow().decode(imageWrapper)...");
                    result = currentPreviewDecodeFlow.decode(imageWrapper);
                    //根据 KaKaLibConfig.isNeedDumpPreviewImage的值判断是否 dump 预览帧到sd卡
                    if(KaKaLibConfig.isNeedDumpPreviewImage()){
                        // Names the dump by outcome and time, e.g. "ok" or "fail" followed by the
                        // current milliseconds and ".jpg".
                        String resultstr = result==null?"fail":"ok";
                        KakaLibImageWrapper wrapper = imageWrapper;
                        String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/1huoyanSdkDump/"+time+"/";
                        saveDataAtPath(baseDir+resultstr+System.currentTimeMillis()+".jpg",wrapper.getYuvImageFromByteDatas(),new Rect(0,0,wrapper.getWidth(),wrapper.getHeight()),100);
                    }
                    // A result from a flow that is no longer current is dropped: null is returned
                    // without publishing a failure, so neither handler runs, and the idle flag
                    // keeps the value the flow switch gave it.
                    if(currentPreviewDecodeFlow!=getCurrentPreviewDecodeFlow()){
                        return null;//忽略
                    }
                } catch (Exception e) {
                    //exception happen
                    KakaLibLog.Loge(TAG,"currentDecodeFlow:"+ getCurrentPreviewDecodeFlow().getFlowName()+",decode error:"+e.getLocalizedMessage());
                    // publishProgress hands the exception to onProgressUpdate on the main thread,
                    // and returning null keeps onPostExecute from reporting success.
                    publishProgress(new Exception[]{e});
                    return null;
                }
                //判断解码结果是否为null，如果为null,则报错
                if(result==null){
                    // A null result counts as a failure and is reported as a NullPointerException
                    // value; the null return then skips the success path.
                    publishProgress(new Exception[]{new NullPointerException("decode result is null")});//解码失败，没有返回结果
                }

                // 返回结果
                return result;
            }

            @Override
            protected void onProgressUpdate(Exception... values) {
                super.onProgressUpdate(values);
                //失败
                handleDecodeFailed(this,currentPreviewDecodeFlow,values);
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // Only a non-null result reaches the success handler.
                if(o!=null) {
                    KakaLibLog.Logd(TAG,"onPostExecute ....");
                    //成功获取结果
                    handleDecodeSuccess(this,currentPreviewDecodeFlow,o,imageWrapper);
                }
            }
        };
        // How and when the task runs depends on the executor built in the constructor.
        taskExec.execute(asyncTask, new Void[0]);
    }

    /**
     * 解码一张指定路径的照片
     * @param imagePath
     */
    public void performDecodeDecode(final String imagePath){
        // Uses the album flow, not the current preview flow, and does nothing when no album flow
        // is set. The idle flag is not read here, though both handlers set it to true.
        final KakaLibQRCodeFromAlbumDecodeFlow flow = getmAlbumDecodeFlow();
        if(flow!=null) {
            KakaLibAbsDecodeResultProcesser decodeResultProcesser = flow.getDecodeResultProcesser();
            if(decodeResultProcesser!=null){
                decodeResultProcesser.decodePrepare();
            }
            AsyncTask<Void, Exception, Object> asyncTask = new AsyncTask<Void, Exception, Object>() {
                KakaLibImageWrapper imageWrapper;
                @Override
                protected Object doInBackground(Void... aVoid) {
                    // decode 根据解码流程 进行解码，然后把结果返回去
                    Object result = null;
                    // Built on the background thread and kept in a task field so onPostExecute can
                    // pass it to the success handler.
                    imageWrapper = new KakaLibImageWrapper(imagePath);
                    // The album flow is read again when the task runs, and the callbacks read it
                    // once more, so a later setmAlbumDecodeFlow call changes which flow decodes
                    // and handles the result.
                    final KakaLibQRCodeFromAlbumDecodeFlow albumFlow = getmAlbumDecodeFlow();
                    try {
                        result = albumFlow.decode(imageWrapper);
                    } catch (Exception e) {
                        //exception happen
                        KakaLibLog.Loge(TAG,"currentDecodeFlow:"+ albumFlow.getFlowName()+",decode error:"+e.getLocalizedMessage());
                        // After a caught exception the null check below publishes a second
                        // failure, so the failure handler runs twice in this case.
                        publishProgress(new Exception[]{e});
                        result = null;
                    }
                    //判断解码结果是否为null，如果为null,则报错
                    if(result==null){
                        publishProgress(new Exception[]{new NullPointerException("decode result is null")});//解码失败，没有返回结果
                    }

                    // 返回结果
                    return result;
                }

                @Override
                protected void onProgressUpdate(Exception... values) {
                    super.onProgressUpdate(values);
                    //失败
                    handleDecodeFailed(this,getmAlbumDecodeFlow(),values);
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    if(o!=null) {
                        //成功获取结果
                        handleDecodeSuccess(this,getmAlbumDecodeFlow(),o,imageWrapper);
                    }
                }
            };
            taskExec.execute(asyncTask, new Void[0]);
        }
    }


    /**
     * Failed (decode fail)
     * @param task
     * @param values
     */
    final void handleDecodeFailed(AsyncTask<Void,Exception,Object> task,KakaLibAbsDecodeFlow flow,Exception...values){
        // Sets the idle flag first, then passes only the first exception, or null when there is
        // none, to the processor's decodeFailed. A true return leaves the next step to the
        // processor, while false makes this controller request another camera frame.
        KakaLibLog.printTime("handleDecodeFailed....");
        engineIsIdle = true;
        Exception e = null;
        if(values!=null && values.length>0){
            e = values[0];
        }
        // A cancelled task, a missing flow or a missing processor ends here with no new frame
        // requested.
        if(task==null || task.isCancelled() || flow==null || flow.getDecodeResultProcesser()==null){
            //have cancel handle job,skip
        }else{
            //do process
            if(flow.getDecodeResultProcesser().decodeFailed(e)) {
                //retry by operation
            }else{
                //request One Frame
                requestCameraFrame();
            }
        }
    }


    /**
     * Success (decode success)
     * @param task
     * @param result
     * @param <T>
     */
    final <T> void handleDecodeSuccess(AsyncTask<Void,Exception,Object> task,KakaLibAbsDecodeFlow flow,T result,KakaLibImageWrapper imageWrapper){
        KakaLibLog.printTime("handleDecodeSuccess....");
        // The idle flag is restored before the checks, so even a cancelled task lets the next
        // frame decode.
        engineIsIdle = true;
        if(task==null || task.isCancelled() || flow==null || result==null){
            //have cancel handle job
            return;
        }
        // Frames stop before the processor sees the result; preview comes back only when
        // handleDecodeResult returns true and restartPreviewMode is called.
        stopCameraFrame();
        KakaLibAbsDecodeResultProcesser decodeResultProcesser = flow.getDecodeResultProcesser();
        if(decodeResultProcesser!=null) {
            if (decodeResultProcesser.needPlayDecodeSuccessSound()) {
                playScanSuccessSound();
            }

            if (decodeResultProcesser.needShowDecodeSuccessAnimation()) {
                // The animation needs a DecodeResult, so results of any other type get sound but
                // no animation.
                if (result instanceof DecodeResult) {
                    playLockAnim((DecodeResult) result);
                }
            }
            if (decodeResultProcesser.handleDecodeResult(result,imageWrapper)) {
                restartPreviewMode();//恢复预览模式
            }
        }

        //检查彩蛋 - 在此处获得版本信息
        if(result instanceof DecodeResult){
            DecodeResult decodeResult = (DecodeResult)result;
            // Type 1 is treated as a QR code, and its decoded text is sent as a tracking event.
            if(decodeResult.type == 1){//二维码
                //埋点
                UserTrackHelper.getUserTrackWrapper().commitEvent("huoyansdk_qr",decodeResult.strCode);

                //彩蛋
                try {
                    // This one fixed code text makes a long toast show the app version name and a
                    // native library label; any exception there is swallowed so the result
                    // handling above is not affected.
                    if("[TELL_ME_HUOYAN_KAKA_GOGOGO_102]".equals(decodeResult.strCode)) {
                        String verStr = "AppVersion=" + KaKaLibUtils.getAppVersionName(fragmentActivity) + ",\nSO=" + "tbdecode_1.0.1_0807";
                        ToastUtil.toastLongMsg(fragmentActivity,verStr);
                    }
                }catch (Exception e){
                }
            }
        }
    }


    @Override
    public boolean invokeCameraPreviewMethod() {
        // Each forwarding method returns false, or null for getPreviewSize, when no preview
        // controller was supplied.
        return currentPreviewController!=null?currentPreviewController.invokeCameraPreviewMethod():false;
    }

    @Override
    public boolean restartPreviewMode() {
        return currentPreviewController!=null?currentPreviewController.restartPreviewMode():false;
    }

    @Override
    public boolean restartPreviewModeAndRequestOneFrame() {
        return currentPreviewController!=null?currentPreviewController.restartPreviewModeAndRequestOneFrame():false;
    }

    @Override
    public boolean requestCameraFrame() {

        return currentPreviewController!=null?currentPreviewController.requestCameraFrame():false;
    }

    @Override
    public boolean stopCameraFrame() {
        return currentPreviewController!=null?currentPreviewController.stopCameraFrame():false;
    }

    @Override
    public boolean playLockAnim(DecodeResult result) {
        return currentPreviewController!=null?currentPreviewController.playLockAnim(result):false;
    }

    @Override
    public boolean playScanSuccessSound() {
        return currentPreviewController!=null?currentPreviewController.playScanSuccessSound():false;
    }

    @Override
    public Point getPreviewSize() {
        return currentPreviewController!=null?currentPreviewController.getPreviewSize():null;
    }

    /**
     * Creates the parent folders, then writes the YUV image as a JPEG cut to rect at quality q,
     * which compressToJpeg takes in the range 0 to 100. It returns compressToJpeg's result, or
     * false on any exception, and closes the stream in finally whenever it was opened.
     */
    final boolean saveDataAtPath(String userCacheFilePathName, YuvImage image, Rect rect, int q)
    {
        new File(userCacheFilePathName).getParentFile().mkdirs();
        FileOutputStream outputstream = null;
        try
        {
            outputstream = new FileOutputStream(userCacheFilePathName);
            boolean compressed = image.compressToJpeg(rect,q,outputstream);
            return compressed;
        }catch(Exception e)
        {
            Log.e(TAG,"error",e);
            return false;
        }
        finally
        {
            if(outputstream!=null) {
                try {
                    outputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
