/*
 * Restores a view of the delegate around a property animation. At start it makes delegate.n
 * visible, sends an accessibility event for it and asks its parent to re-apply window insets. At
 * end it resets delegate.n's alpha to 1, removes the listener from delegate.q and clears q.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public class AppCompatAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    final AppCompatDelegateImplV7 delegate;

    public AppCompatAnimatorListener(AppCompatDelegateImplV7 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        ViewCompat.setAlpha(this.delegate.n, 1.0F);
        this.delegate.q.setListener(null);
        this.delegate.q = null;
    }

    @Override
    public void onAnimationStart(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 is View.VISIBLE and 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED.
        this.delegate.n.setVisibility(0);
        this.delegate.n.sendAccessibilityEvent(32);
        if (this.delegate.n.getParent() != null) {
            ViewCompat.requestApplyInsets((View) this.delegate.n.getParent());
        }

    }
}
