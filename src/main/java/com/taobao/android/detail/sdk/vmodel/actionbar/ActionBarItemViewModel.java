/*
 * Builds a navigation bar item from its template component: position, text and size ratio come
 * from the model object, and each template action becomes an event through the shared event
 * factory, kept for when the item is tapped.
 */
package com.taobao.android.detail.sdk.vmodel.actionbar;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

/**
 * 导航栏上的一项：位置（left、center、right、custom）、字（图标字）和字高占导航栏高的比例，来自模板的 model。
 */
public class ActionBarItemViewModel extends WidgetViewModel {
    public String position;
    public String text;
    public double sizeRatio;
    /** the events of the template's actions, posted (and so tracked) when the item is tapped */
    public ArrayList<Event> trackParams = new ArrayList<>();

    public ActionBarItemViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);
        JSONObject model = componentModel == null ? null : componentModel.model;
        if (model != null) {
            position = model.getString("position");
            text = model.getString("text");
            // getFloatValue yields 0 when sizeRatio is missing, and the float is widened to
            // double.
            sizeRatio = model.getFloatValue("sizeRatio");
        }
        if (componentModel != null && componentModel.actions != null) {
            for (ActionModel action : componentModel.actions) {
                // Actions the factory turns into null are dropped, so trackParams can be shorter
                // than the action list.
                Event event = EventFactoryManager.getInstance().createEvent(action, nodeBundle);
                if (event != null) {
                    trackParams.add(event);
                }
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 20004;
    }

    /**
     * The item takes no share of the bar: the ratio is always 0.
     */
    @Override
    public double getRatio() {
        return 0;
    }
}
