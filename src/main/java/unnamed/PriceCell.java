/*
 * Renders a price block: a main row with the main price, an optional sub price and tag badges, and
 * after it a row of extra prices. Each price becomes one TextView. Its text is put together from a
 * title, currency symbol, integer part, fraction and description, and each piece gets its own size
 * and color spans. These spans are first described as SpanSpec entries and then created by
 * reflection in buildSpannable. Price types 1, 2 and 3 select main, sub or extra styling
 * throughout. bindPrice clears the main layout before rebuilding, and recycle removes the
 * container's children.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.sdk.model.node.PriceNode;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class PriceCell extends BaseCell {

    /**
     * Resolved once when the class loads. It is the default background of text tags that carry no
     * color of their own.
     */
    private static final int mainPriceColor = UiUtils.getResources2().getColor(R.color.detail_main_price_fg);

    private LinearLayout mainPriceLayout;

    private ViewGroup priceContainer;

    public PriceCell(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        this.priceContainer = ((ViewGroup) View.inflate(context, R.layout.detail_main_price, null));
        this.mainPriceLayout = ((LinearLayout) this.priceContainer.findViewById(R.id.detail_main_price_lt));
        // The long-press handler is attached only when TrackLogger is not silenced and the app's
        // package name equals the fixed one checked here. recycle uses the same test to detach it.
        if (!TrackLogger.isSilenced()) {
            if ("com.taobao.taobao".equals(this.context.getPackageName())) {
                priceContainer.setOnLongClickListener(new PriceLongClickListener(this));
            }
        }
        // Tagging the container with the cell lets code that holds only the view get back to it.
        priceContainer.setTag(this);
        return priceContainer;
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        Component30003 priceModel = (Component30003) componentModel;
        bindPrice(priceModel);
    }

    protected void bindPrice(Component30003 model) {
        // Removing old children first keeps rows from piling up when the same cell is bound again.
        if (mainPriceLayout.getChildCount() > 0) {
            mainPriceLayout.removeAllViews();
        }
        bindPriceLayers(model, mainPriceLayout);
    }

    /**
     * The main row is always added before the extra-price row, so the extra prices come after it
     * in the layout.
     */
    private void bindPriceLayers(Component30003 model, LinearLayout container) {
        addMainPrice(model, container);
        addExtraPrice(model, container);
    }

    private void addMainPrice(Component30003 model, LinearLayout container) {
        // Without a main price no main row is built. The sub price and tags are then skipped too,
        // because both go into that row.
        if (model.mainPrice != null) {
            AutoWrapLineLayout wrapper = new AutoWrapLineLayout(context);
            wrapper.setLineGravity(Gravity.BOTTOM);
            wrapper.setItemSpacing(UiUtils.dp4);

            TextView priceView = createPriceView(model.mainPrice, 1);
            if (priceView != null) {
                // 11dp of right padding separates the main price from what follows; at density 3.0
                // that is 33 pixels.
                int paddingRight = (int) (11.0F * UiUtils.density);
                priceView.setPadding(0, 0, paddingRight, 0);
                wrapper.addView(priceView);
            }
            container.addView(wrapper);

            addSubPrice(model, wrapper);
            addTags(model, wrapper);
        }
    }

    private void addSubPrice(Component30003 model, ViewGroup container) {
        if (model.subPrice != null) {
            TextView priceView = createPriceView(model.subPrice, 2);
            if (priceView != null) {
                container.addView(priceView);
                if (container instanceof AutoWrapLineLayout) {
                    // The sub price gets a vertical item offset of minus 3dp, for example -6
                    // pixels at density 2.0.
                    int marginBottom = (int) (3.0F * UiUtils.density);
                    ((AutoWrapLineLayout) container).setItemOffset(priceView, 0, -marginBottom);
                }
            }
        }
    }

    private void addTags(Component30003 model, ViewGroup container) {
        if (model.tags != null && !model.tags.isEmpty()) {
            for (PriceNode.PriceTag tag : model.tags) {
                View tagView = createTagView(tag);
                if (tagView != null) {
                    container.addView(tagView);
                    if (container instanceof AutoWrapLineLayout) {
                        // Each tag gets a vertical item offset of minus 5dp, scaled by screen
                        // density the same way as the sub price.
                        int marginBottom = (int) (5.0F * UiUtils.density);
                        ((AutoWrapLineLayout) container).setItemOffset(tagView, 0, -marginBottom);
                    }
                }
            }
        }
    }

    private void addExtraPrice(Component30003 model, LinearLayout container) {
        // A null or empty list adds no row at all, so no extra top and bottom margins appear.
        if ((model.extraPrices != null) && (!model.extraPrices.isEmpty())) {
            AutoWrapLineLayout wrapper = new AutoWrapLineLayout(context);
            wrapper.setLineGravity(Gravity.BOTTOM);
            wrapper.setItemSpacing(UiUtils.dp10);

            LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            alp.bottomMargin = UiUtils.dp2;
            alp.topMargin = UiUtils.dp2;
            container.addView(wrapper, alp);
            TextView priceTv;
            for (PriceNode.PriceData extraPrice : model.extraPrices) {
                priceTv = createPriceView(extraPrice, 3);
                if (priceTv != null) {
                    // Unlike main and sub prices, extra prices keep font padding. Their text size
                    // is set in pixels from the dimension resource.
                    priceTv.setIncludeFontPadding(true);
                    priceTv.setTextSize(0,
                            context.getResources().getDimensionPixelOffset(R.dimen.detail_extra_price_text_size));
                    wrapper.addView(priceTv);
                }
            }
        }
    }

    /**
     * Returns null when the price or its priceText is missing, so no view is made for it.
     * Otherwise the text is built in this order: title plus a space, currency symbol, the dashed
     * price text, then a space, the description and two spaces. Example for type 1 with title
     * "Sale", symbol "$", text "9.90" and no description: "Sale $9.90" gets the extra-price color
     * on 0..5, normal size on 0..6, big size on "9" at 6..7 and normal size on ".90" at 7..10.
     * With lineThrough, a strikethrough covers 5..10.
     */
    private SpannableString buildPriceText(PriceNode.PriceData price, int priceType) {
        SpannableString spanableContent = null;
        if ((price != null) && (!TextUtils.isEmpty(price.priceText))) {
            StringBuilder contentBuilders = new StringBuilder();
            ArrayList<SpanSpec> specList = new ArrayList();
            int startIndex = contentBuilders.length();
            int totalLen = 0;
            if (!TextUtils.isEmpty(price.priceTitle)) {
                String priceUnitStr = price.priceTitle + " ";
                contentBuilders.append(priceUnitStr);
                totalLen += priceUnitStr.length();
                SpanSpec spec;
                // Only the main price tints its title, and it uses the extra-price color rather
                // than the view's text color.
                if (1 == priceType) {
                    spec = new SpanSpec(ForegroundColorSpan.class, startIndex, startIndex + totalLen,
                            getPriceColor(3), 0);
                    specList.add(spec);
                }
            }
            int symbolStartIndex = contentBuilders.length();
            int appendphenixLen = 0;
            if (!TextUtils.isEmpty(price.priceChar)) {
                contentBuilders.append(price.priceChar);
                // This size span starts at the beginning, so it covers the title as well as the
                // symbol.
                addSizeSpan(specList, startIndex, startIndex + (totalLen + price.priceChar.length()), priceType, 1);

                if (price.lineThrough) {
                    // The symbol's length is counted only for struck-through prices. This makes
                    // the strikethrough below start at the symbol and run through the price text.
                    appendphenixLen += price.priceChar.length();
                }
            }

            if (!TextUtils.isEmpty(price.priceText)) {
                addDashedPriceSpans(contentBuilders, specList, price.priceText, priceType);
                if (price.lineThrough) {
                    specList.add(new SpanSpec(StrikethroughSpan.class, symbolStartIndex,
                            symbolStartIndex + (appendphenixLen + price.priceText.length()), 0, 0));
                }
            }

            if (!TextUtils.isEmpty(price.priceDesc)) {
                contentBuilders.append(" ");
                int priceNameStartIndex = contentBuilders.length();
                contentBuilders.append(price.priceDesc);
                int priceNameEndIndex = priceNameStartIndex + price.priceDesc.length();
                addSizeSpan(specList, priceNameStartIndex, priceNameEndIndex, priceType, 1);
                // The description is always tinted with the extra-price color. It is followed by
                // two spaces that carry no span.
                SpanSpec spec = new SpanSpec(ForegroundColorSpan.class, priceNameStartIndex, priceNameEndIndex, context.getResources().getColor(R.color.detail_extra_price_fg), 0);

                specList.add(spec);
                contentBuilders.append("  ");
            }
            spanableContent = buildSpannable(contentBuilders, specList);
            specList.clear();
        }

        return spanableContent;
    }

    /**
     * Picks a size for one span and appends it; level 2 is used for integer parts and level 1 for
     * the symbol, dashes, fractions and description. Type 1 uses the big main size for level 2 and
     * the normal one for levels 1 and 3. Type 2 uses the normal sub size for levels 1 and 2 and
     * the small one for level 3. Type 3 always uses the extra-price size, and any other type adds
     * no span. A level outside 1 to 3 keeps the 16dp default.
     */
    private void addSizeSpan(ArrayList<SpanSpec> specList, int startIdx, int endIdx, int pricetype, int level) {
        int textSize = UiUtils.dp16;
        if (1 == pricetype) {
            switch (level) {
                case 1:
                case 3:
                    textSize = context.getResources().getDimensionPixelOffset(R.dimen.detail_main_price_text_size_normal);
                    break;
                case 2:
                    textSize = context.getResources().getDimensionPixelOffset(R.dimen.detail_main_price_text_size_big);
                    break;
            }

        } else if (2 == pricetype) {
            switch (level) {
                case 1:
                case 2:
                    textSize = context.getResources().getDimensionPixelOffset(R.dimen.detail_sub_price_text_size_normal);
                    break;
                case 3:
                    textSize = context.getResources().getDimensionPixelOffset(R.dimen.detail_sub_price_text_size_small);
                    break;
            }
        } else {
            if (3 != pricetype) {
                return;
            }
            textSize = context.getResources().getDimensionPixelOffset(R.dimen.detail_extra_price_text_size);
        }
        SpanSpec spanSpec = new SpanSpec(AbsoluteSizeSpan.class, startIdx, endIdx, textSize, 0);
        specList.add(spanSpec);
    }

    private void addDashedPriceSpans(StringBuilder contentBuilders, ArrayList<SpanSpec> specList, String priceText, int pricetype) {
        if ((contentBuilders == null) || (specList == null) || (TextUtils.isEmpty(priceText))) {
            return;
        }
        // Each dash-separated part is appended with its integer digits at level 2 and the rest at
        // level 1, and each dash between parts at level 1. Example: "12.50-20" yields "12" big,
        // ".50" normal, "-" normal, "20" big and an empty remainder.
        String[] dashedPrices = priceText.split("-");
        if (dashedPrices.length <= 0) {
            return;
        }
        for (int i = 0; i < dashedPrices.length; i++) {
            if (i > 0) {
                int startIndex = contentBuilders.length();
                String dashStr = "-";
                contentBuilders.append("-");
                addSizeSpan(specList, startIndex, startIndex + dashStr.length(), pricetype, 1);
            }

            if (!TextUtils.isEmpty(dashedPrices[i])) {
                String[] intAndFloat = dashedPrices[i].split(
                        Pattern.quote("."));
                if (intAndFloat.length <= 0) {
                    continue;
                }
                int startIndex = contentBuilders.length();
                contentBuilders.append(intAndFloat[0]);
                addSizeSpan(specList, startIndex, startIndex + intAndFloat[0].length(), pricetype, 2);

                startIndex = contentBuilders.length();
                // The remainder is a substring of the original part rather than a split piece, so
                // the dot and any further dots stay in the text.
                contentBuilders.append(dashedPrices[i].substring(intAndFloat[0].length()));
                addSizeSpan(specList, startIndex,
                        startIndex + dashedPrices[i].length() - intAndFloat[0].length(),
                        pricetype, 1);
            }
        }
    }

    private SpannableString buildSpannable(StringBuilder sb, ArrayList<SpanSpec> specs) {
        SpannableString ss = null;
        // Returns null when the text or the spec list is empty, and createPriceView treats that as
        // nothing to show.
        if ((sb != null) && (sb.length() > 0) && (specs != null) && (!specs.isEmpty())) {
            ss = new SpannableString(sb.toString());
            if (!specs.isEmpty()) {
                ArrayList<Class<Integer>> types = new ArrayList<Class<Integer>>();
                types.add(Integer.TYPE);
                Object object = null;
                // Each span is created through its no-arg or single int constructor
                for (SpanSpec spec : specs) {
                    try {
                        Constructor[] constructors = spec.spanClass.getConstructors();
                        if ((constructors != null) && (constructors.length > 0)) {
                            // Stops at the first matching constructor in the order getConstructors
                            // returns them. An int constructor receives spec.value, which holds a
                            // color or a pixel size.
                            for (Constructor constructor : constructors) {
                                Class[] paramClasses = constructor.getParameterTypes();
                                if ((paramClasses == null) || (paramClasses.length <= 0)) {
                                    object = constructor.newInstance();
                                    break;
                                }
                                if (types.equals(Arrays.asList(paramClasses))) {
                                    object = constructor.newInstance(spec.value);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        object = null;
                    }

                    if (object != null) {
                        try {
                            ss.setSpan(object, spec.start, spec.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            // If setSpan throws, for instance for offsets outside the text, the
                            // loop ends and the remaining specs are not applied.
                            break;
                        }
                    }
                }
            }
        }
        return ss;
    }

    private TextView createPriceView(PriceNode.PriceData price, int priceType) {
        TextView ta = null;
        if (price != null) {
            SpannableString spanableContent = buildPriceText(price, priceType);
            // TextUtils.isEmpty also covers a null result, so prices without text produce no view
            // and callers must check for null.
            if (!TextUtils.isEmpty(spanableContent)) {
                ta = new TextView(context);
                ta.setText(spanableContent);
                ta.setTextColor(
                        TextUtils.isEmpty(price.priceColor) ? getPriceColor(priceType) : ColorUtils.parseColor(price.priceColor));
                ta.setIncludeFontPadding(false);
            }
        }
        return ta;
    }

    private int getPriceColor(int priceType) {
        // Type 2 maps to the sub-price color, type 3 to the extra-price color, and every other
        // value, including 1, to the main-price color.
        switch (priceType) {
            case 2:
                return context.getResources().getColor(R.color.detail_sub_price_fg);
            case 3:
                return context.getResources().getColor(R.color.detail_extra_price_fg);
        }

        return context.getResources().getColor(R.color.detail_main_price_fg);
    }

    private View createTagView(PriceNode.PriceTag tag) {
        View view = null;
        if (tag != null) {
            // Text takes precedence over an icon, so a tag with both shows only its text. A tag
            // with neither gives null, which addTags skips.
            if (!TextUtils.isEmpty(tag.text)) {
                TextView textView = new TextView(context);
                textView.setPadding(UiUtils.dp2, 0, UiUtils.dp2, 0);
                textView.setText(tag.text);
                textView.setTextSize(1, 10.0F);
                textView.setTextColor(-1);
                textView.setBackgroundColor(TextUtils.isEmpty(tag.bgColor) ? mainPriceColor : ColorUtils.parseColor(tag.bgColor));
                textView.setIncludeFontPadding(false);
                view = textView;
            } else if (!TextUtils.isEmpty(tag.iconUrl)) {
                WidthVariableImageView imageView = new WidthVariableImageView(context);
                view = imageView;
                int h = UiUtils.dpToPx(12);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, h));
                int w = UiUtils.dpToPx(6);
                int maxW = UiUtils.dpToPx(60);
                imageView.setWidthRange(w,maxW);
                imageView.setHeight(h);
                Span span = new Span();
                span.hidden = true;
                ImageLoader.getInstance(context).load(imageView, tag.iconUrl, span);
            }
        }
        return view;
    }

    @Override
    public void recycle() {
        super.recycle();
        // Clears every child of the container. It also removes the long-click listener under the
        // same condition createView used to set it.
        if (priceContainer != null) {
            if (!TrackLogger.isSilenced()) {
                if ("com.taobao.taobao".equals(context.getPackageName())) {
                    priceContainer.setOnLongClickListener(null);
                }
            }

            priceContainer.removeAllViews();
        }
    }

    /**
     * Describes one span before it is created: its class, the range from start up to end, and the
     * int passed to its constructor.
     */
    static class SpanSpec {
        public Class spanClass;
        public int start = 0;
        public int end = 0;
        public int value = 0;
        public int flags = 0;

        public SpanSpec(Class cls, int start, int end, int value, int flags) {
            spanClass = cls;
            this.start = start;
            this.end = end;
            this.value = value;
            this.flags = flags;
        }
    }
}
