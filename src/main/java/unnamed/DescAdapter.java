/*
 * Feeds a list view with description components. The item list and the view-type count are pushed
 * in from outside. getView builds each row once through the holder factory, tags the row with its
 * holder and binds the row's model into it. When a holder or its view cannot be built, the row
 * becomes an empty placeholder view, so the list still gets a non-null row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class DescAdapter extends BaseAdapter {
   private DescViewHolderFactory holderFactory;
   /**
    * Starts as an empty list, so getCount returns 0 before setItems is called. setItems replaces
    * the reference without copying, so later changes to the passed list show through, and passing
    * null makes getCount throw.
    */
   private List<DescComponentModel> items;
   private Context context;
   /**
    * Returned as-is by getViewTypeCount and stays 0 until setViewTypeCount is called. Android's
    * adapter contract needs it to exceed every viewType that getItemViewType reports.
    */
   private int viewTypeCount;

   public DescAdapter(Context context) {
      this.items = new ArrayList();
      this.holderFactory = new DescViewHolderFactory();
      this.context = context;
   }

   public void setItems(List<DescComponentModel> items) {
      Exist.b(Exist.a()?1:0);
      this.items = items;
   }

   public void setViewTypeCount(int count) {
      Exist.b(Exist.a()?1:0);
      this.viewTypeCount = count;
   }

   @Override
   public int getCount() {
      Exist.b(Exist.a()?1:0);
      return this.items.size();
   }

   @Override
   public Object getItem(int location) {
      Exist.b(Exist.a()?1:0);
      return this.items.get(location);
   }

   @Override
   public long getItemId(int location) {
      Exist.b(Exist.a()?1:0);
      // The row position doubles as the item id.
      return (long)location;
   }

   @Override
   public int getViewTypeCount() {
      Exist.b(Exist.a()?1:0);
      return this.viewTypeCount;
   }

   @Override
   public int getItemViewType(int position) {
      Exist.b(Exist.a()?1:0);
      // Each model carries its own view type, which is read directly for each position.
      return this.items.get(position).viewType;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      Exist.b(Exist.a()?1:0);
      DescViewModel model = this.items.get(position);
      DescViewHolder holder;
      // Only fresh rows go through holder creation. A recycled convertView keeps the view and the
      // holder it was first built with.
      if(convertView == null) {
         holder = this.holderFactory.createDescViewHolder(this.context, model);
         if(holder != null) {
            convertView = holder.createView(model);
            if(convertView != null) {
               convertView.setTag(holder);
            } else {
               // Blank fallback view with no holder tag, so the bind step below skips it.
               convertView = new View(this.context);
            }
         } else {
            // Same fallback when the factory returns no holder for this model.
            convertView = new View(this.context);
         }

         // Rows placed in the list need AbsListView.LayoutParams, so any existing params are
         // copied into that type, or new ones are made when the view has none.
         ViewGroup.LayoutParams lp = convertView.getLayoutParams();
         if(lp == null) {
            lp = new AbsListView.LayoutParams(-1, -2);
         } else {
            lp = new AbsListView.LayoutParams(lp);
         }

         convertView.setLayoutParams(lp);
         if(convertView instanceof ViewGroup) {
            ((ViewGroup)convertView).setDescendantFocusability(393216);
         }
      }

      // Binding goes through the tag, so recycled rows reuse their holder. It runs only while the
      // holder reports itself unbound, so a holder that is already bound keeps the data it was
      // bound with earlier.
      Object tag = convertView.getTag();
      if(tag != null && tag instanceof DescViewHolder) {
         holder = (DescViewHolder)tag;
         if(!holder.isBound()) {
            holder.bindData(model);
         }
      }

      return convertView;
   }
}
