/*
 * Builds a sale promotion banner from the resource node. The logo, link and background picture are
 * copied directly, and the memo list is joined into one styled text in which each memo keeps the
 * last color seen. The banner is valid when it has a logo or text and the base check passes.
 */
package com.taobao.tao.detail.vmodel.components;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.node.ResourceNode;
import com.taobao.tao.detail.util.ColorUtils;
import com.taobao.tao.detail.vmodel.base.MainViewModel;

public class SalePromotionViewModel extends MainViewModel {
    public String logo;
    public String url;
    public String bgPicUrl;
    public SpannableStringBuilder text;

    public SalePromotionViewModel(ComponentVO componentVO, NodeBundle bundle) {
        super(componentVO, bundle);
        logo = bundle.resourceNode.salePromotion.logo;
        url = bundle.resourceNode.salePromotion.url;
        bgPicUrl = bundle.resourceNode.salePromotion.bgPicUrl;
        text = initText();
    }

    private SpannableStringBuilder initText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int textColor = 0;
        // textColor is declared outside the loop, so a memo without a color inherits the previous
        // one: memo "A" with a color followed by memo "B" without one gives both the same color.
        for (ResourceNode.SalePromotion.Memo memo : nodeBundle.resourceNode.salePromotion.memoList) {
            int start = builder.length();
            if (!TextUtils.isEmpty(memo.textColor)) {
                textColor = ColorUtils.parseColor(memo.textColor);
            }
            builder.append(memo.text);
            // While textColor is still 0, no color has been parsed yet and the memo text is
            // appended unstyled.
            if (textColor != 0) {
                builder.setSpan(new ForegroundColorSpan(textColor), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(logo) && TextUtils.isEmpty(text)) {
            return false;
        }
        return super.isValid();
    }

    @Override
    public int getViewModelType() {
        return 30010;
    }
}
