/*
 * Shows a network-error dialog that offers refresh, cancel, a link to the system settings and,
 * where an accelerometer is usable, shake-to-refresh. The constructor decides whether shake is
 * supported and then calls init(), which inflates the layout, loads the shared shake image and
 * wires the buttons and the back key to the ConnectErrorListener. show() displays the dialog and
 * starts a TBShake, whose shake messages come back through msgHandler into handleMessage. stop()
 * and the dismiss listener both reset isShowing and stop the sensor. onPause, onResume and
 * onDestroy are public hooks that start, stop or release the shake sensor.
 */
package com.taobao.tao.connecterrordialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.app.Dialog;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.Globals;
import com.taobao.tao.log.TLog;
import com.taobao.tao.util.BuiltConfig;
import com.taobao.tao.util.Constants;
import com.taobao.taobaocompat.R;

public class ConnectErrorDialog implements Handler.Callback{
    private Context context ;
    private Button mRefresh ;
    private Button mSetNetwork;
    private Button mCancel;
    private TBShake mShake ;
    private boolean isTestShake = true ; 
    private Dialog mDialog;
    private ConnectErrorListener mListener ;
    private View vPopupWindow = null ;
    private Handler msgHandler ;
    private boolean canShakeSensor;//是否支持摇一摇
    /**
     * This is the class's own record of visibility and is what isShowing() returns, not the
     * Dialog's state. show() sets it, and stop() and free() clear it.
     */
    private boolean isShowing = false;
    private TextView warnTextView = null;
    private ImageView image;
    /**
     * Static, so the decoded shake image is shared by every instance and is decoded only while it
     * is still null.
     */
    private static Bitmap newbitmap = null;
    public ConnectErrorDialog(Context context ,ConnectErrorListener connectErrorListener){
        mListener =connectErrorListener ;
        // The handler is built around this object as its callback and is passed to TBShake, which
        // posts its shake messages on it for handleMessage.
        msgHandler = new SafeHandler(this);
        this.context =context ;
        mShake = new TBShake(Globals.getApplication(), msgHandler);
       	// When this config flag is true, shake is turned off outright. Otherwise support follows
       	// TBSensor, which reports true only when a default accelerometer was found.
       	boolean isREDMI=BuiltConfig.getBoolean(R.string.isFourSquareSensor);
        if(isREDMI){
        	canShakeSensor=false;
        }else{
        	canShakeSensor = mShake.getmShakeSensor().isCanSensor() ; 
        }
        TLog.loge("ConnectErrorDialog", "Construct Function!");
        // Runs last because init() reads canShakeSensor to decide whether to show the shake image.
        init();
    }
    private void init() {
        LayoutInflater inflater = (LayoutInflater)Globals.getApplication().getSystemService("layout_inflater");
        // With a null root the attach flag has no effect, so the inflated layout's root view is
        // returned and is later set as the dialog content.
        vPopupWindow = inflater.inflate(R.layout.connecterror_layout,null,
                true);
        warnTextView = (TextView) vPopupWindow.findViewById(R.id.errortext);
        image  = (ImageView)vPopupWindow.findViewById(R.id.imageView);
        TLog.loge("ConnectErrorDialog", "init Functoin!");
        // Without shake support the image is hidden and no bitmap is decoded at all.
        if(!canShakeSensor){
        	image.setVisibility(View.GONE);
        }
        else{
            if(newbitmap==null){
                try{
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel instead of four, halving the image's memory.
            opt.inPreferredConfig = Bitmap.Config.RGB_565; 
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            //decode
            newbitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.ljcwbg,opt);
                }catch (OutOfMemoryError e) {
                    // On OutOfMemoryError or any other exception the cache ends up null, so the
                    // image view is left without a bitmap and the next instance tries the decode
                    // again.
                    e.printStackTrace();
                    if (newbitmap != null) {
                        newbitmap.recycle();
                        newbitmap = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (newbitmap != null) {
                        newbitmap.recycle();
                        newbitmap = null;
                    }
                }
            }
            if(newbitmap!=null)
            image.setImageBitmap(newbitmap);
        }
        mRefresh = (Button)vPopupWindow.findViewById(R.id.refresh);
        mCancel = (Button)vPopupWindow.findViewById(R.id.cancel);
        mSetNetwork = (Button)vPopupWindow.findViewById(R.id.set);
        mDialog = new Dialog(context,R.style.TBDialog);
        // Consumes every null or repeated key event, so holding back acts only once. A single back
        // press dismisses the dialog, which runs the dismiss listener set in show(), and then
        // calls goBack(). Any other key returns false and gets default handling.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        		if(event == null)
        			return true;
        		if(event.getRepeatCount()>0)
        			return true;
            	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//防止重复监听后退键
                    if(mDialog != null){
                        try {
                            mDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
            	    TaoLog.Logd("ConnectErrorDialog", "ConnectorErrorDialog");
                    mListener.goBack();
                    return true;
                }
                return false;
            }
        });
        // Cancel calls goBack() before stop() dismisses the dialog. Refresh below does the
        // reverse: it dismisses first and then calls refresh().
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.goBack();
                stop();
            }
        });
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                mListener.refresh();
            }
        });
        // Leaves the dialog open while the settings screen is launched.
        mSetNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetWork();
            }
        });
        mDialog.setContentView(vPopupWindow);
    }
    
    /**
     * A null message falls back to a default text about a poor network connection. A non-null
     * message is shown and also logged.
     */
    public void setWarningMessage(String message){
        if(warnTextView!=null){
            if(message == null){
                warnTextView.setText("亲，您的手机网络不太顺畅喔~");
            }else{
                warnTextView.setText(message);
                TLog.loge("ConnectErrorDialog",message + " !");
            }
            
        }
    }
    
    /**
     * Passes straight to the Dialog and does nothing once onDestroy() has cleared mDialog.
     */
    public void setCancelable(boolean isCanceled){
        if(mDialog!=null)
        mDialog.setCancelable(isCanceled);
    }
    
    /**
     * The isShowing guard makes a second call a no-op while the dialog is visible. If
     * mDialog.show() throws, the exception is swallowed and isShowing stays false, so a later call
     * tries again.
     */
    public void show() {
        if(mDialog != null && isShowing == false){
            try {
            	mDialog.show();
            	isShowing = true;
            	// isTestShake is never changed here, so the shake sensor starts on every show when shake is supported.
            	if(isTestShake ==true && canShakeSensor)
                mShake.start();
            	// Listeners are attached on every show because each callback removes both of them.
            	// Dismissal runs free(), which stops the sensor and resets isShowing without
            	// dismissing again.
            	mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        free();
                        if(mDialog!=null){
                            mDialog.setOnDismissListener(null);
                            mDialog.setOnCancelListener(null); 
                        }
                    }
                });
            	// A cancel only detaches both listeners; it does not call free() itself.
            	mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        TaoLog.Logd("connectErrorDialog", "onCancelListener");
                        if(mDialog!=null){
                            mDialog.setOnDismissListener(null);
                            mDialog.setOnCancelListener(null); 
                        }
                    }
                });
                TLog.loge("ConnectErrorDialog","show Functoin!");
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * On API 14 and above this opens the main settings screen, and on older versions the wireless
     * settings. If no activity handles the intent, a toast is shown and nothing else happens.
     */
    private void setNetWork(){
        try{
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
        		context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            }else{
            	context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
            }
        }catch(ActivityNotFoundException anfe){
            Constants.showToast("对不起，您的设备找不到设置网络程序");
            return ;
        }
    }
    /**
     * Stops the sensor and dismisses the dialog. The dismiss listener then calls free(), so the
     * sensor stop and the isShowing reset run twice; TBSensor ignores the second stop because
     * isSensoring is already false.
     */
    public void stop() {
        if(mShake != null) {
            mShake.stop();
        }
        if(mDialog !=null){
            isShowing = false ;
            TaoLog.Logd("ConnectorErrorDialog", "onstop");
            TLog.loge("ConnectErrorDialog", "onstop!");
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does the same bookkeeping as stop() but does not dismiss, because it runs from the dismiss
     * listener after the dialog is already closing.
     */
    private void free(){
        if(mShake != null) {
            mShake.stop();
        }
        if(mDialog !=null){
            isShowing = false ;
            TaoLog.Logd("ConnectorErrorDialog", "onfree");
            TLog.loge("ConnectErrorDialog", "onfree!");
        }
    }
    
    public boolean isShowing(){
        return isShowing;
    }
    
    /**
     * Only pauses sensing; the dialog is left as it is.
     */
    public void onPause(){
        if(mShake !=null){
            mShake.stop();
        }
    }
    /**
     * Restarts sensing whenever shake is supported, whatever isShowing says. TBSensor ignores a
     * start while it is already registered.
     */
    public void onResume(){
        if(mShake !=null && canShakeSensor){
            mShake.start();
        }
    }
    /**
     * Dismisses the dialog and drops the handler reference inside TBShake, so no more shake
     * messages are sent. It then nulls the view, dialog, context and listener; afterwards show()
     * does nothing because mDialog is null.
     */
    public void onDestroy(){
                stop();
                vPopupWindow =null ;
                if(mShake != null) {
                    mShake.stop();
                    mShake.clearReference();
                    mShake =null;
                }
                if(mDialog !=null){
                    mDialog = null ;
                }
                context = null ;
                mListener =null;
    }
	/**
	 * Handles only TBSHAKE_SHAKED. If the dialog is on screen, it tells the listener about the
	 * shake and then dismisses via stop(). Exceptions are swallowed, including those raised after
	 * onDestroy() has nulled mDialog. Any other message code returns false, so it is not reported
	 * as handled.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		boolean result = true ;
		switch (msg.what) {
		case TBShake.TBSHAKE_SHAKED:
			try{
				if(mDialog.isShowing()){
					mListener.shake();
					stop();
				}
			}catch(Exception e){
				
			}
			break;
		default:
			result = false ;
			break;
		}
		return result ;
	}

}
