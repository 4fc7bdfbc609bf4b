/*
 * Marker interface joining ItemBase and Entity with no members of its own.
 */
package unnamed;

public interface PubShareMsg extends ItemBase, Entity {

}
