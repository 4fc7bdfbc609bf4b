/*
 * Interpolates a single packed unit spec for property animations. The generic evaluate casts its
 * Object arguments to Integer, so they must be Integers or null, and defers to the typed overload,
 * which unpacks mode and value, picks the mode, blends the values linearly and repacks them.
 */
package com.alipay.android.app.template.anim;

import android.animation.TypeEvaluator;
import android.util.Log;

import com.alipay.android.app.template.util.TemplateUnitSpec;

/**
 * 计算动画过程中插值后的 template spec
 */
public class TemplateSpecEvaluator implements TypeEvaluator {

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluate(fraction, (Integer) startValue, (Integer) endValue);
    }

    public Integer evaluate(float fraction, Integer start, Integer end) {

        // Only start is defaulted, to spec 0; end must be non-null.
        if (start == null) {
            start = 0;
        }

        Log.e("TemplateSpecEvaluator", " evaluate  " + fraction + "  " + start + "  " + end);

        int startMode = TemplateUnitSpec.getMode(start);
        int startValue = TemplateUnitSpec.getValue(start);

        int endMode = TemplateUnitSpec.getMode(end);
        int endValue = TemplateUnitSpec.getValue(end);

        int mode = endMode;

        // 如果一方为 exactly（1073741824），以 Exactly 为主
        if (startMode == 1073741824 || endMode == 1073741824) {
            mode = 1073741824;
        } else if (startMode == 0 || endMode == 0) {
            // 否则一方模式为 0 时取 0，都不是则取结束值的模式
            mode = 0;
        }

        // E.g. values 0 to 100 at fraction 0.333 give 33.3, truncated to 33.
        int value = (int) (startValue + (endValue - startValue) * fraction);
        return TemplateUnitSpec.makeUnitSpec(value, mode);
    }
}
