/*
 * Interpolates an array of packed unit specs element by element for property animations: each spec
 * is unpacked into mode and value with TemplateUnitSpec, the values are blended linearly and the
 * result is repacked.
 */
package com.alipay.android.app.template.anim;

import android.animation.TypeEvaluator;

import com.alipay.android.app.template.util.TemplateUnitSpec;

public class TemplateSpecArrayEvaluator implements TypeEvaluator<int[]> {

    @Override
    public int[] evaluate(float fraction, int[] start, int[] end) {

        int[] result = new int[end.length];

        // Only indices 0 to 3 are processed, so both arrays need at least four entries; any later
        // entries of result stay 0.
        for (int i = 0; i < 4; i++) {

            int startSpec = start[i];
            int endSpec = end[i];

            int startMode = TemplateUnitSpec.getMode(startSpec);
            int startValue = TemplateUnitSpec.getValue(startSpec);

            int endMode = TemplateUnitSpec.getMode(endSpec);
            int endValue = TemplateUnitSpec.getValue(endSpec);

            int mode = endMode;

            // 如果一方为 exactly（1073741824），以 Exactly 为主
            if (startMode == 1073741824 || endMode == 1073741824) {
                mode = 1073741824;
            } else if (startMode == 0 || endMode == 0) {
                // 否则一方模式为 0 时取 0，都不是则取结束值的模式
                mode = 0;
            }

            // Linear blend truncated toward zero, e.g. 10 to 13 at fraction 0.5 gives 11.5, stored
            // as 11.
            int value = (int) (startValue + (endValue - startValue) * fraction);
            result[i] = TemplateUnitSpec.makeUnitSpec(value, mode);
        }

        return result;
    }
}
