/*
 * Callback for one image load: on success it invalidates the image view's parent and requests a
 * new layout, so the parent can fit the loaded image; failures do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.alibaba.android.imagecompat.AliImageView;

	class ImageLoadListener implements ImageCallback {

		ImageLoadListener(
				ImageComponentViewHolder imageComponentViewHolder,
				AliImageView imageView) {
			owner = imageComponentViewHolder;
			this.imageView = imageView;
		}

		final ImageComponentViewHolder owner;
		final AliImageView imageView;

		@Override
		public void onSuccess(final ImageResult data) {
			ViewParent parent = imageView.getParent();
			// Only a View parent is handled; a detached view has a null parent, which fails the
			// instanceof check and is skipped.
			if (parent instanceof View) {
				((View) parent).invalidate();
				parent.requestLayout();
			}
		}

		@Override
		public void onFailure(ImageResult data) {
		}

	}
