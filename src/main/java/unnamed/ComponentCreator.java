/*
 * Builds the ComponentBase for one template component. It maps the component's key to a numeric id
 * through ComponentTypes.getComponentId, then constructs the class for that id from the component
 * and the detail data. ComponentFactoryManager registers it with a ComponentDataChecker filter, so
 * when it is reached through the manager, the ids that checker lists are built only if the detail
 * data has the matching content. It returns null for anything it cannot build, which lets the
 * manager go on to the next factory.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class ComponentCreator implements ComponentFactoryProvider {
    @Override
    public ComponentBase createModel(ComponentModel componentModel, DetailModel dinamicModel) {
        // A null component and an empty or null key both end in null here, so getComponentId only
        // ever sees a non-empty key.
        if (componentModel == null)
            return null;
        String key = componentModel.key;
        if (TextUtils.isEmpty(key))
            return null;
        ComponentBase componentData = null;
        // The case labels are not in numeric order (30014 comes before 30013, and 46001 before
        // 40002). Order does not matter here because every case ends in break. There is no
        // default, so an id not listed, for example 30006, leaves componentData null.
        switch (ComponentTypes.getComponentId(key)) {
            case 20001:
                componentData = new ActionBarConfig(componentModel, dinamicModel);
                break;
            case 30001:
                componentData = new Component30001(componentModel, dinamicModel);
                break;
            case 30002:
                componentData = new ItemInfoComponent(componentModel, dinamicModel);
                break;
            case 30003:
                componentData = new Component30003(componentModel, dinamicModel);
                break;
            case 30004:
                componentData = new Component30004(componentModel, dinamicModel);
                break;
            case 30005:
                componentData = new Component30005(componentModel, dinamicModel);
                break;
            case 30007:
                componentData = new Component30007(componentModel, dinamicModel);
                break;
            case 30008:
                // When called through ComponentFactoryManager, a key whose id is 30008 only gets
                // here if ComponentDataChecker found a non-null, non-empty rights.rightsList in
                // the detail data. Otherwise this factory is skipped before createModel runs.
                componentData = new RightsComponentNode(componentModel, dinamicModel);
                break;
            case 30011:
                componentData = new Component30011(componentModel, dinamicModel);
                break;
            case 30012:
                componentData = new Component30012(componentModel, dinamicModel);
                break;
            case 30014:
                componentData = new RateTagsNode(componentModel, dinamicModel);
                break;
            case 30013:
                componentData = new RateHeaderNode(componentModel, dinamicModel);
                break;
            case 30015:
                componentData = new RateComponentNode(componentModel, dinamicModel);
                break;
            case 30017:
                componentData = new ShopHeaderNode(componentModel, dinamicModel);
                break;
            case 30018:
                componentData = new Component30018(componentModel, dinamicModel);
                break;
            case 30020:
                componentData = new DividerComponentModel(componentModel, dinamicModel);
                break;
            case 30029:
                componentData = new Component30029(componentModel, dinamicModel);
                break;
            case 30031:
                componentData = new Component30031(componentModel, dinamicModel);
                break;
            case 30030:
                componentData = new ComboQueryHolder(componentModel, dinamicModel);
                break;
            case 34002:
                componentData = new UrlComponentModel(componentModel, dinamicModel);
                break;
            case 46001:
                componentData = new Component46001(componentModel, dinamicModel);
                break;
            case 40002:
                componentData = new PriceComponentModel(componentModel, dinamicModel);
                break;
            case 47001:
                componentData = new CardComponentModel(componentModel, dinamicModel);
                break;
            case 41002:
                componentData = new HotActivityModel(componentModel, dinamicModel);
                break;
            case 41001:
                componentData = new Component41001(componentModel, dinamicModel);
                break;
            case 41003:
                componentData = new FlashActivityModel(componentModel, dinamicModel);
                break;
            case 30027:
                componentData = new PicComponentModel(componentModel, dinamicModel);
                break;

        }
        // Null here means the id matched no case. The detail data is passed to every constructor
        // as given, even if it is null.
        return componentData;
    }


}
