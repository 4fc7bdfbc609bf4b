package com.taobao.browser.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bar that a page floats over the browser screen: {"key": name, "text": words, "url": link,
 * "position": "top" or "bottom"}; a tap opens the link through the app's router.
 */
public class FlowBar {

    private final Activity activity;
    private String key = "";
    private String text = "";
    private String url;
    private boolean top;

    public FlowBar(Activity activity) {
        this.activity = activity;
    }

    /** Reads the bar's parameters; answers the bar's key (its parameters' text when they are no JSON). */
    public String init(String args) {
        try {
            JSONObject json = new JSONObject(args);
            key = json.optString("key", args);
            text = json.optString("text");
            url = json.optString("url", null);
            top = "top".equals(json.optString("position"));
        } catch (JSONException e) {
            key = args;
        }
        return key;
    }

    public RelativeLayout createLayout() {
        RelativeLayout layout = new RelativeLayout(activity);
        TextView bar = new TextView(activity);
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.parseColor("#cc333333"));
        bar.setGravity(Gravity.CENTER);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        if (url != null) {
            bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BundlePlatform.route(activity, url);
                }
            });
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(bar, params);
        return layout;
    }
}
