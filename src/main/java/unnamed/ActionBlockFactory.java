/*
 * Component factory interface whose created models are typed as ActionBlock.
 */
package unnamed;

public interface ActionBlockFactory extends ComponentFactory<ActionBlock>{
}
