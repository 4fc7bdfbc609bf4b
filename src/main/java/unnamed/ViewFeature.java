/*
 * Base for a feature bound to a view of type T, which is set and read through the view field.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public abstract class ViewFeature<T extends View>
{
  public T view;

  public ViewFeature()
  {
    // Runs the subclass's initFeature with null context and attributes before the subclass's own
    // field initializers and constructor body.
    initFeature(null, null, 0);
  }

  public abstract void initFeature(Context context, AttributeSet attrs, int defStyle);

  public void setView(T view)
  {
    Exist.b(Exist.a() ? 1 : 0);
    this.view = view;
  }

  public T getView()
  {
    Exist.b(Exist.a() ? 1 : 0);
    return this.view;
  }
}
