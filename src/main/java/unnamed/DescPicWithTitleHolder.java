/*
 * Shows a square picture with an optional title, using one inflated layout that is reused across
 * binds. bindView returns a blank view for other model types or a null URL. Otherwise it fills or
 * hides the title, loads the image at the resource size on both sides and attaches a tracking
 * click listener carrying the URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.kit.R;

public class DescPicWithTitleHolder extends DescViewHolder<DescModel> {

    /**
     * Side length of the square image request, read from resources.
     */
    private int picWidth;
    private LinearLayout root;
    private TextView titleView;
    private AliImageView imageView;
    private ImageOptions imageOptions;

    public DescPicWithTitleHolder(Context context) {
        super(context);
        picWidth = resources.getDimensionPixelOffset(R.dimen.detail_desc_picwithtitle_picwidth);
        root = (LinearLayout) inflater.inflate(
                R.layout.detail_desc_image_with_title, null);
        titleView = (TextView) root
                .findViewById(R.id.title);
        imageView = (AliImageView) root
                .findViewById(R.id.image);
        // Load failures and placeholders both show the load-fail drawable, and errors are
        // center-cropped.
        imageOptions = new ImageOptions.Builder()
                .setErrorResId(R.drawable.detail_img_load_fail)
                .setPlaceholderResId(R.drawable.detail_img_load_fail)
                .setErrorScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }

    @Override
    public View bindView(DescModel data) {

        View view = null;
        if (data == null || !(data instanceof DescPicWithTitleModel)) {
            view = new View(context);
            return view;
        }

        DescPicWithTitleModel desc = (DescPicWithTitleModel) data;

        String title = desc.title;
        String picUrl = desc.imageUrl;
        // Only null is rejected here; an empty URL string still goes on to load.
        if (picUrl == null) {
            view = new View(context);
            return view;
        }


        // A title is shown only when non-empty. Otherwise the title view is cleared and
        // hidden.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);

        } else {
            titleView.setText(null);
            titleView.setVisibility(View.GONE);
        }
        loadImage(imageView, picUrl, new Span(picWidth, picWidth), null, imageOptions);
        // A new listener is created on each bind so it carries this bind's URL.
        imageView.setOnClickListener(new TrackClickListener(this, picUrl));
        view = root;
        return view;
    }

}
