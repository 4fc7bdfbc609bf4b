/*
 * Passes the rect's top inset, together with the stored delegate, to a static helper on
 * AppCompatDelegateImplV7 and writes the result back into the same rect. The other edges stay
 * unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.support.v7.internal.widget.FitWindowsViewGroup;

public class WindowInsetsListener implements FitWindowsViewGroup.OnFitSystemWindowsListener {
  final AppCompatDelegateImplV7 delegate;

  public WindowInsetsListener(AppCompatDelegateImplV7 paramAppCompatDelegateImplV7) {
    this.delegate = paramAppCompatDelegateImplV7;
  }

  @Override
  public void onFitSystemWindows(Rect paramRect) {
    paramRect.top = AppCompatDelegateImplV7.c(this.delegate, paramRect.top);
  }
}
