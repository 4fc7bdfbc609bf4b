/*
 * Builds the horizontal strip of property filters shown on the search result screen. The
 * constructor looks up the strip and its scroll container in the activity, so the activity's
 * layout must already be set. Each bindResult call replaces the strip's content with one component
 * per special filter, followed by one per normal property. The strip is hidden when the result
 * yields no components. setVisible and isHidden let callers toggle and query the container.
 */
package com.taobao.cun.business.search.property;

import android.view.View;

import com.taobao.cun.bundle.search.model.Result;
import com.taobao.cun.business.search.R;
import com.taobao.cun.business.search.activity.SearchResultActivity;
import com.taobao.cun.business.search.property.component.NormalPropertyComponent;
import com.taobao.cun.business.search.property.component.PropertyComponent;
import com.taobao.cun.business.search.property.component.SpecialPropertyComponent;
import com.taobao.cun.business.search.view.PropertyList;

import java.util.ArrayList;
import java.util.List;

public class PropertySelectController {

	/**
	 * Holds the property list from the last bound result; it is null until bindResult runs or when
	 * the result carries none.
	 */
	public List<Result.Property> properties;

	private SearchResultActivity activity;
	private PropertyList propertyListView;
	private View propertyListScroller;

	private Result.Filter filter;

	public PropertySelectController(SearchResultActivity activity) {
		this.activity = activity;
		initViews();
	}

	public void bindResult(Result result) {
		this.filter = result.filter;

		this.properties = result.propertyList;

		List<PropertyComponent> components = new ArrayList<PropertyComponent>();
		// Special filters are added before normal properties, so they always appear first in the
		// strip.
		if (result.filter != null && result.filter.specialFilterList != null) {
			for (Result.SpecialFilter filter : result.filter.specialFilterList) {
				components.add(new SpecialPropertyComponent(filter));
			}
		}
		if (properties != null) {
			for (Result.Property property : properties) {
				components.add(new NormalPropertyComponent(property));
			}
		}

		// With no special filters and no properties, the whole scroller is hidden, and the old
		// data in the list view is left untouched.
		if (components.size() <= 0) {
			propertyListScroller.setVisibility(View.GONE);
		} else {
			propertyListScroller.setVisibility(View.VISIBLE);
			propertyListView.setData(components);
		}
	}

	private void initViews() {
		propertyListView = (PropertyList) activity.findViewById(R.id.property_list);
		// attach is handed the activity before any data is set.
		propertyListView.attach(activity);

		propertyListScroller = activity.findViewById(R.id.property_list_scroller);
	}

	public void setVisible(boolean boo) {
		if (propertyListScroller != null) {
			// Does nothing when the scroller was not found in the layout.
			propertyListScroller.setVisibility(boo ? View.VISIBLE : View.GONE);
		}
	}

	public boolean isHidden() {
		// A missing scroller counts as hidden, and both GONE and INVISIBLE count as hidden.
		return propertyListScroller == null || propertyListScroller.getVisibility() == View.GONE ||
				propertyListScroller.getVisibility() == View.INVISIBLE;
	}

}
