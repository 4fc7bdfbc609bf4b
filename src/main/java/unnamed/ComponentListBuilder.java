/*
 * Flattens the grouped services into the rows that ServiceAdapter shows. For each group, in map
 * order, it adds a GroupComponent header and then one ServiceComponent2 per item.
 */
package unnamed;

import com.taobao.cun.business.service.ui.component.AbstractComponent;

import java.util.ArrayList;
import java.util.Map;

public class ComponentListBuilder {
    public static ArrayList<AbstractComponent> buildComponents(ServiceRepository repository) {
        ArrayList<AbstractComponent> components = new ArrayList<AbstractComponent>();

        for (Map.Entry<String, ArrayList<ServiceItem>> entry : repository.services.entrySet()) {
            components.add(new GroupComponent(entry.getKey()));

            for (ServiceItem item : entry.getValue()) {
                components.add(new ServiceComponent2(item));
            }

            // The last row of each group drops its inside separator. If the group's list is empty,
            // that last row is the header, which is left as it is.
            AbstractComponent component = components.get(components.size() - 1);
            if (component instanceof ServiceComponent2) {
                ((ServiceComponent2) component).showInsideSeparator = false;
            }
        }

        // Only the last row of the whole list shows the outside separator. For example, groups
        // A[a1,a2] and B[b1] give A, a1, a2, B, b1: a2 and b1 lack inside separators, and b1 also
        // shows the outside one.
        if (!components.isEmpty()) {
            AbstractComponent component = components.get(components.size() - 1);
            if (component instanceof ServiceComponent2) {
                ((ServiceComponent2) component).showOutsideSeparator = true;
            }
        }

        return components;
    }
}
