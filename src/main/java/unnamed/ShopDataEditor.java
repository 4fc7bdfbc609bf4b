/*
 * Adds setters to ShopData for each field it reads, plus setContent for a content string.
 */
package unnamed;

public interface ShopDataEditor extends ShopData {
	void setCardType(int aCardType);

	void setId(String curid);

	void setContent(String content);


	void setIcon(String logoUrl);

	void setSignature(String sign);


	void setName(String name);


	void setShopId(String shopId);
}
