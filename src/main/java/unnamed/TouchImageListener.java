/*
 * Touch handler for a TouchImageView that drives one-finger panning, pinch zoom and double-tap
 * zoom by editing the view's matrix and its shared fields mode, saveScale, last, start,
 * savedMatrix and oldDist. Mode 1 is a drag, 2 a manual pinch and 0 idle. When the view has a
 * scale detector, that detector sees every event first, and the manual pinch branch runs only when
 * there is none. Each event ends by applying the matrix to the view and invalidating it. Returning
 * false leaves the event unconsumed.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.taobao.android.detail.ext.kit.view.widget.base.TouchImageView;

import java.util.Timer;

import pnf.this_.object.does.not.Exist;

public class TouchImageListener implements View.OnTouchListener {
    final TouchImageView this_;

    public TouchImageListener(TouchImageView this_) {
        this.this_ = this_;
    }

    public boolean onTouch(View v, MotionEvent event) {
        Exist.mark(Exist.check() ? 1 : 0);
        MotionEventWrapper eventWrapper = MotionEventWrapper.wrap(event);
        if (TouchImageView.getScaleDetector(this_) != null) {
            ((ScaleGestureDetector) TouchImageView.getScaleDetector(this_)).onTouchEvent(event);
        }

        TouchImageView.updateTranslation(this_);
        PointF curr = new PointF(eventWrapper.getX(), eventWrapper.getY());
        // Masking with 255 (ACTION_MASK) drops the pointer-index bits, so secondary pointer down
        // and up (5 and 6) match whichever finger caused them.
        switch(eventWrapper.getAction() & 255) {
            // ACTION_DOWN saves the matrix, records the touch point as both last (drag reference)
            // and start (tap reference), and enters drag mode.
            case 0:
                TouchImageView.setLongClicked(this_, false);
                this_.touchReleased = false;
                this_.savedMatrix.set(this_.matrix);
                this_.last.set(eventWrapper.getX(), eventWrapper.getY());
                this_.start.set(this_.last);
                this_.mode = 1;
                TouchImageView.setScrollState(this_,  0);
                break;
            // ACTION_UP counts as a tap only when the finger ended within 10 px of the down point
            // on both axes.
            case 1:
                this_.touchReleased = true;
                this_.mode = 0;
                int dist = (int)Math.abs(eventWrapper.getX() - this_.start.x);
                int moveDiffY = (int)Math.abs(eventWrapper.getY() - this_.start.y);
                if (dist < 10 && moveDiffY < 10) {
                    // Despite its name, this variable holds the current time in milliseconds.
                    long moveAmountX = System.currentTimeMillis();
                    // A second tap within 600 ms toggles between the maximum and minimum scale
                    if (moveAmountX - this_.lastTapTime <= 600L) {
                        // Cancelling the pending single-tap timer stops a double tap from also
                        // firing the single-tap action.
                        if (TouchImageView.getClickTimer(this_) != null) {
                            TouchImageView.getClickTimer(this_).cancel();
                        }

                        // Example: with maxScale 3 at saveScale 1, the factor is 3 about the tap
                        // point; from any other scale the image returns to minScale about the view
                        // centre.
                        if (this_.saveScale == 1.0F) {
                            float scale = this_.maxScale / this_.saveScale;
                            this_.matrix.postScale(scale, scale, this_.start.x, this_.start.y);
                            this_.saveScale = this_.maxScale;
                        } else {
                            this_.matrix.postScale(this_.minScale / this_.saveScale, this_.minScale / this_.saveScale, this_.viewWidth / 2.0F, this_.viewHeight / 2.0F);
                            this_.saveScale = this_.minScale;
                        }

                        TouchImageView.updateBounds(this_);
                        TouchImageView.checkAndSetTranslate(this_, 0.0F, 0.0F);
                        // Zeroing lastTapTime stops a third quick tap from counting as another
                        // double tap.
                        this_.lastTapTime = 0L;
                    } else if (!TouchImageView.isLongClicked(this_)) {
                        this_.lastTapTime = moveAmountX;
                        if (TouchImageView.getClickTimer(this_) != null) {
                            TouchImageView.getClickTimer(this_).cancel();
                        }
                        TouchImageView.setClickTimer(this_, new Timer());
                        TouchImageView.getClickTimer(this_).schedule(new TouchImageView.SingleTapTask(TouchImageView.getTapHandler(this_)), 300L);
                    }

                    // Ending a tap at the minimum scale recentres the image.
                    if (this_.saveScale == this_.minScale) {
                        TouchImageView.centerImage(this_);
                    }
                }
                break;
            case 2:
                float moveAmountX = 0.0F;
                float moveAmountY = 0.0F;
                this_.touchReleased = false;
                if (this_.mode == 1) {
                    moveAmountX = curr.x - this_.last.x;
                    moveAmountY = curr.y - this_.last.y;
                    float fixScaleX = (float)moveAmountX;
                    float fixScaleY = (float)moveAmountY;
                    long moveAmountComb = System.currentTimeMillis();
                    // Speed in pixels per millisecond since the last move sample, damped by 0.9;
                    // for example 20 px over 10 ms gives 2 and a velocity of 1.8.
                    float pixelsPerMilliX = (float)TouchImageView.distance(this_, curr, this_.last) / (float)(moveAmountComb - this_.lastDragTime);
                    this_.velocity = 0.9F * pixelsPerMilliX;
                    this_.lastDragTime = moveAmountComb;
                    TouchImageView.checkAndSetTranslate(this_, fixScaleX, fixScaleY);
                    // lastDelta keeps this step's offset, and last becomes the reference point for
                    // the next move.
                    this_.lastDelta.set(fixScaleX, fixScaleY);
                    this_.last.set(curr.x, curr.y);
                } else if (TouchImageView.getScaleDetector(this_) == null && this_.mode == 2) {
                    float newDist = TouchImageView.spacing(this_, eventWrapper);
                    // A pinch step is applied only when the finger spacing changed by 10 to 50 px,
                    // both ends inclusive. For example, oldDist 200 and newDist 230 give a
                    // scaleFactor of 1.15.
                    if (event.getPointerCount() >= 2 && (!(10.0F > Math.abs(this_.oldDist - newDist)) && !(Math.abs(this_.oldDist - newDist) > 50.0F))) {
                        float scaleFactor = newDist / this_.oldDist;
                        this_.oldDist = newDist;
                        float origScale = this_.saveScale;
                        this_.saveScale *= scaleFactor;
                        // Clamping example: saveScale 2.8 times 1.2 gives 3.36, above maxScale 3,
                        // so saveScale becomes 3 and the factor becomes 3/2.8 ≈ 1.071, which lands
                        // the matrix exactly at the maximum.
                        if (this_.saveScale > this_.maxScale) {
                            this_.saveScale = this_.maxScale;
                            scaleFactor = this_.maxScale / origScale;
                        } else if (this_.saveScale < this_.minScale) {
                            this_.saveScale = this_.minScale;
                            scaleFactor = this_.minScale / origScale;
                        }

                        TouchImageView.updateBounds(this_);
                        // Scale around the view centre unless the image overflows the view in both directions
                        if (this_.origWidth * this_.saveScale <= this_.viewWidth || this_.origHeight * this_.saveScale <= this_.viewHeight) {
                            this_.matrix.postScale(scaleFactor, scaleFactor, this_.viewWidth / 2.0F, this_.viewHeight / 2.0F);
                            if (scaleFactor < 1.0F) {
                                TouchImageView.updateTranslation(this_);
                                if (scaleFactor < 1.0F) {
                                    TouchImageView.centerImage(this_);
                                }
                            }
                        } else {
                            // When the image overflows the view on both axes it scales about the
                            // fingers' midpoint. When shrinking, it then shifts the image so that
                            // transX stays between -right and 0 and transY stays between -bottom
                            // and 0.
                            PointF midScale = TouchImageView.midPoint(this_, eventWrapper);
                            this_.matrix.postScale(scaleFactor, scaleFactor, midScale.x, midScale.y);
                            TouchImageView.updateTranslation(this_);
                            if (scaleFactor < 1.0F) {
                                if (this_.transX < -this_.right) {
                                    this_.matrix.postTranslate(-(this_.transX + this_.right), 0.0F);
                                } else if (this_.transX > 0.0F) {
                                    this_.matrix.postTranslate(-this_.transX, 0.0F);
                                }

                                if (this_.transY < -this_.bottom) {
                                    this_.matrix.postTranslate(0.0F, -(this_.transY + this_.bottom));
                                } else if (this_.transY > 0.0F) {
                                    this_.matrix.postTranslate(0.0F, -this_.transY);
                                }
                            }
                        }

                        TouchImageView.notifyScaleChanged(this_);
                    }
                }
                break;
            // ACTION_CANCEL, ACTION_OUTSIDE and any other action leave the state unchanged.
            case 3:
            case 4:
            default:
                break;
            // ACTION_POINTER_DOWN starts a pinch only when the fingers are more than 10 px apart;
            // otherwise the mode stays as it was.
            case 5:
                this_.oldDist = TouchImageView.spacing(this_, eventWrapper);
                if (this_.oldDist > 10.0F) {
                    this_.savedMatrix.set(this_.matrix);
                    TouchImageView.setMidPoint(this_, this_.mid, eventWrapper);
                    this_.mode = 2;
                }
                break;
            // ACTION_POINTER_UP returns to idle rather than to drag, so the remaining finger does
            // not pan until a new ACTION_DOWN.
            case 6:
                this_.mode = 0;
                this_.velocity = 0.0F;
                this_.savedMatrix.set(this_.matrix);
                this_.oldDist = TouchImageView.spacing(this_, eventWrapper);
        }

        this_.setImageMatrix(this_.matrix);
        this_.invalidate();
        return false;
    }
}
