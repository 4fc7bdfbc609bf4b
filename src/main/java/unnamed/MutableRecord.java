/*
 * Adds setters to ItemList for a record's items, content, prices, counts, status, level, code,
 * rank, total and description.
 */
package unnamed;

import java.util.List;

public interface MutableRecord extends ItemList
{


	void setItems(List<ListItem> items);

	void setPrice(double price);

	void setContent(String content);

	void setDiscount(double discount);

	void setCount(int count);

	void setStatus(int status);

	void setLevel(int level);

	void setCode(String code);

	void setRank(int rank);

	void setTotal(int total);

	void setDescription(String description);
}
