/*
 * Component factory interface whose created models are typed as BaseComponentModel.
 */
package unnamed;

public interface BaseComponentFactory extends ComponentFactory<BaseComponentModel>{
}
