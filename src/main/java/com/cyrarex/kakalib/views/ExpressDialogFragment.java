/*
 * Builds a dialog that lists an express bill number and its trace steps. newInstance packs the
 * number, the trace list and the entry type into the fragment's arguments. onCreateView reads them
 * back and makes one text line for the number and one line per trace step, inside a scrolling view
 * whose clicks go to the base class's onClick.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrarex.kakalib.express.ExpressResult;

import java.util.ArrayList;

/**
 * Shows an express bill number and its trace, one line a step; no trace shows the number alone. A
 * click anywhere goes to the listener that the helper sets.
 */
public class ExpressDialogFragment extends KaDialogFragment {

    /** enterType: 1 from a camera scan. */
    public static ExpressDialogFragment newInstance(String expressCode, ArrayList<ExpressResult> traces, int enterType) {
        ExpressDialogFragment fragment = new ExpressDialogFragment();
        Bundle args = new Bundle();
        args.putString("expressCode", expressCode);
        // The list goes in as a Serializable, so every ExpressResult in it must be serializable
        // when the arguments are saved with the fragment's state.
        args.putSerializable("traces", traces);
        args.putInt("enterType", enterType);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ScrollView can hold only one direct child, so every line goes into this vertical
        // layout first.
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView code = new TextView(getActivity());
        code.setText(getArguments().getString("expressCode"));
        list.addView(code);
        ArrayList<ExpressResult> traces = (ArrayList<ExpressResult>) getArguments().getSerializable("traces");
        if (traces != null) {
            for (ExpressResult trace : traces) {
                TextView step = new TextView(getActivity());
                // String.valueOf gives the step's toString text, or "null" for a null element
                // instead of throwing.
                step.setText(String.valueOf(trace));
                list.addView(step);
            }
        }
        ScrollView root = new ScrollView(getActivity());
        root.addView(list);
        root.setOnClickListener(this);
        return root;
    }
}
