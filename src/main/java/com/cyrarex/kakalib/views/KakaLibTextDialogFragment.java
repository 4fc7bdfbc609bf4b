/*
 * Shows one message string. An optional text color and size can be set through setters, which
 * onCreateView applies only when they differ from their defaults.
 */
package com.cyrarex.kakalib.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.taobao.cun.R;

public class KakaLibTextDialogFragment extends KaDialogFragment {
    /**
     * Set through setTextColor and read only in onCreateView. It lives only in this field, not in
     * the arguments, so a fragment recreated by the system loses it, like textSize.
     */
    private int textColor;

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * Zero or negative leaves the layout's own size in place.
     */
    private int textSize;

    public void setTextSize(int size) {
        this.textSize = size;
    }

    /**
     * The message goes into the arguments under "Text"; color and size must be set separately
     * before the view is created.
     */
    public static KakaLibTextDialogFragment newInstance(String text) {
        KakaLibTextDialogFragment fragment = new KakaLibTextDialogFragment();
        Bundle args = new Bundle();
        args.putString("Text", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        String text = this.getArguments().getString("Text");
        View view = inflater.inflate(
                KakaLibResourceUtil.getLayoutIdByName(getActivity(), "kakalib_one_text_msg_dialog", R.layout.kakalib_one_text_msg_dialog), container,
                false);
        TextView textView = (TextView) view
                .findViewById(KakaLibResourceUtil.getIdByName(getActivity(),
                        "aaa", R.id.aaa));
        // opaque ARGB colors are negative ints; 0 means no color was set
        if (this.textColor != 0) {
            textView.setTextColor(textColor);
        }
        // setTextSize with a bare number uses scaled pixels, so a value of 16 gives 16sp.
        if (textSize > 0) {
            textView.setTextSize(textSize);
        }
        textView.setText(text);
        return view;
    }

}
