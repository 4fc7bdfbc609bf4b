/*
 * Factory contract that builds bottom bar cells from MeasuredComponent models.
 */
package unnamed;

public interface BottomBarComponentFactory extends ComponentFactory3<MeasuredComponent, BaseCell<? extends MeasuredComponent>> {
}
