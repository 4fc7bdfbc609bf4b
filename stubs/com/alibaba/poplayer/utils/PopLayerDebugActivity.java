// Stand-in for the pop-layer SDK's debug console (outside code, not available): shows the latest
// pop-layer log lines, as many as the link's log_cache_size asks.
package com.alibaba.poplayer.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class PopLayerDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = 50;
        Uri data = getIntent() == null ? null : getIntent().getData();
        String value = data == null ? null : data.getQueryParameter("log_cache_size");
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            size = Integer.parseInt(value);
        }
        List<String> lines = PopLayerLog.getLines();
        StringBuilder text = new StringBuilder();
        for (String line : lines.subList(Math.max(0, lines.size() - size), lines.size())) {
            text.append(line).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
