/*
 * A text node whose layout size is supplied from outside. It is its own measure function, and
 * measure reports the last size passed to setTextViewLayout, ignoring the available width. Both
 * values are 0 until that method is called.
 */
package android.taobao.windvane.wvc.parse.node;

import android.taobao.windvane.wvc.csslayout.CSSNode;
import android.taobao.windvane.wvc.csslayout.MeasureOutput;

public class WVCTextViewNode extends WVCCommonNode implements CSSNode.MeasureFunction {

    public final static String TAG = "Text";
    public static final int UNSET = -1;

    private int textViewWidth;
    private int textViewHeight;

    public WVCTextViewNode() {
        setMeasureFunction(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    public void setTextViewLayout(int width, int height) {
        this.textViewWidth = width;
        this.textViewHeight = height;
    }

    @Override
    public void measure(CSSNode node, float width, MeasureOutput measureOutput) {
        measureOutput.width = this.textViewWidth;
        measureOutput.height = this.textViewHeight;
    }

}
