/*
 * Cleans up once a view-property animation ends, working on the object reached through
 * host.this$0. It hides n by setting it to GONE (8). It then dismisses o, or, when o is null and
 * n's parent is a View, asks that parent to reapply window insets. Finally it empties n and clears
 * q.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.view.View;

public class ActionModeHideListener extends ViewPropertyAnimatorListenerAdapter {
    final AppCompatDelegateImplV7.b host;

    public ActionModeHideListener(AppCompatDelegateImplV7.b host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(View view) {
        host.this$0.n.setVisibility(8);
        if(host.this$0.o != null) {
            host.this$0.o.dismiss();
        } else if(host.this$0.n.getParent() instanceof View) {
            ViewCompat.requestApplyInsets((View)host.this$0.n.getParent());
        }

        host.this$0.n.removeAllViews();
        // The listener is detached from q before q is dropped, so q no longer calls back into this
        // object.
        host.this$0.q.setListener(null);
        host.this$0.q = null;
    }
}
