/*
 * Builds the price area as rows of wrapping layouts, turning each price into one spannable string
 * with sized and colored ranges. bindData clears the outer layout, then adds a row with the main
 * price, sub price and tags, and then a row for any extra prices. Each price passes through
 * createPriceView and buildPriceText, which collects SpannableItem records for title, price
 * character, price segments and description; toSpannable turns them into real spans by reflection.
 * The style number, 1 for main, 2 for sub and 3 for extra, picks sizes in addSizeSpan and default
 * colors in getPriceColor.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.adapter.helper.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.basic.OpenSettingDialogEvent;
import com.taobao.android.detail.sdk.model.node.PriceNode;
import com.taobao.android.detail.sdk.utils.ColorUtils;
import com.taobao.android.detail.sdk.vmodel.main.PriceViewModel;
import com.taobao.android.trade.event.EventCenterCluster;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * 商品标价区ViewHolder
 */
public class PriceViewHolder extends DetailViewHolder<PriceViewModel> {
    private ViewGroup contentView;// rootView.
    private LinearLayout priceLayout;

    /**
     * Resolved once at class initialisation; used here only as the default background of text
     * tags.
     */
    private static final int defaultPriceColor = CommonUtils.getResources().getColor(R.color.detail_main_price_fg);// 默认价格颜色

    public PriceViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        contentView = (ViewGroup) View.inflate(context, R.layout.detail_main_price, null);
        priceLayout = (LinearLayout) contentView.findViewById(R.id.detail_main_price_lt);

        // The long-click listener is attached only when logging is off and the host package name
        // equals the fixed name checked; recycle removes it under the same test.
        if (!LogUtils.isLogEnabled()
                && "com.taobao.taobao".equals(this.context.getPackageName())) {
            contentView.setOnLongClickListener(new View.OnLongClickListener() {// 长按价格打开设置面板
                @Override
                public boolean onLongClick(View v) {
                    OpenSettingDialogEvent event = new OpenSettingDialogEvent();
                    EventCenterCluster.post(PriceViewHolder.this.context, event);
                    return true;
                }
            });
        }

