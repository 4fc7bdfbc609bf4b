/*
 * Component factory interface whose created models are typed as MeasuredComponent.
 */
package unnamed;

public interface MeasuredComponentFactory extends ComponentFactory<MeasuredComponent>{
}
