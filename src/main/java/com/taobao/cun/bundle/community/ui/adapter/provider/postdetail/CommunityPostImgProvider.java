/*
 * Shows one post image sized to the screen width and reports taps on it. The holder measures the
 * default display once in its constructor and caps the image view at one screen width wide and
 * five screen widths tall. Each image is requested as a square of screen width by screen width. A
 * tap posts a PostBigImgClickEvent with the bound image URL on the default EventBus.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider.postdetail;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.event.PostBigImgClickEvent;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostImgModel;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

import de.greenrobot.event.EventBus;

public class CommunityPostImgProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_photo_item,
            parent, false);
        return new CommunityPostImgHolder(context, view);
    }

    public class CommunityPostImgHolder extends BaseViewHolder<CommunityPostImgModel> implements
        View.OnClickListener {

        CommunityPostImgModel model;
        private ImageView imageView;
        private View itemView;
        /**
         * Display size in pixels, read once when the holder is made and reused for every bind.
         */
        private Point screenSize;

        public CommunityPostImgHolder(Context context, View itemView) {
            super(itemView);
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            screenSize = new Point();
            wm.getDefaultDisplay().getSize(screenSize);
            this.itemView = itemView;
            initViews();
        }

        public void initViews() {
            imageView = (ImageView)itemView.findViewById(R.id.photo_item);
            imageView.setImageDrawable(null);
            imageView.setMaxWidth(screenSize.x);
            // Height is capped at five times the screen width, so a 1080-pixel-wide screen allows
            // images up to 5400 pixels tall.
            imageView.setMaxHeight(screenSize.x * 5);
            imageView.setOnClickListener(this);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<CommunityPostImgModel> componentData,
                         IComponentFeature feature) {
            model = componentData.getData();
            // The old image is cleared so a reused holder does not show it while the new one
            // loads, nor after a bind with a null imageUrl.
            imageView.setImageDrawable(null);
            if (model.imageUrl != null) {
                // Requested width and height both equal the screen width, and -1 is passed as the
                // last argument where other calls pass a drawable resource.
                CommunityUtil.loadImage(imageView, model.imageUrl, screenSize.x, screenSize.x, -1);
            }
        }

        @Override
        public void recycle() {
        }

        @Override
        public void onClick(View view) {
            // Posts the URL of the model bound last, which is null if that model had no image.
            EventBus.getDefault().post(new PostBigImgClickEvent(model.imageUrl));
        }
    }

}
