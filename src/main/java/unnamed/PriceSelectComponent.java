/*
 * Concrete single-select that uses plain SelectOption values and prices each id by the option's
 * value field.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * 价格下拉组件
 */
public class PriceSelectComponent extends SingleSelectComponent<SelectOption> {
	public PriceSelectComponent(JSONObject jsonStructure,
			ComponentContext context) {
		super(jsonStructure, context);
	}

	protected SelectOption createOption(JSONObject json) {
		return new SelectOption(json);
	}

	@Override
	protected SelectOption parseOption(JSONObject json) {
		return createOption(json);
	}

	@Override
	protected String getOptionId(SelectOption option) {
		return option.getOptionId();
	}

	/**
	 * Falls back to "0.00" when no option has the id, including a null or empty id, or when the
	 * option's price is null or empty. Otherwise the price string is returned as it is, without
	 * parsing.
	 */
	@Override
	protected String getPriceOf(String id) {
		SelectOption option = findOptionById(id);
		String price = "0.00";
		if (option == null) {
		} else {
			String value = option.getPrice();
			if (value == null || value.isEmpty()) {
			} else {
				price = value;
			}
		}
		return price;
	}
}
