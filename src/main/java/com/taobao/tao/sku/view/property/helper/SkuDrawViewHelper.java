/*
 * Estimates how large a property-value button must be so that every value name in a list fits. It
 * returns the width, height and line count in a map under the WIDTH, HEIGHT and LINES keys. It
 * finds the widest name, measured with a Paint at text size 12 times CommonUtils.a, and snaps that
 * width to one of four fixed sizes built from the minimum button width and the spacing. Only for
 * the largest size does it count wrapped lines to make the button taller.
 */
package com.taobao.tao.sku.view.property.helper;

import android.graphics.Paint;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.wireless.detail.model.vo.sku.PropValuesVO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SkuDrawViewHelper {

    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String LINES = "lines";


    public Map<String, Integer> getMaxSkuUnit(List<PropValuesVO> valueList) {
        Map<String, Integer> resuleMap = new HashMap<String, Integer>();

        int defaultBtnHeight = (int) (36.0f * CommonUtils.a);
        int defaultLineHeight = (int) (CommonUtils.m);
        int spaceBetweenBtn = CommonUtils.e;
        int minBtnWidth = (int) (48.0f * CommonUtils.a);
        int horizontalPadding = (int) CommonUtils.f;

        int btnCurWidth = 0;
        int btnCurLine = 0;
        String maxText = "";
        Paint paint = new Paint();
        paint.setTextSize(12.0f * CommonUtils.a);

        Iterator<PropValuesVO> it = valueList.iterator();
        while (it.hasNext()) {
            PropValuesVO propValuesVo = it.next();
            String curText = propValuesVo.name;
            // The +1 rounds the truncated measurement up. On a tie the earlier name stays the
            // widest, and an empty list leaves the width at 0 and maxText empty.
            int width = (int) paint.measureText(curText) + 1;
            if (width > btnCurWidth) {
                btnCurWidth = width;
                maxText = curText;
            }
        }

        // Snaps the width to one of four sizes. For example, with minBtnWidth 96 and spacing 10, a
        // widest name of 150 is below 192, so the button becomes 202 wide on one line.
        if (btnCurWidth < minBtnWidth - spaceBetweenBtn) {
            btnCurWidth = minBtnWidth;
            btnCurLine = 1;
        } else if (btnCurWidth < minBtnWidth * 2) {
            btnCurWidth = minBtnWidth * 2 + spaceBetweenBtn;
            btnCurLine = 1;
        } else if (btnCurWidth < minBtnWidth * 3 + spaceBetweenBtn) {
            btnCurWidth = minBtnWidth * 3 + spaceBetweenBtn;
            btnCurLine = 1;
        } else {
            btnCurWidth = minBtnWidth * 3 + spaceBetweenBtn * 2;
            int subLength = 0;
            int width_to_set = btnCurWidth - horizontalPadding * 2 - spaceBetweenBtn * 5;
            int lastSplitPoint = 0;
            // Walks the widest name, measuring from the last split point to each index. Whenever
            // that span reaches width_to_set, a line is counted and the next line starts at that
            // index.
            for (int i = 0; i <= maxText.length(); i++) {
                subLength = (int) paint.measureText(maxText, lastSplitPoint, i);
                if (subLength >= width_to_set) {
                    btnCurLine++;
                    lastSplitPoint = i;
                }
            }
            // Counts the final, partly filled line. Each line beyond the first adds
            // defaultLineHeight to the height.
            ++btnCurLine;
            defaultBtnHeight += defaultLineHeight * (btnCurLine - 1);
        }

        resuleMap.put(WIDTH,btnCurWidth);
        resuleMap.put(HEIGHT,defaultBtnHeight);
        resuleMap.put(LINES,btnCurLine);

        return resuleMap;
    }
}
