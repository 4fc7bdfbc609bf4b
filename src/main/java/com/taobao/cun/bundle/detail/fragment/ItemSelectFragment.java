/*
 * Shows an optional title and a set of choices in an AutoFormatRadioGroup. Title and choices may
 * be set before the view exists and are applied in onCreateView. Choices set later are pushed
 * straight into the existing group. Clicks go through a ChoiceClickListener built with this
 * fragment, and the public listener field holds the caller's ChoiceListener.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.bundle.detail.ui.AutoFormatRadioGroup;

import java.util.List;

import unnamed.AppResources;
import unnamed.ChoiceClickListener;

public class ItemSelectFragment extends BaseFragment {
    private List<AutoFormatRadioGroup.RadioItem> choices;
    private String title;
    public ChoiceListener listener;

    private AutoFormatRadioGroup choicesGroup;

    private View.OnClickListener delegate = new ChoiceClickListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_item_select, container, false);
        TextView titleView = (TextView) view.findViewById(AppResources.id.select_title);
        titleView.setText(title);
        // An empty or null title hides the title view.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        choicesGroup = (AutoFormatRadioGroup) view.findViewById(AppResources.id.select_choices);
        choicesGroup.setItems(choices, delegate);

        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChoices(List<AutoFormatRadioGroup.RadioItem> choices, ChoiceListener listener) {
        this.choices = choices;
        this.listener = listener;
        // Before onCreateView the group is null, and the stored choices are applied when the view
        // is created.
        if (choicesGroup != null) {
            choicesGroup.setItems(this.choices, delegate);
        }
    }


    public interface ChoiceListener {
        void onChoiceSelected(String choice, boolean dirty);
    }
}
