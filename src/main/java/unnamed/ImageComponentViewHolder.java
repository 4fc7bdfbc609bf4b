/*
 * Image cell that loads each image through ImageLoader with an ImageLoadListener tied to the
 * target view, so the view's parent is redrawn and laid out again once the image arrives.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.imagecompat.AliImageView;

public class ImageComponentViewHolder extends BaseImageViewHolder {

	public ImageComponentViewHolder(Context context) {
		super(context);
	}

	@Override
	protected void loadImage(String imageUrl, Span span, AliImageView imageView) {
		ImageLoader.getInstance(context).load(imageView,
                imageUrl, span,
                new ImageLoadListener(this, imageView));
	}
}
