/*
 * Draws a row of filled circles as a page indicator, one per item, with the circle at the index
 * held in the view's tag painted in the active color and every other circle in the normal color.
 * The display, color and activeColor attributes are read once, from the node, in the constructor.
 * setItemCount must be called before drawing; while the count stays 0 nothing is drawn. onDraw
 * reads the current index from getTag() and passes it to drawPoint.
 */
package android.taobao.windvane.wvc.view.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.view.color.WVColorTool;
import android.widget.FrameLayout;

import java.util.Map;

public class WVStatusView extends FrameLayout implements IWVCView {
    private static final int MAX_SIZE = 1 << 29;

    private WVCCSSNode node;
    private boolean display = true;

    private int activeColor;
    private int color;

    private int itemCount = 0;

    public WVStatusView(Context context, WVCCSSNode node, WVCRenderEngine instance) {
        super(context);
        // A FrameLayout normally skips its own onDraw, so without this call the circles would
        // never be painted.
        setWillNotDraw(false);
        this.node = node;
        applyAttrs(node);

        // INVISIBLE rather than GONE, so the indicator still takes its space in the layout when
        // display is off.
        setVisibility(display ? VISIBLE : INVISIBLE);
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    private void applyAttrs(WVCCSSNode node) {
        Map<String, String> attrs = node.attrs.attrs;

        String displayValue = attrs.get("display");
        if (displayValue != null) {
            // Any value containing "true" shows the view and any other value hides it; when the
            // attribute is absent the default of true is kept.
            this.display = displayValue.contains("true");
        }

        String colorValue = attrs.get("color");
        if (colorValue != null) {
            // If the attribute is absent the color stays 0, which is fully transparent in ARGB.
            color = WVColorTool.parseColor(colorValue);
        }

        String activeColorValue = attrs.get("activeColor");
        if (activeColorValue != null) {
            activeColor = WVColorTool.parseColor(activeColorValue);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currrent = 0;
        // A missing or non-Integer tag falls back to index 0, so the first circle is highlighted.
        if (getTag() != null && getTag() instanceof Integer) {
            currrent = (int) getTag();
        }
        drawPoint(currrent, canvas);
    }

    /**
     * draw circle
     */
    public void drawPoint(int current, Canvas canvas) {
        // Saves the canvas state before drawing; the matching restore below puts it back for any
        // later drawing.
        canvas.save();
        Paint paint = new Paint();
        paint.setStrokeWidth(2);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // Circle i is centered at (width / (itemCount + 1)) * i, with the integer division done
        // first; for width 400 and 3 items the centers are 100, 200 and 300. The radius is half
        // the height, so each circle touches the top and bottom edges.
        for (int i = 1; i < itemCount + 1; i++) {
            // The tag index is 0-based while i starts at 1; if current is outside 0..itemCount-1,
            // every circle gets the normal color.
            if (current + 1 == i) {
                paint.setColor(activeColor);
                canvas.drawCircle(
                    canvas.getWidth() / (itemCount + 1) * i,
                    canvas.getHeight() / 2,
                    canvas.getHeight() / 2,
                    paint);
            } else {
                paint.setColor(color);
                canvas.drawCircle(
                    canvas.getWidth() / (itemCount + 1) * i,
                    canvas.getHeight() / 2,
                    canvas.getHeight() / 2,
                    paint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean notifyViewDomDataHasChange(WVCRootNode mRootNode) {
        return false;
    }

    @Override
    public WVCCSSNode getNode() {
        return node;
    }

    @Override
    public void setNode(WVCCSSNode node) {
    }

    @Override
    public void destroy(int flag) {
        // Only drops the node reference; the view stays attached.
        node = null;
    }
}
