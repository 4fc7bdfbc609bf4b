/*
 * Entity subtype that adds no members of its own.
 */
package unnamed;

public interface MarkerEntity extends Entity
{
   
}
