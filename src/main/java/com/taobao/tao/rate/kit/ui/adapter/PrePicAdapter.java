/*
 * Shows pictures from a list of URLs as square, centre-cropped images that do not react to touch,
 * one per list entry.
 */
package com.taobao.tao.rate.kit.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.widget.SquareUrlImageView;

import java.util.ArrayList;

public class PrePicAdapter extends BasePicAdapter {

    public PrePicAdapter(final IRateContext context, final ArrayList<String> pictures) {
        super(context, pictures);
    }

    @Override
    public View getView(int pos, View convertView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        SquareUrlImageView iv = null;
        // Only new views are configured; a recycled view keeps its scale type and disabled state
        // from when it was created.
        if (convertView == null) {
            iv = new SquareUrlImageView(getRateContext().getRateActivity());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The image is neither clickable nor enabled, so it does not react to touches itself.
            iv.setClickable(false);
            iv.setEnabled(false);
        } else {
            iv = (SquareUrlImageView) convertView;
        }
        String picUrl = (String) getItem(pos);
        // The URL is set on each call, which replaces whatever a recycled view showed before.
        iv.setImageUrl(picUrl);
        iv.setContentDescription(String.format("图片%d", pos + 1));
        return iv;
    }

}
