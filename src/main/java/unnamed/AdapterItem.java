/*
 * Base for rows that MultiTypeAdapter renders: each holds one data value and an enabled flag, and
 * builds its view through inflateItem, which createItemView wraps so the item also becomes the
 * view's click listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AdapterItem<T> implements View.OnClickListener {
  protected T data;
  protected boolean enabled = true;

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * When true, MultiTypeAdapter builds the view through createItemView, so clicks reach onClick;
   * otherwise inflateItem is called directly and no listener is attached.
   */
  protected boolean expanded = false;

  public AdapterItem(T data) {
    this.data = data;
  }

  public T getData() {
    return data;
  }

  public View createItemView(LayoutInflater inflater, View convertView, ViewGroup parent) {
    View v = inflateItem(inflater, convertView, parent);
    v.setOnClickListener(this);
    return v;
  }

  public abstract View inflateItem(LayoutInflater inflater, View convertView, ViewGroup parent);

  @Override
  public void onClick(View view) {}
}
