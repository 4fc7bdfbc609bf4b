/*
 * Manages text nodes: it creates non-focusable WVCTextView instances and, in bindData, measures
 * the text under an effectively unbounded limit and stores the measured width and height in the
 * node, so layout can size the node from its content. Setters tagged with WVCProperty map style
 * names such as fontSize, color, fontWeight, fontFamily and textDecorationLine onto TextView and
 * Paint calls, with WVCMetricsSetter or WVCColorSetter given as the type for metric and colour
 * values.
 */
package android.taobao.windvane.wvc.viewmanager;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVCTextViewNode;
import android.taobao.windvane.wvc.view.WVCTextView;
import android.taobao.windvane.wvc.viewmanager.prop.WVCColorSetter;
import android.taobao.windvane.wvc.viewmanager.prop.WVCMetricsSetter;
import android.taobao.windvane.wvc.viewmanager.prop.WVCProperty;
import android.view.View;

class WVCTextViewManager extends WVCViewManager{

    private static final String SANS_SERIF = "sans-serif";
    private static final String SERIF = "serif";
    private static final String MONOSPACE = "monospace";
    /**
     * 2^29 = 536,870,912, used as an AT_MOST bound so measuring does not constrain the text in
     * practice while fitting MeasureSpec's 30-bit size field.
     */
    private static final int MAX_SIZE = 1 << 29;

    public WVCTextView createViewInstance_2(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        WVCTextView view = new WVCTextView(context, wvcRenderEngine);
        // Text views take focus neither by key nor by touch.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        return view;
    }

    @Override
    public String getName() {
        return "Text";
    }

    @Override
    public View createViewInstance(Context context, WVCCSSNode cssnode, WVCRenderEngine wvcRenderEngine) {
        return createViewInstance_2(context, cssnode, wvcRenderEngine);
    }

    @Override
    public void bindData(View view, WVCCSSNode cssnode) {
        bindData((WVCTextView) view, cssnode);
    }

    public void bindData(WVCTextView view, WVCCSSNode cssnode) {
        super.bindData(view, cssnode);
        // Font padding is turned off before measure, so the measured height excludes the font's
        // extra top and bottom padding; measuring follows super.bindData, so it reflects the
        // view's state after that call.
        int size = View.MeasureSpec.makeMeasureSpec(MAX_SIZE, View.MeasureSpec.AT_MOST);
        view.setIncludeFontPadding(false);
        // The measured size then goes into the node through setTextViewLayout, which requires the
        // node to be a WVCTextViewNode.
        view.measure(size, size);
        ((WVCTextViewNode)cssnode).setTextViewLayout(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @WVCProperty(name = "value")
    public void setText(WVCTextView view, CharSequence value){
        view.setText(value);
    }

    @WVCProperty(name = "fontSize", type = WVCMetricsSetter.class)
    public void setTextSize(WVCTextView view, float size) {
        view.setTextSize(size);
    }

    @WVCProperty(name = "lineHeight", type = WVCMetricsSetter.class)
    public void setLineHeight(WVCTextView view, float lineHeight){
        // lineHeight is passed as extra spacing added to each line, keeping the current
        // multiplier: lineHeight 4 with multiplier 1.0 adds 4 to every line's height.
        view.setLineSpacing(lineHeight, view.getLineSpacingMultiplier());
    }


    @WVCProperty(name = "color", type = WVCColorSetter.class)
    public void setFontColor(WVCTextView view, int value){
        view.setTextColor(value);
    }

    @WVCProperty(name = "fontWeight")
    public void setfontWeight(WVCTextView view, String value){
        // Any value containing "bold" bolds the current typeface; anything else, such as "600" or
        // "normal", resets to Typeface.DEFAULT, which also drops a family or italic set earlier.
        if(value.contains("bold")) {
            TaoLog.d("setfontWeight", value);
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.BOLD));
        }else{
            view.setTypeface(Typeface.DEFAULT);
        }
    }

    @WVCProperty(name = "fontFamily")
    public void setfontFamily(WVCTextView view, String value){
        view.getTypeface();
        // Order matters: "sans-serif" contains "serif", so testing SERIF first would turn a
        // sans-serif request into serif. Each branch keeps the current style, and values matching
        // none leave the typeface unchanged.
        if(value.contains(SANS_SERIF)){
            view.setTypeface(Typeface.create(Typeface.SANS_SERIF, view.getTypeface().getStyle()));
        }else if(value.contains(SERIF)){
            view.setTypeface(Typeface.create(Typeface.SERIF, view.getTypeface().getStyle()));
        }else if(value.contains(MONOSPACE)){
            view.setTypeface(Typeface.create(Typeface.MONOSPACE, view.getTypeface().getStyle()));
        }
    }

    @WVCProperty(name = "fontStyle")
    public void setfontStyle(WVCTextView view, String value){
        if(value.contains("italic")){
            // Only values containing "italic" have any effect, and they switch to the default
            // family in italic, replacing a family set by fontFamily.
            view.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
        }
    }

    @WVCProperty(name = "textDecorationLine")
    public void setTextDecoration(WVCTextView view, String value){
        TaoLog.d("setTextDecoration", value);
        // Flags are ORed onto the paint, so "underline line-through" sets both; these checks never
        // clear a flag.
        if(value.contains("underline")){
            int flag = view.getPaint().getFlags();
            view.getPaint().setFlags(flag | Paint.UNDERLINE_TEXT_FLAG);
        }
        if(value.contains("line-through")){
            int flag = view.getPaint().getFlags();
            view.getPaint().setFlags(flag | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


}
