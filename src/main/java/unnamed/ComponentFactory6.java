/*
 * Builds section components in two ways. Server JSON is mapped to the class registered for its
 * templateType, and the locally added title, product pair, separator, load-more and space rows are
 * built directly. JSON components are created reflectively, so each registered class needs a
 * public no-argument constructor. createProductPair consumes the list it is given, which lets
 * callers loop until it returns null.
 */
package unnamed;

import android.graphics.Color;

import com.taobao.cun.bundle.market.ui.ComponentType;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import com.taobao.cun.bundle.home.R;

/**
 * 组件工厂
 */
public class ComponentFactory6 {
    /**
     * Maps each template type to the class instantiated for it. UNKNOWN is registered to
     * SpaceComponent, so a type that resolves to UNKNOWN renders as a space row.
     */
    private static HashMap<ComponentType, Class<? extends BaseComponent2>> viewClasses;
    static {
        viewClasses = new HashMap<>();
        viewClasses.put(ComponentType.UNKNOWN, SpaceComponent.class);
        viewClasses.put(ComponentType.TITLE, TitleItem.class);
        viewClasses.put(ComponentType.PRODUCT_PAIR, ProductPairComponent.class);
        viewClasses.put(ComponentType.LOAD_MORE, LoadMoreComponent.class);
        viewClasses.put(ComponentType.SPACE_ITEM, SpaceComponent.class);
        viewClasses.put(ComponentType.SEPARATOR_EAR, SeparatorComponent.class);
        viewClasses.put(ComponentType.BANNER, BannerComponent.class);
        viewClasses.put(ComponentType.SINGLE_ITEM, SingleComponent.class);
        viewClasses.put(ComponentType.COMBINATION_ITEM, CombinationComponent.class);
        viewClasses.put(ComponentType.PAIR_ITEM, PairComponent.class);
        viewClasses.put(ComponentType.QUARTER_ITEM, QuarterComponent.class);
        viewClasses.put(ComponentType.SERVICE_ITEM, ServiceComponent.class);
    }

    public static BaseComponent2 createComponent(JSONObject json) {
        // The type is -1 when the key is absent. A key with no registered class gets null from the
        // map, and the method then returns null.
        int type = json.optInt("templateType", -1);
        ComponentType key = ComponentType.fromValue(type);
        Class<? extends BaseComponent2> clazz = viewClasses.get(key);
        BaseComponent2 view = null;

        try {
            if (clazz != null) {
                // newInstance needs an accessible no-argument constructor; reflective failures are
                // handled by the catch below.
                view = clazz.newInstance();
            }
            if (view != null) {
                view.parseJson(json);
            }
        } catch (Exception e) {
            // Any failure, whether in construction or in parseJson, discards the component and
            // returns null, which parseSections skips.
            LogUtils2.logThrowable(e);

            // ignore current view object
            view = null;
        }

        return view;
    }

    /**
     * 首页请求回来后的第一个标题
     */
    public static BaseComponent2 createTitleComponent(HomePage data) {
        TitleItem title = new TitleItem();
        title.showEar = false;
        // Requires data.theme to be non-null.
        title.titleImage = data.theme.titleImage;
        title.backgroundColor = MarketViews.getColor2(R.color.graywhite, Color.WHITE);
        return title;
    }

    public static BaseComponent2 createProductPair(List<ProductItem> products) {
        // An empty list yields null, which is what ends the pairing loop in buildTailSections.
        if (products.isEmpty()) {
            return null;
        }

        ProductPairComponent view = new ProductPairComponent();
        view.backgroundColor = MarketViews.getColor2(R.color.graywhite, Color.WHITE);
        // Takes up to two products off the front of the caller's list, so repeated calls walk it
        // in pairs. With three products, the first call gives a full pair, the second gives a pair
        // with only a left product, and the third returns null.
        view.leftProduct = products.remove(0);
        if (!products.isEmpty()) {
            view.rightProduct = products.remove(0);
        }

        return view;
    }

    public static BaseComponent2 createSeparator(int bgcolor, int edge, int spaceColor) {
        SeparatorComponent view = new SeparatorComponent();
        view.color = bgcolor;
        view.height = edge;
        view.lineColor = spaceColor;
        return view;
    }

    /**
     * Stores a reference to the page object itself, not a copy of it.
     */
    public static BaseComponent2 createLoadMore(HomePage global) {
        LoadMoreComponent view = new LoadMoreComponent();
        view.data = global;
        return view;
    }

    /**
     * Height is in whatever unit the caller supplies; buildSections passes a dimension resource
     * value.
     */
    public static BaseComponent2 createSpace(int space) {
        SpaceComponent view = new SpaceComponent();
        view.height = space;
        return view;
    }
}
