/*
 * Lays out one view per PropertyComponent in a row and, when one is tapped, opens a drop-down
 * popup of its values beneath this row. Normal and special components use two separate popups.
 * Each is created on first use, sized to half the display height, and reused afterwards with its
 * adapter's data swapped. Choosing values writes the choice into the attached SearchResultActivity
 * and asks it to reset the search result, so attach must be called before any item is tapped.
 */
package com.taobao.cun.business.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.activity.SearchResultActivity;
import com.taobao.cun.business.search.controller.PopupWindowHelper;
import com.taobao.cun.business.search.property.PropertyValueListAdapter;
import com.taobao.cun.business.search.property.SpecialPropertyValueListAdapter;
import com.taobao.cun.business.search.property.component.NormalPropertyComponent;
import com.taobao.cun.business.search.property.component.PropertyComponent;
import com.taobao.cun.business.search.property.component.SpecialPropertyComponent;

import java.util.List;

public class PropertyList extends LinearLayout {

    /**
     * Supplied by setData; refresh reads it and needs it to be set.
     */
    private List<PropertyComponent> components;
    private PopupWindow normalPopup = null;
    private PopupWindow specialPopup = null;
    private SearchResultActivity activity;

    public PropertyList(Context context){
        super(context);
        setup();
    }

    public PropertyList(Context context, AttributeSet atts) {
        super(context, atts);
        setup();
    }

    private void setup() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces all item views at once through refresh.
     */
    public void setData(List<PropertyComponent> components) {
        this.components = components;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        // Views are rebuilt for every component, and each click listener captures its own
        // component and index.
        for (int i=0; i<components.size(); i++) {
            final PropertyComponent component = components.get(i);
            View v = component.createView(getContext(), null);
            addView(v);

            final int clickPosition = i;
            v.setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View view) {
                    // Marks the tapped component selected before its popup opens; the normal popup
                    // clears this again when it is dismissed.
                    component.setSelected(true);
                    if (component instanceof NormalPropertyComponent) {
                        showPropertyValueList(clickPosition, (NormalPropertyComponent) component);
                    } else if (component instanceof SpecialPropertyComponent) {
                        showPropertyValueList(clickPosition, (SpecialPropertyComponent) component);
                    }
                }
            });
        }
    }

    public void showPropertyValueList(final int position, final SpecialPropertyComponent component) {
        SpecialPropertyValueListAdapter adapter;
        // Built once; later calls reuse the popup and only swap the adapter's sub-filter list.
        if (specialPopup == null) {
            View v = activity.getLayoutInflater().inflate(R.layout.special_property_menu, null);
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            specialPopup = PopupWindowHelper.createPopupWindow(activity, v, (int) (wm.getDefaultDisplay().getHeight() * 0.5));
            GridView valueList = (GridView) v.findViewById(R.id.grid_view);
            adapter = new SpecialPropertyValueListAdapter(activity, component.specialFilter.subFilterList);
            valueList.setAdapter(adapter);

            v.findViewById(R.id.close).setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View v) {
                    specialPopup.dismiss();
                }

            });
        } else {
            GridView valueList = (GridView) specialPopup.getContentView().findViewById(R.id.grid_view);
            // The grid's adapter is the SpecialPropertyValueListAdapter set when the popup was
            // first built, so this cast holds.
            adapter = (SpecialPropertyValueListAdapter) valueList.getAdapter();
            adapter.setSubFilters(component.specialFilter.subFilterList);
            adapter.notifyDataSetChanged();
        }
        // Registered on every call, so the callback uses the component tapped this time, not the
        // one from when the popup was built.
        adapter.setOnItemCheckListener(new SpecialPropertyValueListAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(int position, boolean checked, List<Result.SubFilter> subFilterList) {
                String specialFilterName = component.specialFilter.specialFilterName;
                StringBuilder builder = new StringBuilder();
                // Joins the business values of checked sub-filters, each followed by a comma: with
                // A and B checked the result is "A,B,", and null entries are skipped.
                for (Result.SubFilter sub : subFilterList) {
                    if (sub != null && sub.subFilterValue) {
                        builder.append(sub.subFilterBizValue).append(",");
                    }
                }
                // Stores the joined values under this special filter's name, replacing any earlier
                // value, then calls the activity's special-filter event hook, closes the popup and
                // reruns the search.
                activity.specialFilter.put(specialFilterName, builder.toString());
                activity.resultPageSpecialFilterEvent();
                specialPopup.dismiss();
                activity.resetSearchResult();
            }
        });
        // Tapping while the popup is open closes it instead of reopening it.
        if (specialPopup.isShowing()) {
            specialPopup.dismiss();
        } else {
            specialPopup.showAsDropDown(this, 0, 0);
            specialPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    public void showPropertyValueList(final int position, final NormalPropertyComponent component) {
        GridView valueList;
        // Same build-once pattern as the special popup, using property_menu and
        // PropertyValueListAdapter.
        if (normalPopup == null) {
            View v = activity.getLayoutInflater().inflate(R.layout.property_menu, null);
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            normalPopup = PopupWindowHelper.createPopupWindow(activity, v, (int) (wm.getDefaultDisplay().getHeight() * 0.5));
            valueList = (GridView) v.findViewById(R.id.grid_view);
            valueList.setAdapter(new PropertyValueListAdapter(activity, component.property.propertyList));

            v.findViewById(R.id.close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    normalPopup.dismiss();
                }
            });
        } else {
            valueList = (GridView) normalPopup.getContentView().findViewById(R.id.grid_view);
            PropertyValueListAdapter adapter = (PropertyValueListAdapter) valueList.getAdapter();
            adapter.setValues(component.property.propertyList);
            adapter.notifyDataSetChanged();
        }
        // Looks up the tapped value through the grid's adapter by position; when getValue returns
        // null the tap does nothing.
        valueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PropertyValueListAdapter adapter = (PropertyValueListAdapter) adapterView.getAdapter();
                Result.PropertyValue propertyValue = adapter.getValue(i);

                if (propertyValue != null) {
                    int[] location = new int[2];
                    // The cell's on-screen position is captured before dismissing and passed to
                    // addWordBlock along with the value and name.
                    view.getLocationOnScreen(location);
                    normalPopup.dismiss();
                    activity.addWordBlock(propertyValue.value, propertyValue.name, true, location);
                    activity.ppathList.put(propertyValue.value, propertyValue.name);
                    activity.resultPagePropertyEvent(propertyValue.value);
                    activity.resetSearchResult();
                }
            }
        });

        // A second tap closes the popup and clears the selection; opening it sets a dismiss
        // listener that clears the selection however the popup closes.
        if (normalPopup.isShowing()) {
            normalPopup.dismiss();
            component.setSelected(false);
        } else {
            normalPopup.showAsDropDown(this, 0, 0);
            normalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    component.setSelected(false);
                }
            });
        }
    }

    /**
     * Must be called before any popup is shown, since both popups are built from and report to
     * this activity.
     */
    public void attach(SearchResultActivity activity) {
        this.activity = activity;
    }
}
