/*
 * Maps a ComponentVO to a DescModel subclass, chosen by the numeric id that
 * ComponentTypes.getComponentId returns for the component's key. The component is passed unchanged
 * to the chosen model's constructor, which does the field parsing. The builder keeps no state, so
 * one instance can be reused for any number of components.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;

/**
 * default builder.
 *
 */
public class ComponentBuilder {

    /**
     * create module data.
     *
     * @param component view model.
     * @return created model obj.
     */
    public DescModel createComponent(ComponentVO component) {
        // Stays null unless a case below matches, so callers must handle null.
        DescModel data = null;
        // A null component or an empty key skips the lookup entirely and returns null.
        if (component != null) {
            String key = component.key;
            if (!TextUtils.isEmpty(key)) {
                // Ids run 30020 and 35001 to 35021; e.g. a key resolving to 35005 yields a
                // TableDescModel, and 35018 a PackingListData. Adding a component type means
                // adding both its id in ComponentTypes and a case here.
                switch (ComponentTypes.getComponentId(key)) {
                    case 30020:
                        data = new ImageDescModel(component);
                        break;

                    case 35001:
                        data = new TextDescModel(component);
                        break;

                    case 35002:
                        data = new GroupDescModel(component);
                        break;

                    case 35003:
                        data = new ColumnsDescModel(component);
                        break;

                    case 35004:
                        data = new ExpandableDescModel(component);
                        break;

                    case 35005:
                        data = new TableDescModel(component);
                        break;

                    case 35006:
                        data = new ListDescModel(component);
                        break;

                    case 35007:
                        data = new ThirdsDescModel(component);
                        break;

                    case 35008:
                        data = new AudioDescModel(component);
                        break;

                    case 35009:
                        data = new VideoDescModel(component);
                        break;

                    case 35010:
                        data = new HeaderViewModel(component);
                        break;

                    case 35011:
                        data = new PriceViewModel(component);
                        break;

                    case 35012:
                        data = new FooterViewModel(component);
                        break;

                    case 35013:
                        data = new PositionViewModel(component);
                        break;

                    case 35014:
                        data = new ScoreViewModel(component);
                        break;

                    case 35015:
                        data = new TagViewModel(component);
                        break;

                    case 35016:
                        data = new IconTitleViewModel(component);
                        break;

                    case 35017:
                        data = new ProductInfoListViewModel(component);
                        break;

                    case 35018:
                        data = new PackingListData(component);
                        break;

                    case 35019:
                        data = new SizeChartViewModel(component);
                        break;

                    case 35020:
                        data = new ButtonViewModel(component);
                        break;

                    case 35021:
                        data = new TitleViewModel(component);
                        break;

                    // An id with no case here, including one the lookup reports for an unknown
                    // key, leaves data null.
                    default:
                        break;
                }
            }
        }

        return data;
    }

}
