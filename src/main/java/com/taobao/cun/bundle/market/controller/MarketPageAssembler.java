/*
 * Builds the final component list for a market page model. Sections are parsed into dynamic
 * components under the "home_v50" scene and their trace list is reported. Fixed product-pair,
 * load-more and optional image components are then appended after them. If the first resulting
 * component has type "9" and a positive style height, it is rendered once into a header view
 * stored on the model and replaced in the list by a blank placeholder of that height. The list is
 * then set on the model.
 */
package com.taobao.cun.bundle.market.controller;

import android.util.Pair;
import android.view.View;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.home.HomeTraceUtil;
import com.taobao.cun.bundle.market.model.MarketPageModel;
import com.taobao.cun.bundle.market.model.ProductProtoData;
import com.taobao.cun.bundle.market.ui.ComponentFactory;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.ComponentEngine;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicComponentData;
import com.taobao.cun.ui.dynamic.framework.IComponentHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场页组装器，将解析的组件与固定组件组合在一起
 */
public class MarketPageAssembler {

    public static void assemble(MarketPageModel model) {
        // The parser returns the components as the pair's first element and their trace strings as
        // its second; only the trace list is null-checked before use.
        Pair<ArrayList<ComponentDataWrapper>, List<String>> pair = ComponentEngine
                .parseComponents(model.getSections(), "home_v50");
        ArrayList<ComponentDataWrapper> dynamicComps = pair.first;
        List<String> traceList = pair.second;

        reportTrace(traceList);
        ArrayList<ComponentDataWrapper> staticComps = buildComponents(model);

        ArrayList<ComponentDataWrapper> components = new ArrayList<ComponentDataWrapper>();
        components.addAll(dynamicComps);
        components.addAll(staticComps);

        applyLayout(components, model);
    }

    // 上报组件trace
    private static void reportTrace(List<String> traceList) {
        if (traceList != null) {
            HomeTraceUtil.trackLoad(traceList);
        }
    }

    // 创建固定的组件
    @SuppressWarnings("unchecked")
    private static ArrayList<ComponentDataWrapper> buildComponents(MarketPageModel model) {
        ArrayList<ComponentDataWrapper> components = new ArrayList<ComponentDataWrapper>();

        // 初始化产品列表
        ArrayList<ProductProtoData> list = new ArrayList<ProductProtoData>(model.getProducts());

        // 每两个商品一个组件
        ComponentDataWrapper<Pair<ProductProtoData, ProductProtoData>> data;
        // Pairs are taken from a copy of the model's products, so the factory never receives the
        // model's own list; the loop ends when the factory returns null.
        while ((data = ComponentFactory.createProductPairWrapper(list)) != null) {
            components.add(data);
        }

        // 加载更多组件
        components.add(ComponentFactory.createLoadMoreWrapper(model));

        ComponentDataWrapper promo = ComponentFactory.createImageWrapper(model);
        // A null image wrapper means there is no promo, and nothing is added.
        if (promo != null) {
            components.add(promo);
        }
        return components;
    }

    private static void applyLayout(ArrayList<ComponentDataWrapper> components, MarketPageModel model) {
        adjustFirstComponentHeight(components, model);

        model.setComponents(components);
    }

    // 处理第一个
    private static void adjustFirstComponentHeight(ArrayList<ComponentDataWrapper> components, MarketPageModel model) {
        if (!components.isEmpty()) {
            ComponentDataWrapper wrapper = (ComponentDataWrapper) components.get(0);
            String type = wrapper.getType();
            // Any other first component, or a type "9" one without a positive style height, stays
            // where it is.
            if ("9".equals(type)) {
                DynamicComponentData componentData = (DynamicComponentData) wrapper.getData();
                if (componentData.style != null && componentData.style.height > 0) {
                    View header = createView(wrapper);
                    model.setWrapperAndHeader(wrapper, header);

                    // The list keeps its size: the blank wrapper takes the same height and carries
                    // the header view, so the header's space stays reserved at the top.
                    components.remove(0);
                    components.add(0, ComponentFactory.createBlankWrapper(componentData.style.height, header));
                }
            }
        }
    }

    /**
     * Creates a holder for the wrapper's type with the application context and no parent, and
     * binds it at position 0.
     */
    private static View createView(ComponentDataWrapper wrapper) {
        IComponentHolder holder = ComponentEngine.createProvider(wrapper.getType())
                .createHolder(CunAppContext.getApplication(), null);
        View contentView = holder.getView();
        // The container width is set on the wrapper before binding, so the bind sees the full
        // screen width.
        wrapper.setContainerWidth(UIHelper.getScreenWidth(CunAppContext.getApplication()));
        holder.bind(0, wrapper, null);

        return contentView;
    }
}
