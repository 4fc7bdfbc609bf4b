/*
 * Factory contract that builds info cells from ActionBlock models.
 */
package unnamed;

public interface InfoComponentFactory extends ComponentFactory3<ActionBlock, BaseCell<? extends ActionBlock>> {
}
