/*
 * Builds a full-screen text page in code and adds it over the activity's content view. A subclass
 * fills entries, then calls show, which sets the title and commits the page with a back-stack
 * record, so both back and a tap on the title pop it. onCreateView reads title and entries, so
 * both must be set before the view is made.
 */
package com.taobao.android.detail.kit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A page laid over the detail screen: a title, then one heading and its text per entry. A tap on
 * the title closes it (as the back key does, through the back stack).
 */
public class TextListFragment extends Fragment {
    protected String title;
    /**
     * Each entry is a pair: [0] the heading, [1] the text below it.
     */
    protected final ArrayList<String[]> entries = new ArrayList<>();

    protected static void show(FragmentActivity activity, TextListFragment fragment, String title, String tag) {
        fragment.title = title;
        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, where commit would throw.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels, e.g. 24 px at density 2; it also sets the gap above each heading.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }
        });
        list.addView(titleView);
        for (String[] entry : entries) {
            TextView heading = new TextView(getActivity());
            heading.setText(entry[0] == null ? "" : entry[0]);
            heading.setTextColor(Color.BLACK);
            heading.setPadding(0, padding, 0, 0);
            list.addView(heading);
            // A null or empty text adds no text view, so the entry shows only its heading.
            if (entry[1] != null && entry[1].length() > 0) {
                TextView text = new TextView(getActivity());
                text.setText(entry[1]);
                text.setTextColor(Color.DKGRAY);
                list.addView(text);
            }
        }
        ScrollView page = new ScrollView(getActivity());
        page.setBackgroundColor(Color.WHITE);
        // Clickable so taps on the page don't reach the screen beneath.
        page.setClickable(true);
        page.addView(list);
        return page;
    }
}