        // Makes the holder retrievable from the root view through getTag.
        contentView.setTag(this);
        return contentView;
    }

    @Override
    protected void bindData(PriceViewModel model) {
        // Clearing first keeps a second bind from stacking new rows below the old ones.
        if (priceLayout.getChildCount() > 0) {
            priceLayout.removeAllViews();
        }

        bindPrices(model, priceLayout);
    }

    /**
     * 刷新顺序：
     * <pre>
     *     1.  主价格
     *     2.  子价格
     *     3.  优惠内容文案
     *     4.  其他价格
     * </pre>
     */
    private void bindPrices(PriceViewModel model, LinearLayout parent) {

        // 1&2&3
        addMainPrice(model, parent);

        // 4
        addExtraPrices(model, parent);
    }

    /**
     * Sub price and tags are added only inside this branch, so with a null mainPrice none of them
     * show.
     */
    private void addMainPrice(PriceViewModel model, LinearLayout parent) {
        if (null != model.mainPrice) {
            AutoWrapLineLayout mainLayout = new AutoWrapLineLayout(context);
            mainLayout.setLineGravity(Gravity.BOTTOM);// 行对底对齐
            mainLayout.setItemSpacing(CommonUtils.itemSpacing);// 项间距

            // 主价格
            TextView mainTv = createPriceView(model.mainPrice, 1);
            if (null != mainTv) {
                // An 11 dp right padding, scaled by screen density, separates the main price from
                // what follows.
                mainTv.setPadding(0, 0, (int) (11 * CommonUtils.density), 0);
                mainLayout.addView(mainTv);
            }
            // The row is added even when the main price produced no view, so the sub price and
            // tags can still show.
            parent.addView(mainLayout);

            // 子价格
            addSubPrice(model, mainLayout);

            // 优惠提示文案
            addPriceTags(model, mainLayout);
        }
    }

    private void addSubPrice(PriceViewModel model, ViewGroup parent) {
        if (null != model.subPrice) {
            TextView subTv = createPriceView(model.subPrice, 2);
            if (null != subTv) {
                parent.addView(subTv);

                // Raises the sub price 3 dp within the bottom-aligned row; tags below are raised 5
                // dp. Only AutoWrapLineLayout takes this adjustment.
                if (parent instanceof AutoWrapLineLayout) {// 微微上调整
                    ((AutoWrapLineLayout) parent).adjustView(subTv, 0, -(int) (3 * CommonUtils.density));
                }
            }
        }
    }

    private void addPriceTags(PriceViewModel model, ViewGroup parent) {
        if (null != model.priceTags && !model.priceTags.isEmpty()) {
            for (PriceNode.PriceTag priceTag : model.priceTags) {
                View view = createTagView(priceTag);
                if (view != null) {
                    parent.addView(view);

                    if (parent instanceof AutoWrapLineLayout) {// 微微上调整
                        ((AutoWrapLineLayout) parent).adjustView(view, 0, -(int) (5 * CommonUtils.density));
                    }
                }
            }
        }
    }

    private void addExtraPrices(PriceViewModel model, LinearLayout parent) {
        if (null == model.extraPrices || model.extraPrices.isEmpty()) {
            return;
        }

        AutoWrapLineLayout layout = new AutoWrapLineLayout(context);
        layout.setLineGravity(Gravity.BOTTOM);
        layout.setItemSpacing(CommonUtils.extraItemSpacing);// 优惠间间隙（水平方向）

        // The extra row fills the width, with CommonUtils.padding above and below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = CommonUtils.padding;
        layoutParams.topMargin = CommonUtils.padding;
        parent.addView(layout, layoutParams);

        for (PriceNode.PriceData data : model.extraPrices) {
            TextView mainTv = createPriceView(data, 3);
            if (null != mainTv) {
                // Overrides the false set in createPriceView; the resource text size applies to
                // any range without its own size span.
                mainTv.setIncludeFontPadding(true);
                mainTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.detail_extra_price_text_size));
                layout.addView(mainTv);
            }
        }
    }

    /**
     * Returns null when priceText is empty, so a title or description alone shows nothing. The
     * text is: optional title and a space, optional price character, the price segments, then
     * optional space, description and two spaces. Example, style 1, title "Now", char "$", text
     * "12.50": "Now " takes the extra-price color, "Now $" normal size, "12" big, ".50" normal.
     */
    private SpannableString buildPriceText(PriceNode.PriceData priceData, int style) {
        SpannableString spannableString = null;

        if (null == priceData || TextUtils.isEmpty(priceData.priceText)) {
            return spannableString;
        }

        StringBuilder sb = new StringBuilder();
        ArrayList<SpannableItem> spans = new ArrayList<SpannableItem>();

        // Still 0 here, so the size span added for the price character also covers the title.
        int offset = sb.length();

        // 价格前缀
        int morePrefixLen = 0;
        if (!TextUtils.isEmpty(priceData.priceTitle)) {
            String morePrefix = priceData.priceTitle + " ";
            sb.append(morePrefix);
            morePrefixLen += morePrefix.length();

            // Only the main price colors its title; other styles leave it in the view's text
            // color.
            if (1 == style) {// 主价格，前缀用后续价格的颜色
                spans.add(new SpannableItem(ForegroundColorSpan.class, offset, offset + morePrefixLen, getPriceColor(3), 0));
            }
        }

        // 前缀价格部分
        int prefixLen = 0;
        // The strike range starts just after the title, so the title is never struck through.
        int strikeOffset = sb.length();
        if (!TextUtils.isEmpty(priceData.priceChar)) {
            sb.append(priceData.priceChar);

            addSizeSpan(spans, offset, offset + (morePrefixLen + priceData.priceChar.length()), style, 1);

            if (priceData.lineThrough) {
                // Counted only for struck prices, stretching the strike range back over the price
                // character.
                prefixLen += priceData.priceChar.length();
            }
        }

        // 价格部分
        if (!TextUtils.isEmpty(priceData.priceText)) {
            appendSegments(sb, spans, priceData.priceText, style);

            if (priceData.lineThrough) {// 划线，含前缀价格部分
                // Example: "$" plus "12.50" gives a 6-character strike starting right after the
                // title.
                spans.add(new SpannableItem(StrikethroughSpan.class, strikeOffset, strikeOffset + prefixLen + priceData.priceText.length(), 0, 0));
            }
        }

        // 尾部文案
        if (!TextUtils.isEmpty(priceData.priceDesc)) {
            // The size and color spans below start after this separating space.
            sb.append(" ");

            offset = sb.length();
            sb.append(priceData.priceDesc);
            int intLen = priceData.priceDesc.length();
            addSizeSpan(spans, offset, offset + intLen, style, 1);
            spans.add(new SpannableItem(ForegroundColorSpan.class, offset, offset + intLen, context.getResources().getColor(R.color.detail_extra_price_fg), 0));

            sb.append("  ");
        }

        spannableString = toSpannable(sb, spans);
        spans.clear();

        return spannableString;
    }

    /**
     * Adds one AbsoluteSizeSpan in pixels over [offset, end). Style 1: big at level 2, normal at
     * levels 1 and 3. Style 2: sub normal at levels 1 and 2, small at level 3. Style 3: extra size
     * at any level. Other levels keep CommonUtils.defaultTextSize; other styles add no span.
     */
    private void addSizeSpan(ArrayList<SpannableItem> spans, int offset, int end, int style, int level) {
        int size = CommonUtils.defaultTextSize;

        if (1 == style) {
            switch (level) {
                case 1:
                    // intentional fall through
                case 3:
                    size = context.getResources().getDimensionPixelOffset(R.dimen.detail_main_price_text_size_normal);
                    break;
                case 2:// 主价格整数部分
                    size = context.getResources().getDimensionPixelOffset(R.dimen.detail_main_price_text_size_big);
                    break;
            }
        } else if (2 == style) {
            switch (level) {
                case 1:
                    // intentional fall through
                case 2:// 子价格整数部分
                    size = context.getResources().getDimensionPixelOffset(R.dimen.detail_sub_price_text_size_normal);
                    break;
                case 3:
                    size = context.getResources().getDimensionPixelOffset(R.dimen.detail_sub_price_text_size_small);
                    break;
            }
        } else if (3 == style) {
            size = context.getResources().getDimensionPixelOffset(R.dimen.detail_extra_price_text_size);
        } else {// 其他样式不设置字号
            return;
        }

        spans.add(new SpannableItem(AbsoluteSizeSpan.class, offset, end, size, 0));
    }

    /**
     * Splits a price range at each "-" and appends the pieces back with a level-1 "-" between
     * them. In each piece the part before the first "." gets level 2 and the rest, dot included,
     * level 1. For style 1, "12.50-15.00" becomes "12" big, ".50", "-", "15" big, ".00" normal.
     */
    private void appendSegments(StringBuilder sb, ArrayList<SpannableItem> spans, String price, int style) {
        if (null == sb || null == spans || TextUtils.isEmpty(price)) {
            return;
        }


        String[] segs = price.split("-");
        if (segs.length > 0) {
            for (int j = 0; j < segs.length; j++) {

                if (j > 0) {
                    String d = "-";
                    int intLen = sb.length();
                    sb.append(d);
                    addSizeSpan(spans, intLen, intLen + d.length(), style, 1);
                }

                if (!TextUtils.isEmpty(segs[j])) {
                    // Pattern.quote is needed because split takes a regular expression, where a
                    // bare "." matches any character.
                    String[] integers = segs[j].split(Pattern.quote("."));
                    if (integers.length > 0) {
                        int intLen = sb.length();
                        sb.append(integers[0]);

                        addSizeSpan(spans, intLen, intLen + integers[0].length(), style, 2);

                        int decLen = sb.length();
                        // A piece without "." leaves an empty decimal part and a zero-length span.
                        sb.append(segs[j].substring(integers[0].length()));
                        addSizeSpan(spans, decLen, decLen + segs[j].length() - integers[0].length(), style, 1);
                    }
                }
            }
        }
    }

    /**
     * Returns null for empty text or an empty span list, which createPriceView treats as no price.
     */
    private SpannableString toSpannable(StringBuilder sb, ArrayList<SpannableItem> spans) {
        if (null == sb || sb.length() <= 0 || null == spans || spans.isEmpty()) {
            return null;
        }

        SpannableString spannable = new SpannableString(sb.toString());

        if (!spans.isEmpty()) {
            ArrayList<Class> argTypes = new ArrayList<Class>();
            argTypes.add(int.class);

            Object span = null;
            for (SpannableItem item : spans) {
                try {
                    // Uses a no-argument constructor, or one taking a single int, given item.value
                    // such as a color or pixel size. StrikethroughSpan fits the first case;
                    // ForegroundColorSpan and AbsoluteSizeSpan fit the second.
                    Constructor[] constructors = item.spanClass.getConstructors();
                    if (null != constructors && constructors.length > 0) {
                        for (Constructor constructor : constructors) {
                            Class[] paramTypes = constructor.getParameterTypes();
                            if (paramTypes == null || paramTypes.length <= 0) {// 默认无参数的构造函数
                                span = constructor.newInstance();
                                break;
                            }

                            if (argTypes.equals(Arrays.asList(paramTypes))) {
                                span = constructor.newInstance(item.value);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failed construction skips only this item; the loop goes on.
                    span = null;
                }

                if (null != span) {
                    try {
                        spannable.setSpan(span, item.start, item.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        // A failing setSpan ends the loop: spans already set stay, the remaining
                        // ones are dropped.
                        break;
                    }
                }
            }

        }

        return spannable;
    }

    /**
     * Returns null without price data or with empty built text, so callers add no view.
     */
    private TextView createPriceView(PriceNode.PriceData priceData, int style) {
        TextView tv = null;

        if (null != priceData) {
            SpannableString spannableString = buildPriceText(priceData, style);
            if (!TextUtils.isEmpty(spannableString)) {
                tv = new TextView(context);
                tv.setText(spannableString);

                // The base color applies wherever no ForegroundColorSpan sets one; a priceColor in
                // the data overrides the style default.
                tv.setTextColor(TextUtils.isEmpty(priceData.priceColor) ? getPriceColor(style) : ColorUtils.parseColor(priceData.priceColor));
                tv.setIncludeFontPadding(false);
            }
        }

        return tv;
    }

    /**
     * Style 1 and any unknown style fall through to the main price color; styles 2 and 3 have
     * their own.
     */
    private int getPriceColor(int style) {
        int color = 0;

        switch (style) {
            case 1:// 主价格
                // intentional fall through
            default:
                color = context.getResources().getColor(R.color.detail_main_price_fg);
                break;
            case 2:// 子价格
                color = context.getResources().getColor(R.color.detail_sub_price_fg);
                break;
            case 3: // 后续价格
                color = context.getResources().getColor(R.color.detail_extra_price_fg);
                break;
        }

        return color;
    }

    /**
     * Text wins over the icon URL. A text tag is white 10 dip text on bgColor or the default price
     * color; an icon is a 6 to 60 dp wide image, 12 dp high. Returns null for a null tag or one
     * with neither.
     */
    private View createTagView(PriceNode.PriceTag priceTag) {
        View view = null;

        if (null == priceTag) {
            return view;
        }

        if (!TextUtils.isEmpty(priceTag.text)) {
            //认为text的优先级比url的高
            TextView tagsText = new TextView(context);
            tagsText.setPadding(CommonUtils.padding, 0, CommonUtils.padding, 0);
            tagsText.setText(priceTag.text);
            tagsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tagsText.setTextColor(Color.WHITE);
            tagsText.setBackgroundColor(TextUtils.isEmpty(priceTag.bgColor) ? defaultPriceColor : ColorUtils.parseColor(priceTag.bgColor));
            tagsText.setIncludeFontPadding(false);

            view = tagsText;
        } else if (!TextUtils.isEmpty(priceTag.iconUrl)) {
            WidthVariableImageView ivWithWidth = new WidthVariableImageView(context);

            int height = CommonUtils.dp2px(12);

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            ivWithWidth.setLayoutParams(lp);

            ivWithWidth.setWidthRange(CommonUtils.dp2px(6), CommonUtils.dp2px(60));
            ivWithWidth.setHeight(height);

            ImageSize deleActivityLabelSize = new ImageSize();
            // Asks the loader for automatic width to suit the variable-width view.
            deleActivityLabelSize.autoWidth = true;
            ImageLoaderCenter.getLoader(context).loadImage(
                    ivWithWidth, priceTag.iconUrl, deleActivityLabelSize);

            view = ivWithWidth;
        }

        return view;
    }

    @Override
    public void recycle() {
        super.recycle();

        if (null != contentView) {
            // Same test as in createView, so the listener is removed only where it was added.
            if (!LogUtils.isLogEnabled()
                    && "com.taobao.taobao".equals(this.context.getPackageName())) {
                contentView.setOnLongClickListener(null); // 移除长按打开设置面板
            }

            // Removes every direct child of the root view.
            contentView.removeAllViews();
        }
    }

    /**
     * One pending span: its class, its [start, end) range and the single int passed to its
     * constructor; toSpannable creates and applies it.
     */
    static class SpannableItem {
        public Class spanClass;
        public int start;
        public int end;
        public int value;
        public int flags;

        public SpannableItem(Class spanClass, int start, int end, int value, int flags) {
            this.spanClass = spanClass;
            this.start = start;
            this.end = end;
            this.value = value;
            this.flags = flags;
        }
    }
}
