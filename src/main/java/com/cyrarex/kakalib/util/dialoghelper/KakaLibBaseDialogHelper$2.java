/*
 * UI-thread task that swaps in a new dialog: it removes any fragment already under the same tag,
 * pauses camera frames, attaches the callback and shows the fragment with that tag.
 */
package com.cyrarex.kakalib.util.dialoghelper;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kakalib.views.IKaDialogCallback;
import com.cyrarex.kakalib.views.KaDialogFragment;

import pnf.this_.object.does.not.Exist;

class KakaLibBaseDialogHelper$2 implements Runnable
{
	  final KakaLibBaseDialogHelper helper;
	  private final FragmentActivity context;
	  private final String tag;
	  private final KaDialogFragment dialogFragment;
	  private final IKaDialogCallback dialogCallback;

	  KakaLibBaseDialogHelper$2(KakaLibBaseDialogHelper helper, FragmentActivity context, String tag, KaDialogFragment dialogFragment, IKaDialogCallback dialogCallback)
	  {
		  this.helper = helper;
		  this.context = context;
		  this.tag = tag;
		  this.dialogFragment = dialogFragment;
		  this.dialogCallback = dialogCallback;
	  }
	  
	  @Override
	  public void run()
	  {
	      Exist.b(Exist.a() ? 1 : 0);
	      // Skips all work when no activity was captured.
	      if (this.context != null)
	      {
	    	  // Removing the old fragment first keeps one dialog per tag; that removal commits
	    	  // with state loss allowed, and show then adds the new fragment under the same tag.
	    	  this.helper.dismissDialog(this.context, this.tag);
	    	  // Frames stay stopped while the dialog is up; the callbacks restart the preview when
	    	  // it closes.
	    	  this.helper.stopCameraFrame();
	        // The callback is set before show so the cancel or dismiss events of this showing
	        // reach it.
	        this.dialogFragment.setKaCallback(this.dialogCallback);
	        this.dialogFragment.show(this.context.getSupportFragmentManager(), this.tag);
	      }
	  }
}
