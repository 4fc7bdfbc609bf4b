/*
 * Entity with one extra title accessor, getTitle2.
 */
package unnamed;

public interface NamedItem extends Entity
{
	String getTitle2();
}
