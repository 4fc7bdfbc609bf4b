/*
 * Holds three static registries, keyed by type string, that the dynamic component code looks up:
 * data parsers, item view handlers and holder provider classes. The static initializer fills them
 * with one parser, two handlers and the provider for type "9" before any method runs.
 * parseComponents turns a JSON array into component data by choosing a parser from each element's
 * templateType. ComponentAdapter and DynamicViewPool later resolve providers and handlers from
 * here.
 */
package com.taobao.cun.ui.dynamic;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.data.DynamicItemData;
import com.taobao.cun.ui.dynamic.framework.IComponentDataParser;
import com.taobao.cun.ui.dynamic.handler.BannerItemHandler;
import com.taobao.cun.ui.dynamic.handler.ImageItemHandler;
import com.taobao.cun.ui.dynamic.parser.DynamicComponentParser;
import com.taobao.cun.ui.dynamic.provider.DynamicComponentProvider;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ComponentEngine {
    /**
     * 组件解析器
     */
    private static HashMap<String, IComponentDataParser> parsers = new HashMap<String, IComponentDataParser>();
    /**
     * holderProvider
     */
    private static HashMap<String, Class<? extends IComponentHolderProvider>> providerClasses = new HashMap<String,
            Class<? extends IComponentHolderProvider>>();
    /**
     * item handler
     */
    private static HashMap<String, IDynamicItemHandler> handlers = new HashMap<String, IDynamicItemHandler>();

    static {
        registerParsers();
        registerHandlers();
        registerProviders();
    }

    private static void registerParsers() {
        registerParser(new DynamicComponentParser());
    }

    private static void registerProviders() {
        registerProvider("9", DynamicComponentProvider.class);
    }

    private static void registerHandlers() {
        registerHandler(new BannerItemHandler());
        registerHandler(new ImageItemHandler());
    }

    /**
     * Parsers are keyed by their own getType; a null parser is ignored, and a repeated type
     * replaces the earlier parser.
     */
    public static void registerParser(IComponentDataParser parser) {
        if (parser == null) {
            return;
        }
        parsers.put(parser.getType(), parser);
    }

    public static Pair<ArrayList<ComponentDataWrapper>, List<String>> parseComponents(JSONArray componentArray,
        String scene) {
        // Returns the parsed components together with the exception messages of failing elements.
        // Elements with no usable type or parser are dropped without an error entry.
        List<String> errors = new ArrayList<String>();
        ArrayList<ComponentDataWrapper> components = new ArrayList<ComponentDataWrapper>();
        if (componentArray == null) {
            // A null array gives two empty lists, not null.
            return new Pair<ArrayList<ComponentDataWrapper>, List<String>>(components, errors);
        }
        for (int i = 0; i < componentArray.length(); i++) {
            // Each element is caught on its own, so one bad element does not stop the rest.
            try {
                JSONObject jsonComponent = componentArray.getJSONObject(i);
                ComponentDataWrapper component = parseComponent(jsonComponent);
                if (component != null) {
                    component.setScene(scene);
                    components.add(component);
                }
            } catch (Exception e) {
                errors.add(e.getMessage());
                Logger.logErrorWithThrowable("ComponentEngine", "buildComponents error", e);
            }
        }
        return new Pair<ArrayList<ComponentDataWrapper>, List<String>>(components, errors);
    }

    private static ComponentDataWrapper parseComponent(JSONObject json) {
        if (json == null) {
            return null;
        }
        // A missing templateType counts as blank, and the element is dropped.
        String type = json.optString("templateType");
        if (StringUtil.isEmptyOrWhitespace(type)) {
            return null;
        }
        IComponentDataParser parser = parsers.get(type);
        // The parser receives the element re-serialized as a JSON string.
        return parser != null ? parser.parse(json.toString()) : null;
    }

    public static void registerHandler(IDynamicItemHandler handler) {
        // Keyed by handler.getType; a later handler for the same type replaces the earlier one.
        handlers.put(handler.getType(), handler);
    }

    public static IDynamicItemHandler getHandler(String type) {
        return handlers.get(type);
    }

    public static void registerProvider(String type, Class<? extends IComponentHolderProvider> provider) {
        providerClasses.put(type, provider);
    }

    public static void unregisterProvider(String type) {
        providerClasses.remove(type);
    }

    public static int getProviderCount() {
        return providerClasses.size();
    }

    public static IComponentHolderProvider createProvider(String type) {
        Class<? extends IComponentHolderProvider> clazz = providerClasses.get(type);
        IComponentHolderProvider provider = null;
        try {
            // Each call builds a fresh instance through the class's no-argument constructor;
            // reflection failures are logged and return null.
            provider = clazz != null ? clazz.newInstance() : null;
        } catch (Exception e) {
            Logger.logErrorWithThrowable("ComponentEngine", "newComponentHolder error", e);
        }
        return provider;
    }

    public static Class<? extends IComponentHolderProvider> getProviderClass(String type) {
        return providerClasses.get(type);
    }

    /**
     * Describes one kind of dynamic item view. getViewClass must name the runtime class of the
     * views that createView returns, because DynamicViewPool stores recycled views by their
     * getClass and looks them up by this value.
     */
    public interface IDynamicItemHandler<T extends View> {
        String getType();
        T createView(Context context);
        void bind(T view, DynamicItemData item, String url, int position, String scene);
        Class<T> getViewClass();
    }
}
