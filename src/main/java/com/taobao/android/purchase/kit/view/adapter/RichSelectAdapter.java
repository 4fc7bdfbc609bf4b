/*
 * Lists the options of a rich select component as rows, each with a title, optional multi-line
 * tips, a checkbox and a divider. Tapping a row toggles its checkbox, which fires the listener set
 * through setCheckedChangeListener, and that listener can find the option in the checkbox tag. The
 * checked row is worked out from the component's selected id each time a row is bound, so the
 * adapter keeps no selection state of its own.
 */
package com.taobao.android.purchase.kit.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.RichSelectComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.RichSelectOption;

import java.util.List;

public class RichSelectAdapter extends BaseAdapter {

    private Context context;
    private RichSelectComponent component;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public RichSelectAdapter(Context context, RichSelectComponent component) {
        this.context = context;
        this.component = component;
    }

    @Override
    public int getCount() {
        // A null option list counts as empty, and getItem then returns null.
        return component.getOptions() != null ? component.getOptions().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return component.getOptions() != null ? component.getOptions().get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.purchase_panel_rich_select_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tips = (TextView) convertView.findViewById(R.id.tv_tips);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.divider = convertView.findViewById(R.id.v_divider);
            convertView.setTag(holder);
            // The handler reads the holder from the clicked view's tag, so one listener works for
            // whichever option the recycled row is showing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                }
            });
        }
        // New and recycled rows both take their holder from the tag.
        holder = (ViewHolder) convertView.getTag();
        RichSelectOption option = (RichSelectOption) getItem(position);
        holder.title.setText(option.getName());

        // Tips are joined one per line, so ["a", "b"] shows as "a" above "b". A null or empty list
        // gives "" and hides the view.
        String tips = joinLines(option.getTips());
        if (!TextUtils.isEmpty(tips)) {
          holder.tips.setText(tips);
          holder.tips.setVisibility(View.VISIBLE);
        } else {
          holder.tips.setVisibility(View.GONE);
        }

        // The listener is detached before setChecked so that restoring a recycled row's state is
        // not reported as a user tap.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setTag(option);
        // Only the option whose id equals the component's selected id is checked. TextUtils.equals
        // also treats two null ids as equal.
        holder.checkBox.setChecked(TextUtils.equals(option.getId(), component.getSelectedId()));
        holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
        // INVISIBLE hides the last row's divider but keeps its space.
        holder.divider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Disabled wins over highlight when an option is both.
        if (option.isDisabled()) {
            holder.title.setTextColor(context.getResources().getColor(R.color.PC_F_C));
        } else if(option.isHighlight()) {
            holder.title.setTextColor(context.getResources().getColor(R.color.purchase_theme));
        }else {
            holder.title.setTextColor(context.getResources().getColor(R.color.PC_A_G));
        }
        // A disabled option ignores taps on both the row and the checkbox.
        convertView.setClickable(!option.isDisabled());
        holder.checkBox.setEnabled(!option.isDisabled());
        holder.checkBox.setClickable(!option.isDisabled());
        return convertView;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    private String joinLines(List<String> tips) {
      if (tips == null || tips.size() == 0) {
        return "";
      }

      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < tips.size(); i++) {
        if (i != 0) {
          sb.append("\n");
        }
        sb.append(tips.get(i));
      }
      return sb.toString();
    }

    static class ViewHolder {
        TextView title;
        TextView tips;
        CheckBox checkBox;
        View divider;
    }

    public RichSelectComponent getComponent() {
        return component;
    }
}
