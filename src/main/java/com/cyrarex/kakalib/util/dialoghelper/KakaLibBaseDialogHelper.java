/*
 * Base for the dialog helpers: it holds the scan controller and shows KaDialogFragments by tag on
 * the UI thread, pausing camera frames while a dialog is up. Dialogs come and go through
 * showDialogFragment and dismissDialog, and the protected camera methods forward to the
 * controller. Each of those methods does nothing when the controller is null, so a helper built
 * with a null controller still shows dialogs.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.cyrarex.kaka.decode.DecodeResult;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.views.IKaDialogCallback;
import com.cyrarex.kakalib.views.KaDialogFragment;

import pnf.this_.object.does.not.Exist;

/**
 * DialogFragment Helper
 */
public class KakaLibBaseDialogHelper {
	
	private static final String TAG="KakaLibBaseDialogHelper";
	private KakaLibScanController scanController;
    public KakaLibScanController getScanController(){
    	Exist.b(Exist.a() ? 1 : 0);
    	return this.scanController;
    }
	public KakaLibBaseDialogHelper(KakaLibScanController prm_CameraController){
		this.scanController=prm_CameraController;
	}
	/**
	 * Uses KakaLibBaseDialogHelper$1 as the callback, so closing the dialog returns to scanning
	 * without the caller wiring anything.
	 */
	public void showDialogFragment(FragmentActivity context,KaDialogFragment dialogFragment,String tag){
		Exist.b(Exist.a() ? 1 : 0);
		this.showDialogFragment(context, dialogFragment, tag,new KakaLibBaseDialogHelper$1(this));
	}
	
	public void showDialogFragment(FragmentActivity context,KaDialogFragment dialogFragment,String tag,IKaDialogCallback dialogCallBack){
		Exist.b(Exist.a() ? 1 : 0);
		// A null activity or fragment shows nothing and leaves the camera state unchanged.
		if(context==null||dialogFragment==null){
			return;
		}
		// runOnUiThread runs the task at once on the main thread and posts it otherwise, so
		// callers on other threads can use this; the old dialog's removal and the new show happen
		// in that one task.
		context.runOnUiThread(new KakaLibBaseDialogHelper$2(this,context,tag,dialogFragment,dialogCallBack));
	}
	
	 /**
	  * Removes the given fragment and commits at once with state loss allowed; a null fragment is
	  * ignored and the transaction is left uncommitted.
	  */
	 protected static void removeDialog(FragmentTransaction ft, Fragment fragment){
	     	Exist.b(Exist.a() ? 1 : 0);
	     	if(fragment!=null){
	     		KakaLibLog.Logd(TAG, "#####find fragment" + fragment);
	             ft.remove(fragment);
	             ft.commitAllowingStateLoss();
	     	}
	     		
	    }

	    /**
	     * @param tag dialogFragment Name
	     */
	    protected void dismissDialog(FragmentActivity context, String tag){
	    	Exist.b(Exist.a() ? 1 : 0);
	    	// A null activity or tag returns without touching any fragments.
	    	if(context==null||tag==null){
	    		return;
	    	}
	    	FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
	        Fragment parSelectDialog = context.getSupportFragmentManager().findFragmentByTag(tag);
	        // When nothing is found under the tag, the open transaction is dropped without a
	        // commit.
	        if ( parSelectDialog != null){
	        	KakaLibLog.Logd(TAG, "#####find dialog" + tag);
	            ft.remove(parSelectDialog);
	            // commitAllowingStateLoss lets the removal go through even after the activity has
	            // saved its state, where a plain commit would throw.
	            ft.commitAllowingStateLoss();
	        }
	    }
	  /**
	   * 重新启动预览模式
	   */
	    protected void restartPreviewMode(){
	    	Exist.b(Exist.a() ? 1 : 0);
	    	// This method and the controller forwards below it are each skipped when the helper
	    	// was built with a null controller.
	    	if(this.scanController!=null){
	    		this.scanController.restartPreviewMode();
	    	}
	    }
	    /**
	     * 重新启动预览模式，并请求一帧进行解析
	     */
	    protected void restartPreviewModeAndRequestOneFrame(){
	    	Exist.b(Exist.a() ? 1 : 0);
	    	if(this.scanController!=null){
	    		this.scanController.restartPreviewModeAndRequestOneFrame();
	    	}
	    }
	    /**
		 *  request a camera preview frame
		 */
		protected void requestCameraFrame(){
			Exist.b(Exist.a() ? 1 : 0);
			if(this.scanController!=null){
				this.scanController.requestCameraFrame();
			}
		}
		/**
		 * pause camera request
		 */
		protected void stopCameraFrame(){
			Exist.b(Exist.a() ? 1 : 0);
			if(this.scanController!=null){
				this.scanController.stopCameraFrame();
			}
		}
		protected void playLockAnim(DecodeResult result){
			Exist.b(Exist.a() ? 1 : 0);
			if(this.scanController!=null){
				this.scanController.playLockAnim(result);
			}
		}
	    protected void playScanSuccessSound() {
			Exist.b(Exist.a() ? 1 : 0);
			if(this.scanController!=null){
				this.scanController.playScanSuccessSound();
			}
		}
}
