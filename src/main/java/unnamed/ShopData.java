/*
 * Read-only shop card fields: two ids, icon, name, signature and card type.
 */
package unnamed;

public interface ShopData extends Entity {
	String getId2();

	String getIcon();

	String getName3();

	String getShopId();

	int getCardType();

	String getSignature();
}
