/*
 * Callbacks for visibility and enabled changes, each in a plain form and in a form with an item
 * position and Rect.
 */
package unnamed;

import android.graphics.Rect;

public abstract interface VisibilityListener
{
  public abstract void onVisibilityChanged(boolean visible);

  public abstract void onVisibilityChangedInRect(boolean visible, int position, Rect rect);

  public abstract void onEnabledChanged(boolean enabled);

  public abstract void onEnabledChangedInRect(boolean enabled, int position, Rect rect);
}
