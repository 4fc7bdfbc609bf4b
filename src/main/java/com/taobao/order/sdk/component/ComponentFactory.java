/*
 * Builds the component subclass that matches a JSON object. It first switches on the "type"
 * string: label and checkBox data get basic components, and biz data is passed on to a second
 * switch on the "tag" string. Any type or tag that is missing or not recognised produces null
 * rather than an exception. Callers therefore have to handle a null result.
 */
package com.taobao.order.sdk.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.component.basic.CheckBoxComponent;
import com.taobao.order.sdk.component.basic.LabelComponent;
import com.taobao.order.sdk.component.biz.AddressComponent;
import com.taobao.order.sdk.component.biz.HolderComponent;
import com.taobao.order.sdk.component.biz.ItemComponent;
import com.taobao.order.sdk.component.biz.MemoComponent;
import com.taobao.order.sdk.component.biz.OrderInfoComponent;
import com.taobao.order.sdk.component.biz.OrderOpComponent;
import com.taobao.order.sdk.component.biz.OrderTimeOutComponent;
import com.taobao.order.sdk.component.biz.PageComponent;
import com.taobao.order.sdk.component.biz.PayComponent;
import com.taobao.order.sdk.component.biz.PayDetailComponent;
import com.taobao.order.sdk.component.biz.SellerComponent;
import com.taobao.order.sdk.component.biz.ServiceInfoComponent;
import com.taobao.order.sdk.component.biz.StatusComponent;
import com.taobao.order.sdk.component.biz.StepComponent;
import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.sdk.component.biz.TalkSellerComponent;

/**
 * 根据数据生成对应的组件对象
 */
public class ComponentFactory {

    public static Component make(JSONObject componentData) {
        Component component = null;

        if (componentData == null) {
            return null;
        }
        // Checking for null here makes missing type data return null, not fall through as UNKNOWN.
        String typeDesc = componentData.getString("type");
        if (typeDesc == null) {
            return null;
        }
        ComponentType componentType = ComponentType.getComponentTypeByDesc(typeDesc);
        // Type matching is exact, so "checkbox" in lowercase resolves to UNKNOWN and reaches the
        // default branch.
        switch (componentType) {
            case BIZ: {
                component = makeBizComponent(componentData);
            }
            break;

            //基础组件
            case LABEL: {
                component = new LabelComponent(componentData);
            }
            break;

            case CHECKBOX: {
                component = new CheckBoxComponent(componentData);
            }
            break;

            // UNKNOWN ends up here, leaving component null.
            default: {
                //不认识的组件类型
            }
            break;
        }

        return component;
    }

    /**
     * Only make calls this, for biz-type data. The tag string picks the concrete class through
     * ComponentTag.
     */
    private static Component makeBizComponent(JSONObject componentData) {
        Component component = null;

        if (componentData == null) {
            return null;
        }

        String tagDesc = componentData.getString("tag");
        if (tagDesc == null) {
            return null;
        }
        ComponentTag componentTag = ComponentTag.getComponentTagByDesc(tagDesc);
        // Each tag builds its own class, except ORDEROP and SUB_ORDER_OP, which share
        // OrderOpComponent.
        switch (componentTag) {
            case STORAGE: {
                component = new StorageComponent(componentData);
            }
            break;

            case ITEM: {
                component = new ItemComponent(componentData);
            }
            break;

            case SELLER: {
                component = new SellerComponent(componentData);
            }
            break;

            case PAGE: {
                component = new PageComponent(componentData);
            }
            break;

            case STATUS: {
                component = new StatusComponent(componentData);
            }
            break;

            case PAY: {
                component = new PayComponent(componentData);
            }
            break;

            case ORDEROP: {
                component = new OrderOpComponent(componentData);
            }
            break;

            case ADDRESS: {
                component = new AddressComponent(componentData);
            }
            break;

            case TALK_SELLER: {
                component = new TalkSellerComponent(componentData);
            }
            break;

            case ORDER_INFO: {
                component = new OrderInfoComponent(componentData);
            }
            break;

            case PAY_DETAIL: {
                component = new PayDetailComponent(componentData);
            }
            break;

            case MEMO: {
                component = new MemoComponent(componentData);
            }
            break;

            // A sub-order operation uses the same class as an order operation; only the tag stored
            // in its data differs.
            case SUB_ORDER_OP: {
                component = new OrderOpComponent(componentData);
            }
            break;

            case LOGISTICS_HOLDER: {
                component = new HolderComponent(componentData);
            }
            break;

            case SERVICE_INFO: {
                component = new ServiceInfoComponent(componentData);
            }
            break;

            case STEP: {
                component = new StepComponent(componentData);
            }
            break;
            case ORDER_TIMEOUT:{
                component = new OrderTimeOutComponent(componentData);
            }
            break;
            // RECOMMEND_HOLDER has no case of its own, so it lands here like UNKNOWN and the
            // result is null.
            default: {
                //不认识的组件标签
            }
            break;
        }

        return component;
    }
}
