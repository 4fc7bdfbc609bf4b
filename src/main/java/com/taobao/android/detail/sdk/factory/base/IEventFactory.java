/*
 * Contract for turning a template action into an Event; implementations receive the page's node
 * data along with the action.
 */
package com.taobao.android.detail.sdk.factory.base;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

/**
 * 动作工厂：把模板里的动作变成事件；认不得的动作返回 null。
 */
public interface IEventFactory {

    Event createEvent(ActionModel actionModel, NodeBundle nodeBundle);
}
