/*
 * Turns a ServiceModel into the flat list of components the service screen renders: an optional
 * convenience block, then a header plus item components for each section, then a bottom tip.
 */
package com.taobao.cun.business.service.ui;

import com.taobao.cun.business.service.data.ServiceItem;
import com.taobao.cun.business.service.model.ServiceModel;
import com.taobao.cun.business.service.ui.component.AbstractComponent;
import com.taobao.cun.business.service.ui.component.BottomTipComponent;
import com.taobao.cun.business.service.ui.component.ConvenienceComponent;
import com.taobao.cun.business.service.ui.component.ServiceGroupComponent;
import com.taobao.cun.business.service.ui.component.ServiceItemComponent;

import java.util.ArrayList;
import java.util.Map;

public class ServiceComponentEngine {
    public static ArrayList<AbstractComponent> buildComponents(ServiceModel serviceModel) {

        ArrayList<AbstractComponent> components = new ArrayList<>();

        if (serviceModel.getConvenienceData() != null) {
            components.add(new ConvenienceComponent(serviceModel.getConvenienceData()));
        }

        for (Map.Entry<String, ArrayList<ServiceItem>> entry : serviceModel.serviceGroups.entrySet()) {
            components.add(new ServiceGroupComponent(entry.getKey()));
            for (ServiceItem item : entry.getValue()) {
                components.add(new ServiceItemComponent(item));
            }
            // Hides the inner separator under each section's last item; an empty section ends on
            // its header, which the instanceof check leaves alone.
            AbstractComponent lastComponent = components.get(components.size() - 1);
            if (lastComponent instanceof ServiceItemComponent) {
                ((ServiceItemComponent)lastComponent).showInsideSeparator = false;
            }
        }

        // Example: groups A:[a1,a2] and B:[b1] give A, a1, a2, B, b1, BottomTip (after the
        // convenience block if present), with a2 and b1 losing the inner separator and b1 gaining
        // the outer one; an empty list gets no tip.
        if (!components.isEmpty()) {
            AbstractComponent lastComponent = components.get(components.size() - 1);
            if (lastComponent instanceof ServiceItemComponent) {
                ((ServiceItemComponent)lastComponent).showOutsideSeparator = true;
            }

            components.add(new BottomTipComponent());
        }
        return components;
    }
}
