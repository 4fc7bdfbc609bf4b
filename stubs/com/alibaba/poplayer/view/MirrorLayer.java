// Stand-in for the pop-layer SDK's mirror layer (outside code, not available): shows a picture of
// each selected view of the screen at the view's place, above the layer's dimmed background;
// frozen pictures are taken once, the others follow the view.
package com.alibaba.poplayer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MirrorLayer extends View {
    private static class Mirror {
        final WeakReference<View> target;
        final boolean freeze;
        Bitmap picture;
        final Rect bounds = new Rect();

        Mirror(View target, boolean freeze) {
            this.target = new WeakReference<View>(target);
            this.freeze = freeze;
        }
    }

    private final List<Mirror> mirrors = new ArrayList<Mirror>();

    public MirrorLayer(Context context) {
        super(context);
    }

    public MirrorLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMirrorViewIfNotExist(boolean freeze, View[] targets) {
        for (View target : targets) {
            if (indexOf(target) < 0) {
                Mirror mirror = new Mirror(target, freeze);
                capture(mirror);
                mirrors.add(mirror);
            }
        }
        invalidate();
    }

    public void updateMirrorViewsIfNeed() {
        for (Mirror mirror : mirrors) {
            if (!mirror.freeze) {
                capture(mirror);
            }
        }
        invalidate();
    }

    public boolean hitMirrorView(float x, float y) {
        for (Mirror mirror : mirrors) {
            if (mirror.bounds.contains((int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }

    private int indexOf(View target) {
        for (int i = 0; i < mirrors.size(); i++) {
            if (mirrors.get(i).target.get() == target) {
                return i;
            }
        }
        return -1;
    }

    private void capture(Mirror mirror) {
        View target = mirror.target.get();
        if (target == null || target.getWidth() <= 0 || target.getHeight() <= 0) {
            return;
        }
        int[] targetLocation = new int[2];
        int[] myLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(myLocation);
        int left = targetLocation[0] - myLocation[0];
        int top = targetLocation[1] - myLocation[1];
        mirror.bounds.set(left, top, left + target.getWidth(), top + target.getHeight());
        Bitmap picture = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(picture));
        mirror.picture = picture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Mirror mirror : mirrors) {
            if (mirror.picture != null) {
                canvas.drawBitmap(mirror.picture, mirror.bounds.left, mirror.bounds.top, null);
            }
        }
    }
}
