/*
 * ListView adapter over AdapterItem rows of mixed classes. Each item class gets a view type equal
 * to the order in which addItem first saw it. getView hands view building to the item itself, so a
 * row only ever receives recycled views from its own class.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class MultiTypeAdapter extends BaseAdapter {
  protected Context context;
  protected LayoutInflater inflater;
  protected ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();
  private ArrayList<Class> itemClasses = new ArrayList<Class>();

  /**
   * Upper bound on view types reported to the ListView; the number of distinct item classes ever
   * added must stay below it, since getItemViewType returns their index.
   */
  private int typeCount = 10;
  private boolean adapterSet = false;

  @Override
  public Object getItem(int position) {
    return getItemAt(position);
  }

  public MultiTypeAdapter(Context ctx) {
    context = ctx;
    inflater = LayoutInflater.from(context);
  }

  public void setTypeCount(int count) {
    if (adapterSet) {
      throw new IllegalArgumentException("must call setTypeCount before setAdapter");
    }
    typeCount = count;
  }

  public void addItem(AdapterItem item) {
    items.add(item);
    if (!itemClasses.contains(item.getClass())) {
      itemClasses.add(item.getClass());
    }
  }

  /**
   * itemClasses is left unchanged here and in clear, so type numbers stay stable while items come
   * and go.
   */
  public void removeItem(AdapterItem item) {
    if (item != null) {
      items.remove(item);
    }
  }

  public void clear() {
    items.clear();
  }

  @Override
  public int getItemViewType(int position) {
    AdapterItem item = items.get(position);
    return itemClasses.indexOf(item.getClass());
  }

  @Override
  public int getViewTypeCount() {
    // The ListView asks for the type count when the adapter is attached, so this first call makes
    // any later setTypeCount throw.
    adapterSet = true;
    return typeCount;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  public AdapterItem getItemAt(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    AdapterItem i = items.get(position);
    View v;
    if (i.expanded) {
      v = i.createItemView(inflater, convertView, parent);
    } else {
      v = i.inflateItem(inflater, convertView, parent);
    }
    return v;
  }

  @Override
  public boolean isEnabled(int position) {
    return items.get(position).isEnabled() && super.isEnabled(position);
  }
}
