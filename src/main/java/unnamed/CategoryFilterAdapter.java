/*
 * Shows category filter options as a list of CheckBoxes and keeps at most one selected. getView
 * binds each option to a recycled CheckBox whose tag is its ViewHolder. onClick reads the option
 * back from that tag, toggles selectedId and redraws, and bindCheckBox then styles every row by
 * comparing its value with selectedId.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import unnamed.SearchItemListRequest.CategoryFilter;
import unnamed.SearchItemListRequest.FilterOption;

public class CategoryFilterAdapter extends BaseAdapter implements View.OnClickListener {
  private Context context;

  /**
   * Value of the selected option; 0 means nothing is selected, as set by clearSelection and by a
   * second click on the selected option.
   */
  private long selectedId;
  private CategoryFilter categories;

  public void setCategories(CategoryFilter categories) {
    this.categories = categories;
  }

  public long getSelectedId() {
    return selectedId;
  }

  public void clearSelection() {
    selectedId = 0;
    notifyDataSetChanged();
  }

  public CategoryFilterAdapter(Context ctx) {
    context = ctx;
  }

  @Override
  public int getCount() {
    // Gives 0 until setCategories supplies options, and never more than 80 rows; e.g. 120 options
    // show as 80.
    return categories != null ? Math.min(categories.options.size(), 80) : 0;
  }

  @Override
  public Object getItem(int position) {
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.ui_filter_category_item, null);
      holder = new ViewHolder();
      // The inflated layout root is itself the CheckBox, so the holder's widget and the row view
      // are the same object, and its tag serves onClick as well.
      holder.checkBox = (CheckBox) convertView;
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    FilterOption opt = categories.options.get(position);
    if (opt != null) {
      holder.checkBox.setText(opt.name);
    }
    holder.item = opt;
    bindCheckBox(holder.checkBox, opt);
    return convertView;
  }

  private void bindCheckBox(CheckBox checkBox, FilterOption item) {
    // Checked state and colours are set on every bind, not only on click, because a recycled
    // CheckBox keeps whatever state the previous row left on it.
    checkBox.setOnClickListener(this);

    if (item != null && selectedId == item.value) {
      checkBox.setChecked(true);
      checkBox.setBackgroundResource(R.drawable.border_orange_white);
      checkBox.setTextColor(context.getResources().getColor(R.color.content_orange));
    } else {
      checkBox.setChecked(false);
      checkBox.setBackgroundResource(R.drawable.border_slogan_white);
      checkBox.setTextColor(context.getResources().getColor(R.color.content_black));
    }
  }

  @Override
  public void onClick(View srcView) {
    ViewHolder holder = (ViewHolder) srcView.getTag();
    FilterOption item = holder.item;
    if (item == null) {
      // An empty option cannot be selected; redraw to undo the CheckBox's own toggle.
      notifyDataSetChanged();
      return;
    }
    // Clicking the selected option deselects it, and clicking another replaces the selection: with
    // 5 selected, a click on 7 gives 7, and a second click on 7 gives 0.
    if (selectedId == item.value) {
      selectedId = 0;
    } else {
      selectedId = item.value;
    }
    notifyDataSetChanged();
  }

  static class ViewHolder {
    CheckBox checkBox;
    FilterOption item;
  }
}
