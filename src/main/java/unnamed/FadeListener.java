/*
 * Animator listener that makes the host's state view visible when a fade starts. When the fade
 * ends, it forces the view's alpha to 1 and detaches and clears the stored animator.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

class FadeListener extends ViewPropertyAnimatorListenerAdapter{
    final ChatHost host;

    FadeListener(ChatHost host){
        this.host = host;
    }

    @Override
    public void onAnimationStart(View view) {
        host.state.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        ViewCompat.setAlpha(host.state.view, 1);
        // Detaching first stops the animator from calling back into this listener again, and the
        // null field shows that no animator is held.
        host.state.animator.setListener(null);
        host.state.animator = null;
    }
}
