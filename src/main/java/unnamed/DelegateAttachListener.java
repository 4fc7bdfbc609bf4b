/*
 * Links a ContentFrameLayout's attach callbacks to its AppCompatDelegateImplV7. Attach does
 * nothing. Detach passes the stored delegate to the static AppCompatDelegateImplV7.b.
 */
package unnamed;

import android.support.v7.app.AppCompatDelegateImplV7;
import android.support.v7.internal.widget.ContentFrameLayout;

import pnf.this_.object.does.not.Exist;

public class DelegateAttachListener implements ContentFrameLayout.OnAttachListener {
    final AppCompatDelegateImplV7 delegate;

    public DelegateAttachListener(AppCompatDelegateImplV7 appCompatDelegateImplV7) {
        this.delegate = appCompatDelegateImplV7;
    }

    @Override
    public void onAttachedFromWindow() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
    }

    @Override
    public void onDetachedFromWindow() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        AppCompatDelegateImplV7.b(this.delegate);
    }
}
