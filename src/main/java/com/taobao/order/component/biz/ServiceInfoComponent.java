/*
 * Reads value-added service entries, each an id and a name, from the component's "fields" JSON.
 * They are bound once into ServiceInfoField as two lists, main and mainExt.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;

import java.util.List;

/**
 *         增值服务信息 serviceInfo
 *         
 */
public class ServiceInfoComponent extends Component {
    
    public static class ServiceInfoField {
        public List<ServiceItem> main;
        public List<ServiceItem> mainExt;
    }
    
    public static class ServiceItem {
        public String id;
        public String name;
    }
    
    private ServiceInfoField serviceInfoField;
    
    public ServiceInfoComponent() {
    }
    
    public ServiceInfoComponent(JSONObject data) {
        super(data);
    }
    
    /**
     * A null conversion result is not cached, so each call retries it until a binding succeeds.
     */
    public ServiceInfoField getServiceInfoField() {
        if (serviceInfoField == null) {
            serviceInfoField = data.getObject("fields", ServiceInfoField.class);
        }
        return serviceInfoField;
    }
    
    public List<ServiceItem> getMainService() {
        return getServiceInfoField() == null ? null : serviceInfoField.main;
    }
    
    /**
     * Returns the mainExt list, or null when nothing is bound.
     */
    public List<ServiceItem> getMainExtService() {
        return getServiceInfoField() == null || serviceInfoField == null ? null : serviceInfoField.mainExt;
    }
}
