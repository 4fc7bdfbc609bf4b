/*
 * Binds a single clickable image from dynamic item data. bind reads image and targetUrl from the
 * content and either loads the image or hides the view when its URL is blank. When a target URL
 * exists, bind stores it with the biz app and trace values in a Param tag and registers this
 * handler as the click listener. onClick reads that tag back and posts a DynamicComponentMessage
 * on the default EventBus. Per-view state lives only in the tag, so one handler instance can serve
 * many views.
 */
package com.taobao.cun.ui.dynamic.handler;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.DynamicItemData;
import com.taobao.cun.ui.dynamic.message.DynamicComponentMessage;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

public class ImageItemHandler implements View.OnClickListener, ComponentEngine.IDynamicItemHandler {

    @Override
    public View createView(Context context) {
        return createImageView(context);
    }

    @Override
    public void bind(View view, DynamicItemData content, String bizApp, int position, String trackKey) {
        bindImageView((ImageView) view, content, bizApp, position, trackKey);
    }


    @Override
    public String getType() {
        return "image";
    }

    @Override
    public Class<ImageView> getViewClass() {
        return ImageView.class;
    }

    public void bindImageView(ImageView view, DynamicItemData data, String bizApp, int position, String trackKey) {
        // The tag is cleared first so a reused view keeps no stale target. If content is null, an
        // older listener may stay set, but onClick ignores views without a Param tag.
        view.setTag(null);
        if (data.content != null) {
            final String imageUrl = data.content.getString("image");
            final String targetUrl = data.content.getString("targetUrl");
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            if (StringUtil.containsNonWhitespace(targetUrl)) {
                // The pair holds the target URL first and the biz app second. The trace also
                // records biz type "9".
                view.setTag(new Param(new Pair<>(targetUrl, bizApp)).setTrace(position, trackKey, "9"));
                view.setOnClickListener(this);
            } else {
                view.setOnClickListener(null);
            }

            if (StringUtil.containsNonWhitespace(imageUrl)) {
                view.setVisibility(View.VISIBLE);
                // The image is requested at the larger style dimension; for example, a 320x180
                // style loads at 320.
                DynamicUtil.loadSquareImage(view, imageUrl, Math.max(data.style.width(), data.style.height()), R.drawable.dynamic_image_holder);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() instanceof Param) {
            Param tag = ((Param) view.getTag());
            // Missing pair values become empty strings, so the message never carries null for
            // these fields.
            String targetUrl = tag.values.first != null ? tag.values.first.toString() : "";
            String bizName = tag.values.second != null ? tag.values.second.toString() : "";
            EventBus.getDefault().post(DynamicUtil.withComponentId(new DynamicComponentMessage(bizName, targetUrl), tag.position,
                tag.traceKey));
        }
    }

    /**
     * Per-view click payload kept in the view tag: the URL and biz pair plus trace position, key
     * and biz type.
     */
    static class Param {

        Pair<String, String> values;
        int position;
        String traceKey;
        String bizType;

        public Param(Pair<String, String> values) {
            this.values = values;
        }

        public Param setTrace(int position, String traceKey, String bizType) {
            this.position = position;
            this.traceKey = traceKey;
            this.bizType = bizType;
            return this;
        }

    }

}
