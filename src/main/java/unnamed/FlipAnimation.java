/*
 * Tilts and shrinks a view around its centre with a Camera rotation on the X axis, moving towards
 * rest or away from it depending on reverse.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

	private Camera camera;
	private boolean reverse;
	private View view;

	public FlipAnimation(boolean reverse, int duration, View view) {
		this.reverse = reverse;
		this.view = view;
		this.camera = new Camera();
		setDuration(duration);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// The progress p runs from 0 to 1 when reverse is set and from 1 to 0 otherwise; at p = 1
		// the view is rotated 10 degrees, scaled to 0.85, and its pivot is moved down by a quarter
		// of its height.
		float rotateDegree = reverse ? interpolatedTime : 1 - interpolatedTime;
		// save and restore stop each frame's rotation from adding up on the shared Camera.
		camera.save();
		Matrix matrix = t.getMatrix();
		camera.rotateX(10 * rotateDegree);
		camera.getMatrix(matrix);
		int centerx = view.getWidth() >> 1;
		int centery = view.getHeight() >> 1;
		float scale = 1 - 0.15f * rotateDegree;
		matrix.preTranslate(-(centerx), -( centery + (view.getHeight() >> 2) * rotateDegree));
		matrix.postScale(scale, scale);
		matrix.postTranslate(centerx, centery);
		camera.restore();
	}

	@Override
	public boolean willChangeBounds() {
		return false;
	}

}
