/*
 * Shows one description image inside a white LinearLayout, sized from ratio strings in the model,
 * and opens a jump URL when the image is tapped. The constructor builds the container and image
 * view once. createView hands the model to bindImage, which loads the image, stores the jump URL,
 * sets clickability and then resizes the view through updateLayoutSize. onClick reads the
 * targetUrl stored by the last bind and sends a tracking event only when the inherited title is
 * non-empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

public class DescImageViewHolder extends DescViewHolder implements View.OnClickListener
{
    private AliImageView imageView;
    private LinearLayout container;
    /**
     * Pixel width chosen by the last updateLayoutSize; bindImage passes it as both sides of the
     * load size.
     */
    private int imageWidth;

    @Override
    public View createView(Object model)
    {
        return bindImage((DescModel)model);
    }

    public DescImageViewHolder(Context context)
    {
        super(context);
        container = new LinearLayout(context);
        imageView = new AliImageView(context);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setBackgroundColor(resources.getColor(R.color.detail_white));
        // The holder listens to its own image, and onClick compares view ids so that only this
        // image reacts.
        imageView.setOnClickListener(this);
    }

    private void updateLayoutSize(DescModel model)
    {
        int screenWidth = UiUtils.screenWidth;
        int viewWidth = 0;
        //计算图片的比例
        if (!TextUtils.isEmpty(model.widthRatio))
        {
            try
            {
                float widthRatio = Float.parseFloat(model.widthRatio);
                // Subtracts a share of the image gap for each extra image that fits across the
                // screen. Example: screen 1080, ratio 0.5, gap 10 gives 540 - (2 - 1) * 10 = 530.
                // A ratio of 0 always ends at zero or below, and an unparsable string leaves 0, so
                // both fall back below.
                viewWidth = (int)(screenWidth*widthRatio) - (int)((1 / widthRatio - 1) * DescDimens.imageGap);
            }
            catch (Exception e)
            {
            }
        }

        int viewHeight = 0;
        if (!TextUtils.isEmpty(model.heightRatio))
        {
            try
            {
                float heightRatio = Float.parseFloat(model.heightRatio);
                viewHeight = (int)(screenWidth*heightRatio);
            }
            catch (Exception e)
            {
            }
        }

        if (viewWidth <= 0)
        {
            viewWidth = screenWidth;
        }
        if (viewHeight <= 0)
        {
            // The fallback height is 19/40 of the screen width, multiplied before dividing: 1080 *
            // 19 / 40 = 513.
            viewHeight = screenWidth*19/40;
        }

        // These params are non-null because the constructor added the image to the container with
        // explicit LayoutParams.
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.width = viewWidth;
        imageLayoutParams.height = viewHeight;
        imageWidth = viewWidth;
        imageView.setLayoutParams(imageLayoutParams);
    }

    private final String pageName = "Page_Detail";
    private String targetUrl = null;
    @Override
    public void onClick(View v)
    {
        if(v.getId() == imageView.getId())
        {
            if (!TextUtils.isEmpty(title)) {
                TrackingHelper.sendNamedIdEvent(pageName, 2101, title, null, null, new String[]{subtitle});
            }

            if (!TextUtils.isEmpty(targetUrl))
            {
                NavUtils.open(context, targetUrl);
            }
        }
    }

    public View bindImage(DescModel model) {
        if(model != null && model instanceof ImageViewModel) {
            ImageViewModel imageModel = (ImageViewModel)model;

            String url = imageModel.imageUrl;
            if(url != null){
                ImageOptions options = new ImageOptions.Builder().setErrorResId(R.drawable.detail_img_load_fail)
                        .setErrorScaleType(imageView.getScaleType()).build();
                loadImage(imageView, url, new Span(imageWidth, imageWidth), null, options);

                targetUrl = imageModel.jumpUrl;

                // Clickability is recomputed on every bind, like targetUrl, so a reused holder
                // never keeps the state of an earlier model.
                if (TextUtils.isEmpty(targetUrl)) {
                    imageView.setClickable(false);
                } else {
                    imageView.setClickable(true);
                }
                updateLayoutSize(model);
                return container;
            }
        }
        // Non-image models and images without a URL get an empty placeholder view instead of the
        // container.
        return new View(context);
    }
}
