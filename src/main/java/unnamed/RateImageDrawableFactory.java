/*
 * Turns a loaded bitmap into a drawable for a review row. The bitmap is passed through
 * BitmapUtils.transform with argument 0, and the result is wrapped in a BitmapDrawable that uses
 * the resources of the view holder's context.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.taobao.cun.bundle.detail.fragment.BizItemRateFragment;

import java.util.Map;

public class RateImageDrawableFactory implements ImageLoader2.DrawableFactory {
	final BizItemRateFragment.RateViewHolder holder;

	public RateImageDrawableFactory(BizItemRateFragment.RateViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public Drawable createDrawable(Bitmap bitmap, Map<String, Object> params) {
		Bitmap transformed = BitmapUtils.transform(bitmap, 0);
		return new BitmapDrawable(BizItemRateFragment.RateViewHolder.getContext(holder).getResources(), transformed);
	}
}
