/*
 * Turns a JSON node into the matching Component subclass through a two-step lookup. make reads the
 * "type" string and maps it to a ComponentType. Label and checkbox types are built directly, while
 * the biz type goes on to makeBizComponent, which reads the "tag" string, maps it through
 * ComponentTag and picks the business component for it. Every constructor receives the same raw
 * node, so each subclass parses its own fields. When no branch matches, the result stays null, and
 * callers must expect that.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.AddressComponent;
import com.taobao.order.component.biz.GalleryComponent;
import com.taobao.order.component.biz.ItemComponent;
import com.taobao.order.component.biz.LogisticsHolderComponent;
import com.taobao.order.component.biz.MemoComponent;
import com.taobao.order.component.biz.OrderInfoComponent;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.OrderTimeOutComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.PayComponent;
import com.taobao.order.component.biz.PayDetailComponent;
import com.taobao.order.component.biz.PayDetailComponentV2;
import com.taobao.order.component.biz.RecommendHolderComponent;
import com.taobao.order.component.biz.SellerComponent;
import com.taobao.order.component.biz.ServiceInfoComponent;
import com.taobao.order.component.biz.StatusComponent;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.component.biz.TemplateComponent;

public class ComponentFactory {

    /**
     * Returns null when data is null, when it has no "type" string, or when the type is none of
     * LABEL, CHECKBOX or BIZ.
     */
    public static Component make(JSONObject data) throws Exception {
        Component component = null;
        if (data != null) {
            String type = data.getString("type");
            if (type != null) {
                ComponentType componentType = ComponentType.getComponentTypeByDesc(type);
                switch (componentType) {
                    // 基础Component
                    case LABEL:
                        component = new LabelComponent(data);
                        break;
                    case CHECKBOX:
                        component = new CheckBoxComponent(data);
                        break;
                    // Only the biz type consults "tag"; for label and checkbox nodes the tag plays
                    // no part in choosing the class.
                    case BIZ:
                        component = makeBizComponent(data);
                        break;
                }
            }
        }
        return component;
    }


    private static Component makeBizComponent(JSONObject data) {
        Component component = null;
        if (data != null) {
            // A null tag returns null here; otherwise the tag string must match a ComponentTag
            // desc exactly, for example "orderop" or "paydetailV2".
            String tag = data.getString("tag");
            if (tag != null) {
                ComponentTag componentTag = ComponentTag.getComponentTagByDesc(tag);
                // Unrecognized tag strings become ComponentTag.UNKNOWN, and since UNKNOWN has no
                // case below, such nodes yield null.
                switch (componentTag) {
                    case STORAGE:
                        component = new StorageComponent(data);
                        break;
                    case SELLER:
                        component = new SellerComponent(data);
                        break;
                    case PAGE:
                        component = new PageComponent(data);
                        break;
                    case STATUS:
                        component = new StatusComponent(data);
                        break;
                    case ITEM:
                        component = new ItemComponent(data);
                        break;
                    case PAY:
                        component = new PayComponent(data);
                        break;
                    // ORDEROP here and SUB_ORDER_OP further down both build an OrderOpComponent;
                    // they differ only in the tag kept inside the node, which getTag still
                    // reports.
                    case ORDEROP:
                        component = new OrderOpComponent(data);
                        break;
                    case TALK_SELLER:
                        component = new TalkSellerComponent(data);
                        break;
                    case ORDER_INFO:
                        component = new OrderInfoComponent(data);
                        break;
                    // PAY_DETAIL and PAY_DETAIL_V2 are separate tags, "paydetail" and
                    // "paydetailV2", with separate classes, so the node's tag decides which class
                    // parses it.
                    case PAY_DETAIL:
                        component = new PayDetailComponent(data);
                        break;
                    case PAY_DETAIL_V2:
                        component = new PayDetailComponentV2(data);
                        break;
                    case MEMO:
                        component = new MemoComponent(data);
                        break;
                    case STEP:
                        component = new StepComponent(data);
                        break;
                    case ADDRESS:
                        component = new AddressComponent(data);
                        break;
                    case SUB_ORDER_OP:
                        component = new OrderOpComponent(data);
                        break;
                    case LOGISTICS_HOLDER:
                        component = new LogisticsHolderComponent(data);
                        break;
                    case RECOMMEND_HOLDER:
                        component = new RecommendHolderComponent(data);
                        break;
                    case SERVICE_INFO:
                        component = new ServiceInfoComponent(data);
                        break;
                    case GALLERY:
                        component = new GalleryComponent(data);
                        break;
                    case TEMPLATE:
                        component = new TemplateComponent(data);
                        break;
                    // A ComponentTag constant without a case in this switch produces null, so each
                    // new tag needs a case here as well.
                    case ORDER_TIMEOUT:
                        component = new OrderTimeOutComponent(data);
                        break;

                }
            }

        }
        return component;
    }

}
