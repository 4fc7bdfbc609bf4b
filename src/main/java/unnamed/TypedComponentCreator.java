/*
 * Builds MeasuredComponent data for template components whose key maps, through
 * ComponentTypes.getComponentId, to one of the ids in its switch, and returns null otherwise.
 * ComponentFactoryManager registers it without a filter, so ComponentDataChecker never gates it.
 * Its results are what createSection casts to MeasuredComponent.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TypedComponentCreator implements ButtonFactoryProvider {


    /**
     * Meets the factory interface by delegating. The narrower MeasuredComponent result is returned
     * as a ComponentBase.
     */
    @Override
    public ComponentBase createModel(ComponentModel componentModel, DetailModel dinamicModel) {
        return createTypedComponent(componentModel, dinamicModel);
    }


    public MeasuredComponent createTypedComponent(ComponentModel componentModel, DetailModel dinamicModel) {
        // A null component or an empty key returns null before the id lookup.
        if (componentModel == null)
            return null;
        String key = componentModel.key;
        if (TextUtils.isEmpty(key))
            return null;
        MeasuredComponent measuredComponentData = null;
        // There is no default case. An id outside this list, such as 30001, which ComponentCreator
        // handles, leaves the result null.
        switch (ComponentTypes.getComponentId(key)) {
            case 10001:
                measuredComponentData = new Component10001(componentModel, dinamicModel);
                break;
            case 20003:
                measuredComponentData = new Component20003(componentModel, dinamicModel);
                break;
            case 20004:
                measuredComponentData = new Component20004(componentModel, dinamicModel);
                // The 20006 label shares this line with the preceding break, so case 20004 still
                // ends here and does not fall through.
                break; case 20006:
                measuredComponentData = new Component20006(componentModel, dinamicModel);
                break;
            case 20007:
                measuredComponentData = new Component20007(componentModel, dinamicModel);
                break;
            case 20008:
                measuredComponentData = new Component20008(componentModel, dinamicModel);
                break;
            case 20012:
                measuredComponentData = new Component20012(componentModel, dinamicModel);
                break;
            case 20013:
                measuredComponentData = new Component20013(componentModel, dinamicModel);
                break;
            case 20014:
                measuredComponentData = new BottomBarData(componentModel, dinamicModel);
                break;
            case 20015:
                measuredComponentData = new Component20015(componentModel, dinamicModel);
                break;
            case 20016:
                measuredComponentData = new Component20016(componentModel, dinamicModel);
                break;
            case 20017:
                measuredComponentData = new Component20017(componentModel, dinamicModel);
                break;
            case 20018:
                measuredComponentData = new Component20018(componentModel, dinamicModel);
                break;

            // 48001 is the only id here outside the 1xxxx and 2xxxx ranges.
            case 48001:
                measuredComponentData = new ShopItemNode(componentModel, dinamicModel);
                break;

        }
        // A null result tells ComponentFactoryManager.createFromList to move on to the next
        // factory in the list.
        return measuredComponentData;
    }
}
