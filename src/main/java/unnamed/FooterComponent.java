/*
 * A marker type with no state. getBodyDatas keeps it, and mergeComponents moves it after the item
 * rows.
 */
package unnamed;

public class FooterComponent extends Component3
{
}
