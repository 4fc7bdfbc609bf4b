package unnamed;

/**
 * 详情页组件工厂
 */
public interface ItemComponentFactory extends ComponentFactory3<BaseComponentModel, BaseCell<? extends BaseComponentModel>> {
}
