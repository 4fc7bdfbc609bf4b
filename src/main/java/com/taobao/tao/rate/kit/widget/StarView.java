/*
 * Rebuilds its star children from the component on each setComponent call and lights the star
 * whose value matches the component's current or default value. A default is written back into an
 * empty value. A click lights the stars up to the tag index and reports the click to EventManager.
 * It then copies the component's value, as it stands after that call, into the form component's
 * selectedId.
 */
package com.taobao.tao.rate.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.tao.rate.data.component.biz.StarRateComponent;
import com.taobao.tao.rate.kit.event.EventManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A star row: the score's name, then one star per choice; a click lights the stars up to the one
 * clicked and stores that choice's value in the component (and in a shop grade's form component).
 */
public class StarView extends LinearLayout implements View.OnClickListener {

    private static final int COLOR_ON = Color.parseColor("#FF5000");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private StarRateComponent mComponent;
    private final TextView mNameView;
    private final List<TextView> mStars = new ArrayList<TextView>();

    public StarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mNameView = new TextView(context);
        addView(mNameView);
    }

    public void setComponent(StarRateComponent component) {
        mComponent = component;
        // Only the stars are removed, so the name view stays first in the row.
        for (TextView star : mStars) {
            removeView(star);
        }
        mStars.clear();
        if (component == null) {
            return;
        }
        mNameView.setText(component.showName);
        int count = component.starValues != null ? component.starValues.size() : 0;
        int selected = -1;
        // A value already chosen wins over the default; an empty string counts as no value.
        String value = !TextUtils.isEmpty(component.value) ? component.value : component.defaultValue;
        for (int i = 0; i < count; i++) {
            TextView star = new TextView(getContext());
            star.setText("\u2605");
            star.setTextSize(24);
            // onClick reads this index back to know how many stars to light.
            star.setTag(i);
            star.setOnClickListener(this);
            if (component.starNames != null && i < component.starNames.size()) {
                star.setContentDescription(component.starNames.get(i));
            }
            // If several stars share the value, the loop keeps overwriting, so the last match is
            // selected.
            if (value != null && value.equals(component.starValues.get(i))) {
                selected = i;
            }
            mStars.add(star);
            addView(star);
        }
        // Stores the default so the component carries a value without a click. With no match,
        // value stays empty and no star lights.
        if (selected >= 0 && TextUtils.isEmpty(component.value)) {
            component.value = component.starValues.get(selected);
        }
        showSelected(selected);
    }

    @Override
    public void onClick(View v) {
        // The tag is the boxed int that setComponent set.
        int position = (Integer) v.getTag();
        showSelected(position);
        EventManager.onRateStartClick(mComponent, position);
        // This runs after the event call, so selectedId gets whatever value the component holds at
        // that point.
        if (mComponent != null && mComponent.sdkComponent != null) {
            // a shop grade's choice goes into its form component, as the size choice does; the commit checks it
            mComponent.sdkComponent.getFields().put("selectedId", mComponent.value);
        }
    }

    private void showSelected(int position) {
        for (int i = 0; i < mStars.size(); i++) {
            // Stars up to and including position light up: position 2 lights three stars, and -1
            // lights none.
            mStars.get(i).setTextColor(i <= position ? COLOR_ON : COLOR_OFF);
        }
    }
}
