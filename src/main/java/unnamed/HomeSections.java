/*
 * Turns a loaded HomePage into the flat component list the adapter shows. Server sections are
 * parsed and given the theme, then patched so a title row sits at the top (after a leading
 * banner), and only the first banner keeps its subtitle. A fixed tail follows: the theme title
 * row, product pairs, a separator, a load-more row and one pair taken from extraProducts.
 * buildSections overwrites data.components, so content, theme and the product lists must be set
 * before it is called.
 */
package unnamed;

import android.graphics.Color;

import com.taobao.cun.bundle.market.ui.ComponentType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.taobao.cun.bundle.home.R;

/**
 * JSON字段转换
 */
public class HomeSections {
    /**
     * 判断json字段中是否有区块数据
     */
    public static boolean hasSections(JSONObject json) {
        // Both keys must be present with the right JSON type; a section array alone is not enough.
        return json != null
                && json.optJSONArray("section") != null
                && json.optJSONObject("sectionContainerStyle") != null;
    }

    /**
     * 构建所有区块数据
     */
    public static void buildSections(HomePage data) {
        ArrayList<BaseComponent2> sections = parseSections(data);
        ArrayList<BaseComponent2> extras = buildTailSections(data);

        ArrayList<BaseComponent2> items = new ArrayList<>();
        // The leading space row is sized by the market_page_fix_title_height dimension.
        items.add(ComponentFactory6.createSpace(MarketViews.getDimen(R.dimen.market_page_fix_title_height)));
        items.addAll(sections);

        // items always holds the space row at this point, so this separator is added even when no
        // sections were parsed.
        if (!items.isEmpty()) {
            items.add(ComponentFactory6.createSeparator(
                    MarketViews.parseColor(data.theme.backgroundColor, Color.WHITE),
                    MarketViews.getColor2(R.color.graywhite, Color.WHITE),
                    MarketViews.parseColor(data.theme.lineColor, Color.LTGRAY)));
        }

        items.addAll(extras);
        // This takes at most two products off data.extraProducts, removing them from that list.
        items.add(ComponentFactory6.createProductPair(data.extraProducts));

        data.components = items;
    }

    /**
     * 解析区块数据
     */
    private static ArrayList<BaseComponent2> parseSections(HomePage data) {
        ArrayList<BaseComponent2> result = new ArrayList<>();
        // No content, or a missing or empty section array, yields an empty list, so no title row
        // is inserted.
        if (data.getContent() == null) {
            return result;
        }

        JSONArray sections = data.getContent().optJSONArray("section");
        if (sections == null || sections.length() == 0) {
            return result;
        }

        for (int i = 0; i < sections.length(); i++) {
            JSONObject item = sections.optJSONObject(i);
            // Sections that fail to build come back null and are skipped. The theme is applied
            // only to the components that are kept.
            BaseComponent2 component = ComponentFactory6.createComponent(item);
            if (component == null) {
                continue;
            }

            component.applyStyle(data.theme);
            result.add(component);
        }
        if (result.isEmpty()) {
            return result;
        }

        // For example, sections [BANNER, SINGLE] give titleIndex 1. SINGLE is not a title, so a
        // new TitleItem is inserted there, giving [BANNER, TITLE, SINGLE]. Sections starting with
        // TITLE reuse that title at index 0.
        boolean bannerFound = result.get(0).getType() == ComponentType.BANNER;
        int titleIndex = bannerFound ? 1 : 0;
        TitleItem titleItem;
        // The size check covers a list holding only a banner; the new title is then appended at
        // index 1.
        if (titleIndex < result.size() && result.get(titleIndex).getType() == ComponentType.TITLE) {
            titleItem = (TitleItem)result.get(titleIndex);
        } else {
            titleItem = new TitleItem();
            titleItem.applyStyle(data.theme);
            result.add(titleIndex, titleItem);
        }

        // The theme's title name replaces any name the server-sent title was parsed with.
        titleItem.name = data.theme.titleName;

        // banner时使用副标题
        if (bannerFound) {
            titleItem.subtitle = data.theme.subtitle;
        }

        clearDuplicateBanners(result);
        return result;
    }

    /**
     * str empty: only leave first ele
     */
    private static void clearDuplicateBanners(ArrayList<BaseComponent2> sections) {
        // Banners are matched by type and cast to BannerComponent, which holds while the factory
        // registers BANNER to that class.
        boolean first = true;
        for (BaseComponent2 component : sections) {
            if (component.getType() != ComponentType.BANNER) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                ((BannerComponent)component).subtitle = "";
            }
        }
    }

    /**
     * 构建区块之后的区块数据
     */
    private static ArrayList<BaseComponent2> buildTailSections(HomePage data) {
        ArrayList<BaseComponent2> result = new ArrayList<>();
        result.add(ComponentFactory6.createTitleComponent(data));

        // The copy into a LinkedList lets the pairing loop remove from the front cheaply without
        // emptying the list returned by getProducts.
        List<ProductItem> products = new LinkedList<>(data.getProducts());
        BaseComponent2 productPair;
        // Each call consumes up to two products. Five products give three pairs, and the last pair
        // has only a left product.
        while ((productPair = ComponentFactory6.createProductPair(products)) != null) {
            result.add(productPair);
        }

        result.add(ComponentFactory6.createSeparator(MarketViews.getColor2(R.color.graywhite, Color.WHITE),
                Color.WHITE,
                MarketViews.getColor2(R.color.light_gray, Color.LTGRAY)));

        result.add(ComponentFactory6.createLoadMore(data));
        return result;
    }
}
