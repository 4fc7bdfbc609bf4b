/*
 * Drives the search-result filter popup. It inflates filter_menu into a popup from
 * PopupWindowHelper and fills three FilterValuesAdapter grids (single-choice categories,
 * multi-select sub-filters and single-choice price regions), alongside two price fields and a
 * post-free toggle. Picking a price region writes its bounds into the fields, and typing in a
 * field clears the region choice. Confirm copies prices and category into filterItem and asks
 * SearchResultActivity to reset its results, while reset clears every control. Sub-filters and the
 * toggle are not stored in filterItem; fillFilterParams and getSubFilterParam read them live.
 */
package com.taobao.cun.business.search.controller;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.activity.SearchResultActivity;
import com.taobao.cun.business.search.activity.adapter.FilterValuesAdapter;
import com.taobao.cun.business.search.activity.adapter.FilterValuesAdapter.OnItemClickListener;
import com.taobao.cun.business.search.activity.adapter.FilterValuesAdapter.Wrapper;
import com.taobao.cun.util.CollectionUtil;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The class serves as the text watcher for both price fields, the click listener for cancel,
 * confirm and reset, and the item listener for the price-region grid.
 */
public class ResultFilterController implements TextWatcher, OnClickListener,
													OnItemClickListener<Result.PriceRegion> {
	

    private PopupWindow popupWindow = null;

    private ScrollView scrollContent;
    private EditText lowPriceInput;
    private EditText highPriceInput;
    private ToggleButton postFreeToggle;
    private FilterValuesAdapter<Result.CatItem> categoryAdapter;
    private FilterValuesAdapter<Result.SubFilter> subFilterAdapter;
    private FilterValuesAdapter<Result.PriceRegion> priceAdapter;

    private TextView cancelButton;
    private TextView confirmButton;

    private Result.Filter filter;
    /**
     * Holds the last confirmed price range and category. resetFilter swaps in a new instance, so a
     * reference kept from before a reset still shows the old values.
     */
    private FilterItem filterItem = new FilterItem();

    private SearchResultActivity activity;

    public ResultFilterController(SearchResultActivity activity, Result.Filter filter, Result.Cat cat) {
        this.activity = activity;
        this.filter = filter;
        initPopup(cat);
    }

    /**
     * Every view and adapter field is assigned here, and the constructor calls it once, before any
     * public method can run.
     */
    private void initPopup(Result.Cat cat) {
        View view = activity.getLayoutInflater().inflate(R.layout.filter_menu, null);
        popupWindow = PopupWindowHelper.createPopupWindow(activity, view, LayoutParams.MATCH_PARENT);

        scrollContent = (ScrollView) view.findViewById(R.id.scroll_content);
        lowPriceInput = (EditText) view.findViewById(R.id.low_price);
        highPriceInput = (EditText) view.findViewById(R.id.high_price);
        lowPriceInput.addTextChangedListener(this);
        highPriceInput.addTextChangedListener(this);
        postFreeToggle = (ToggleButton) view.findViewById(R.id.post_free);

        // Category setup also loads the initial cat items, while sub-filters and price regions
        // come from the filter passed to the constructor.
        setupCategories(view, cat);
        setupSubFilters(view);
        setupPriceRegions(view);

        cancelButton = (TextView) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) view.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        // The reset view is not stored in a field; onClick tells it apart by its id.
        view.findViewById(R.id.reset).setOnClickListener(this);
    }

    private void setupCategories(View view, Result.Cat cat) {
        GridView grid = (GridView) view.findViewById(R.id.category_ids);
        grid.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        categoryAdapter = new FilterValuesAdapter<Result.CatItem>(activity);
        // Items are loaded before the adapter is attached to the grid.
        updateCategories(cat);
        grid.setAdapter(categoryAdapter);
    }

    private void setupSubFilters(View view) {
        View subFilterAreaLayout = view.findViewById(R.id.sub_filter_area_layout);
        GridView grid = (GridView) view.findViewById(R.id.sub_filter_area);
        subFilterAdapter = new FilterValuesAdapter<Result.SubFilter>(activity);
        // Unlike categories and price regions, several sub-filters can be selected at once.
        subFilterAdapter.setSingleSelect(false);
        grid.setAdapter(subFilterAdapter);

        if (filter != null && filter.subFilterList != null
                && filter.subFilterList.size() > 0) {

            subFilterAreaLayout.setVisibility(View.VISIBLE);
            ArrayList<Wrapper<Result.SubFilter>> items = new ArrayList<Wrapper<Result.SubFilter>>();
            for (Result.SubFilter subFilter : filter.subFilterList) {
                // Only entries flagged subFilterShow reach the adapter, so hidden sub-filters
                // never appear in the grid or in fillFilterParams.
                if (subFilter.subFilterShow) {
                    items.add(new Wrapper<Result.SubFilter>(subFilter, subFilter.subFilterValue));
                }
            }
            subFilterAdapter.setItems(items);
        } else {
            // The cast only picks the Collection overload of setItems for the null argument.
            subFilterAdapter.setItems((Collection<Wrapper<Result.SubFilter>>) null);
            subFilterAreaLayout.setVisibility(View.GONE);
        }
    }


    private void setupPriceRegions(View view) {
        GridView priceRegionView = (GridView) view.findViewById(R.id.price_picker);
        priceRegionView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        priceAdapter = new FilterValuesAdapter<Result.PriceRegion>(activity);
        priceRegionView.setAdapter(priceAdapter);

        // The grid shows whenever the list is non-null, even when it is empty; the item listener
        // is registered only in this branch.
        if (filter != null && filter.regionalPriceList != null) {
            priceRegionView.setVisibility(View.VISIBLE);
            List<Wrapper<Result.PriceRegion>> items = new ArrayList<Wrapper<Result.PriceRegion>>();
            for (Result.PriceRegion region : filter.regionalPriceList) {
                items.add(new Wrapper<Result.PriceRegion>(region));
            }
            priceAdapter.setItems(items);
            priceAdapter.setOnItemClickListener(this);
        } else {
            priceRegionView.setVisibility(View.GONE);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /**
     * Any edit to either price field, whether typed or made by resetFilter, drops the selected
     * price region, so the grid never shows a region the fields no longer match.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (priceAdapter != null) {
            priceAdapter.clearSelection();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Adds one entry per visible sub-filter, mapping subFilterName to "true" or "false" from its
     * selection, so unselected sub-filters are sent explicitly as well.
     */
    public void fillFilterParams(Map<String, String> params) {
        if (subFilterAdapter != null) {
            List<Wrapper<Result.SubFilter>> items = subFilterAdapter.getWrappers();
            for (Wrapper<Result.SubFilter> item : items) {
                params.put(item.value.subFilterName, Boolean.toString(item.selected));
            }
        }

        // realPostFee is only ever added as "true"; when the toggle is off the key is left as it
        // was rather than set to false.
        if(postFreeToggle != null && postFreeToggle.isChecked()) {
            params.put("realPostFee", "true");
        }
    }

    /**
     * Posting defers the scroll to the view's message queue, so it runs after the current click
     * handling and the text and selection changes it caused.
     */
    public void scrollToTop() {
        scrollContent.post(new Runnable() {

            @Override
            public void run() {
                scrollContent.scrollTo(0, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each action takes effect only while the popup is showing; taps arriving after it is
        // dismissed do nothing.
        if (id == R.id.cancel) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else if (id == R.id.confirm) {
            if (popupWindow != null && popupWindow.isShowing()) {
                // filterItem is updated before resetSearchResult so the new search reads the
                // confirmed values, and the popup closes last.
                updateFilterItem();
                activity.eventUt(false, "Filter");
                activity.resetSearchResult();
                popupWindow.dismiss();
            }
        } else if (id == R.id.reset) {
            if (popupWindow != null && popupWindow.isShowing()) {
                // Reset clears the controls and filterItem but leaves the popup open, scrolling
                // back to the top.
                resetFilter();
                activity.eventUt(true, "FilterReset");
                scrollToTop();
            }
        }
    }
    /**
     * Reads both price fields into filterItem as strings, where null means no bound, and takes the
     * category from the first selected grid value, where 0 means none.
     */
    public void updateFilterItem() {
        if (lowPriceInput != null && highPriceInput != null) {
            int lowPrice = 0;
            // Blank or unparseable low text leaves lowPrice at 0, which is later stored as null.
            if (!StringUtil.isBlank(lowPriceInput.getText().toString())) {
                try {
                    lowPrice = Integer.parseInt(lowPriceInput.getText().toString());
                } catch (Exception e) {}
            }
            int highPrice = 0;
            if (!StringUtil.isBlank(highPriceInput.getText().toString())) {
                try {
                    highPrice = Integer.parseInt(highPriceInput.getText().toString());
                } catch (Exception e) {
                    // Unparseable high text, such as the label written for a "-1" region, becomes
                    // -1 and is stored as "-1".
                    highPrice = -1;
                }
            }

            // -1 means no upper limit
            if (lowPrice > highPrice && highPrice != -1 && highPrice != 0) {
                int t = lowPrice;
                lowPrice = highPrice;
                highPrice = t;
            }

            filterItem.minPrice = lowPrice == 0 ? null : String.valueOf(lowPrice);
            filterItem.maxPrice = highPrice == 0 ? null : String.valueOf(highPrice);
        } else {
            filterItem.minPrice = null;
            filterItem.maxPrice = null;
        }

        if (categoryAdapter != null) {
            ArrayList<Result.CatItem> selectedValues = categoryAdapter.getSelectedValues();
            // The grid is single-choice, so only the first selected item is used.
            filterItem.categoryId = selectedValues.size() > 0 ? selectedValues.get(0).value : 0;
        }
    }

    private void resetFilter() {
        if (lowPriceInput != null && highPriceInput != null) {
            lowPriceInput.setText("");
            highPriceInput.setText("");
        }
        // The text fields were already emptied above, which also fired onTextChanged; adapter
        // selections and the toggle are cleared below.
        filterItem = new FilterItem();

        if (subFilterAdapter != null) {
            subFilterAdapter.clearSelection();
        }

        if (priceAdapter != null) {
            priceAdapter.clearSelection();
        }
        if (categoryAdapter != null) {
            categoryAdapter.clearSelection();
        }
        if (postFreeToggle != null) {
            postFreeToggle.setChecked(false);
        }
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }

    /**
     * Builds the selected sub-filter names into one string: selecting A then B gives "1:A,B;", and
     * with none selected the result is just ";". The flag named first turns true after the first
     * name is written and switches the separator to a comma.
     */
    public String getSubFilterParam() {
        StringBuilder builder = new StringBuilder();
        boolean first = false;
        for (Result.SubFilter sub : subFilterAdapter.getSelectedValues()) {
            builder.append(first ? "," : "1:");
            builder.append(sub.subFilterName);
            first = true;
        }
        return builder.append(";").toString();
    }

    /**
     * Null prices and a categoryId of 0 mean the filter is unset; hasActiveFilter tests exactly
     * these three fields.
     */
    public class FilterItem {
        public String maxPrice = null;
        public String minPrice = null;
        public long categoryId;
    }

    @Override
    public void onItemClick(Wrapper<Result.PriceRegion> item) {
        Result.PriceRegion region = item.value;
        if(region == null) return;

        //Turn off text watching when programmatically set price.
        highPriceInput.removeTextChangedListener(this);
        lowPriceInput.removeTextChangedListener(this);

        // item.selected tells whether this click selected or deselected the region. Selecting
        // copies the region's bounds into the fields, and a "-1" max is shown as a no-limit label
        // that updateFilterItem later reads back as -1. Deselecting clears both fields. With the
        // watchers detached, these setText calls never reach onTextChanged, which would otherwise
        // clear the region just picked.
        if (item.selected) {
            if (StringUtil.containsNonWhitespace(region.preMaxprice) && highPriceInput != null) {
                highPriceInput.setText("-1".equals(region.preMaxprice) ? "不限" : region.preMaxprice);
            }
            if (StringUtil.containsNonWhitespace(region.preMinprice) && lowPriceInput != null) {
                lowPriceInput.setText(region.preMinprice);
            }
        } else {
            if (highPriceInput != null) {
                highPriceInput.setText("");
            }
            if (lowPriceInput != null) {
                lowPriceInput.setText("");
            }
        }
        // Reattaching restores the rule that typing in either field clears the region choice.
        highPriceInput.addTextChangedListener(this);
        lowPriceInput.addTextChangedListener(this);
    }

    /**
     * Sub-filters and the post-free toggle do not count here; only the confirmed price bounds and
     * category do.
     */
    public boolean hasActiveFilter() {
        return filterItem.maxPrice != null || filterItem.minPrice != null ||
                    filterItem.categoryId != 0;
    }

    /**
     * A null cat yields an empty list; otherwise each CatItem is wrapped, with null entries mapped
     * to null wrappers. notifyDataSetChanged then redraws the grid.
     */
    public void updateCategories(Result.Cat cat) {
        if (cat == null) {
            categoryAdapter.setItems(new ArrayList<Wrapper<Result.CatItem>>());
        } else {
            categoryAdapter.setItems(CollectionUtil.convert(cat.catList, new CollectionUtil.Converter<Result.CatItem, Wrapper<Result.CatItem>>(){

                @Override
                public Wrapper<Result.CatItem> convert(Result.CatItem from) {
                    return from != null ? new Wrapper<Result.CatItem>(from) : null;
                }

            }));
        }
        categoryAdapter.notifyDataSetChanged();
    }

}
