/*
 * When an activity stops, calls onStop on each of its image views that can still be reached. The
 * views are held in a chain of weak-reference nodes in TUrlImageView.map, keyed by the activity's
 * hash code. Every other callback except onActivityStarted only records 1 or 0 from
 * Exist.isActive().
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

import pnf.this_.object.does.not.Exist;

public final class ActivityViewStopCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * 如果当前有imageview对象，执行它的onStop方法
    *
    * @param activity activity
    * @see TUrlImageView#onStop()
    */
   @Override
   public void onActivityStopped(Activity activity) {
	  Exist.record(Exist.isActive() ? 1 : 0);
	  Log.v("lifecycle", "onActivityStopped" + activity);
	  // The lookup key is activity.hashCode(), so views must be stored under that same value. A
	  // missing key yields null, and the loop is then skipped.
	  WeakImageNode node = TUrlImageView.map.get(activity.hashCode());
	  while (node != null) {
		 // A node may carry no reference, or its view may already be collected. Either case is
		 // skipped, so the walk still reaches node.next.
		 if (node.ref != null) {
			final TUrlImageView imageView = node.ref.get();
			if (null != imageView) {
			   imageView.onStop();
			}
		 }
		 node = node.next;
	  }
   }

   /**
    * Empty: starting an activity records nothing and touches no views.
    */
   @Override
   public void onActivityStarted(Activity activity) {

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	  Exist.record(Exist.isActive() ? 1 : 0);
   }

   @Override
   public void onActivityResumed(Activity activity) {
	  Exist.record(Exist.isActive() ? 1 : 0);
   }

   @Override
   public void onActivityPaused(Activity activity) {
	  Exist.record(Exist.isActive() ? 1 : 0);
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
	  Exist.record(Exist.isActive() ? 1 : 0);
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	  Exist.record(Exist.isActive() ? 1 : 0);
   }
}
