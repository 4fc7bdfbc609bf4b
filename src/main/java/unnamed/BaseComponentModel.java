/*
 * Base for template-driven component models that bind a ComponentModel against a DetailModel
 * context, which supplies the item's bizId and the JSON used to resolve expressions. The
 * two-argument constructor runs a fixed pipeline: build child sections through the component
 * factory, resolve the model's data entries, resolve action params and create event sources, then
 * render the style string. The data, action and style steps rewrite the shared ComponentModel in
 * place. Subclass constructor bodies run after this pipeline, so they read already-resolved
 * values. Subclasses supply getType and may narrow isValid.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

/**
 * <p>基础Component Model</p>
 */
public abstract class BaseComponentModel {

    /**
     * 上下文信息
     */
    protected DetailModel context;
    /**
     * 业务ID
     */
    public String bizId;

    /**
     * Event sources created from the model's actions, one per action in list order; stays empty
     * when there are no actions or no context.
     */
    public List<EventSource> actions = new ArrayList<EventSource>();
    public ComponentModel model;
    public List<MeasuredComponent> children;

    public BaseComponentModel(ComponentModel model) {
        this.model = model;
        this.children = new ArrayList<MeasuredComponent>();
    }

    /**
     * <p>解析ComponentModel</p>
     */
    public BaseComponentModel(ComponentModel component, DetailModel context) {
        // Chained first so children is a non-null empty list even when the early returns below
        // skip all binding and leave context and bizId null.
        this(component);
        if (component == null) {
            return;
        }

        if (context == null) {
            return;
        }

        this.context = context;
        bizId = context.item.bizId;

        bindChildren();
        bindData();
        bindActions();

        processUrls();
    }

    /**
     * Only rewrites model.style, rendering it as a template against context.json; it relies on
     * context being set, which the constructor guarantees before calling it.
     */
    protected void processUrls() {
        Exist.mark(Exist.check() ? 1 : 0);
        // 解析Style
        if (model != null && !TextUtils.isEmpty(model.style)) {

            // 模版引擎替换style字段
            model.style = TemplateEngine.render(
                    context.json,
                    model.style
            ).toString();
        }
    }

    protected void bindActions() {
        Exist.mark(Exist.check() ? 1 : 0);

        if (model == null) {
            return;
        }

        List<ActionModel> actionModels = model.actions;
        if (actionModels == null || actionModels.isEmpty()) {
            return;
        }

        for (ActionModel action : actionModels) {
            JSONObject params = action.paramsJson;

            // 解析Params
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    Object value = entry.getValue();

                    // Replaces each value in place, so action.paramsJson already holds resolved
                    // values when the factory builds the event source from that action.
                    entry.setValue(JsonResolver.resolveValues(context.json, value));
                }
            }

            EventSource buyEvent = ActionFactoryManager.getInstance().createAction(action, context);
            actions.add(buyEvent);
        }
    }

    /**
     * <p>表达式解析data字段</p>
     */
    private void bindData() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (model == null || model.model == null || model.model.isEmpty()) {
            return;
        }

        // 解析Data
        JSONObject data = model.model;
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();

            entry.setValue(JsonResolver.resolveValues(context.json, value));
        }
    }

    protected void bindChildren() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (model == null) {
            return;
        }

        List<ComponentModel> childrenModels = model.children;
        if (childrenModels == null) {
            return;
        }

        for (ComponentModel component : childrenModels) {
            MeasuredComponent measuredComponent = ComponentFactoryManager.getInstance().createSection(
                    component,
                    context
            );
            // Sections the factory cannot build come back null and are skipped, so children may be
            // shorter than model.children.
            if (measuredComponent != null) {
                children.add(measuredComponent);
            }
        }
    }

    /**
     * <p>是否有效,默认true,子类可以重写处理</p>
     */
    public boolean isValid() {
        Exist.mark(Exist.check() ? 1 : 0);
        return true;
    }

    public abstract int getType();

}
