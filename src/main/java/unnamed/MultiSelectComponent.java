/*
 * Holds a multi-select whose options are split into groups parsed from the groups field. The
 * chosen option ids are kept in selectedIds, and the quark is kept as the sum of their prices,
 * formatted to two decimals. toggleOption only computes a candidate id list without storing it.
 * setSelectedIds checks that list against the group rules, which allow at most one id per group
 * and require at least one id in each required group, and only then commits it through
 * commitSelection. commitSelection checks the price with isValidQuark, records a SelectionUndo
 * under REQUEST linkage and notifies. validate applies the required-group rule to the stored
 * selection.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉多选控件的逻辑
 */
public class MultiSelectComponent extends ComponentBase {
	/**
	 * Parsed from the groups field in the constructor and on reload; computeTotal, findOption and
	 * the group-rule checks all read it.
	 */
	private List<OptionGroup> groups;

	public MultiSelectComponent(JSONObject fields, ComponentContext context) {
		super(fields, context);
		groups = parseGroups(this.fields.getJSONArray("groups"));
	}

	public String getTitle() {
		return fields.getString("title");
	}

	public List<OptionGroup> getGroups() {
		return groups;
	}

	public List<String> getSelectedIds() {
		// Returns null, not an empty list, when selectedIds is absent. Each element is cast to
		// String, so a non-string element raises ClassCastException.
		List<?> array = fields.getJSONArray("selectedIds");
		List<String> ids = null;
		if (array != null) {
			ids = new ArrayList<String>(array.size());
			for (Object object : array) {
				ids.add((String) object);
			}
		}
		return ids;
	}

	public SelectOption findOption(String optionId) {
		// Null or empty ids return null without searching; otherwise groups are searched in order
		// and the first option with that id is returned.
		if (optionId != null && !optionId.isEmpty()) {
			for (OptionGroup group : getGroups()) {
				for (SelectOption option : group.getOptions()) {
					if (option.getOptionId().equals(optionId)) {
						return option;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void reload(JSONObject jsonStructure) {
		super.reload(jsonStructure);
		// Parse failures are swallowed so the previously parsed groups stay in use, including when
		// groups is absent and parseGroups throws.
		try {
			groups = parseGroups(fields.getJSONArray("groups"));
		} catch (Throwable t) {
		}
		// The quark is recomputed from the stored selection after every reload, even when parsing
		// the groups failed.
		String quark = computeTotal(getSelectedIdsOrEmpty());
		setQuark(quark);
	}

	/**
	 * 当前选中的文本
	 */
	public String getSelectedNames() {
		List<?> array = fields.getJSONArray("selectedIds");
		String result = "";
		if (array != null && !array.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0, count = array.size(); i < count; ++i) {
				String selectedId = (String) array.get(i);
				SelectOption option = findOption(selectedId);
				if (option != null) {
					// Names are joined with a full-width comma, and ids with no matching option
					// are skipped: ids naming "Red" and "Blue" plus one unknown id give
					// "Red，Blue".
					sb.append(sb.length() < 1 ? "" : "，").append(option.getName());
				}
			}
			result = sb.toString();
		}
		return result;
	}

	/**
	 * 当前状态切换optionId, 可用于编辑态反选
	 * 
	 * @param ids
	 *            当前状态, 如果为空就按照当前selectedIds处理
	 */
	public List<String> toggleOption(String optionId, List<String> ids) {
		// With null ids the stored selection is used. The result is only returned and never
		// written to the fields, so callers pass it to setSelectedIds to apply it.
		if (ids == null) {
			ids = getSelectedIdsOrEmpty();
		}
		if (optionId != null) {
			ids = toggleOptionIn(optionId, ids);
		}
		return ids;
	}

	/**
	 * 设置选择某些id
	 */
	public void setSelectedIds(List<String> ids) {
		// Nothing happens when ids is null or equals the stored list. When no list is stored, the
		// rule checks always run.
		if (ids == null || isSameAsSelected(ids)) {
			return;
		}
		int count = ids.size();
		// Any two ids from one group reject the whole list, for example "red" and "blue" from the
		// same colour group. The check is pairwise, so its cost grows with the square of the list
		// size.
		for (int i = 0; i < count; ++i) {
			for (int j = i + 1; j < count; ++j) {
				if (areInSameGroup(ids.get(i), ids.get(j))) {
					// 有同组规则, 不能设置
					return;
				}
			}
		}
		// Each required group must contribute at least one id; otherwise the list is dropped
		// without any signal to the caller.
		for (OptionGroup group : getGroups()) {
			if (group.isRequired()) {
				boolean matched = false;
				for (SelectOption option : group.getOptions()) {
					if (ids.contains(option.getOptionId())) {
						matched = true;
						break;
					}
				}
				if (!matched) {
					// 缺失必选规则, 不能设置
					return;
				}
			}
		}
		// A copy is committed so later changes to the caller's list don't alter the stored
		// selection.
		commitSelection(new ArrayList<String>(ids));
	}

	@Override
	public ValidationResult validate() {
		ValidationResult result = new ValidationResult();
		boolean hasRequired = false;
		// Validation passes when there is no required group. Otherwise it fails at the first
		// required group with none of its option ids selected, and the message puts a prompt to
		// choose in front of the title.
		for (OptionGroup group : groups) {
			if (group.isRequired()) {
				hasRequired = true;
				break;
			}
		}
		// 没有必选项就直接返回
		if (!hasRequired) {
			return result;
		}

		List<String> ids = getSelectedIdsOrEmpty();
		boolean passed = true;
		for (OptionGroup group : groups) {
			if (group.isRequired()) {
				boolean matched = false;
				for (SelectOption option : group.getOptions()) {
					if (ids.contains(option.getOptionId())) {
						matched = true;
						break;
					}
				}
				if (!matched) {
					passed = false;
					break;
				}
			}
		}
		if (!passed) {
			result.setValid(false);
			result.setMessage("请选择" + getTitle());
		}
		return result;
	}

	// ---private---

	/**
	 * getSelectedIds, or a new empty list when "selectedIds" is absent.
	 */
	private List<String> getSelectedIdsOrEmpty() {
		List<String> ids = getSelectedIds();
		return ids == null ? new ArrayList<String>() : ids;
	}

	private List<OptionGroup> parseGroups(JSONArray array) {
		if (array == null) {
			// A missing groups array aborts construction, while reload catches the exception.
			throw new IllegalStateException();
		}
		List<OptionGroup> groups = new ArrayList<OptionGroup>(array.size());
		// Each element must be a JSON object, and OptionGroup in turn rejects a group without
		// options.
		for (Object object : array) {
			groups.add(new OptionGroup((JSONObject) object));
		}
		return groups;
	}

	private void commitSelection(List<String> ids) {
		ComponentStore store = engine.getComponentStore();
		String quark = computeTotal(ids);
		// When the price is rejected, nothing changes and no notification is sent.
		if (isValidQuark(this, quark)) {
			if (getLinkageType() == LinkageType.REQUEST) {
				// The undo snapshot holds the previous quark and the previous selectedIds array,
				// read before the fields are overwritten.
				String oldQuark = getQuark();
				JSONArray oldIds = fields.getJSONArray("selectedIds");
				store.addUndo(new SelectionUndo(this, oldQuark, oldIds));
			}
			fields.put("selectedIds", ids);
			setQuark(quark);
			engine.markChanged(this);

			postSetNotification();
			notifyLinkageDelegate();
		}
	}

	/**
	 * Sums prices over every option in every group that matches any id, so an id repeated in the
	 * list counts twice, and prices that fail to parse add nothing. Example: prices "10" and "2.5"
	 * give "12.50", and an empty list gives "0.00".
	 */
	private String computeTotal(List<String> ids) {
		double sum = 0;
		for (OptionGroup group : groups) {
			for (SelectOption option : group.getOptions()) {
				for (String id : ids) {
					if (option.getOptionId().equals(id)) {
						try {
							sum += Double.valueOf(option.getPrice());
						} catch (Throwable t) {
						}
					}
				}
			}
		}
		return String.format("%.2f", sum);
	}

	/**
	 * 设置选择某个item, 可用于编辑态反选
	 * 
	 * @param ids
	 *            当前状态
	 */
	private List<String> toggleOptionIn(String optionId, List<String> ids) {
		if (optionId == null) {
			return null;
		}
		if (ids == null) {
			ids = new ArrayList<String>();
		}

		// The loop records whether optionId is already selected and keeps scanning after a match.
		boolean isCurrentSelected = false;
		for (String selectedId : ids) {
			if (optionId.equals(selectedId)) {
				isCurrentSelected = true;
			}
		}
		// A selected option in a required group can't be unselected, so the input list is returned
		// unchanged.
		if (isCurrentSelected && isInRequiredGroup(optionId)) {
			// 当前是选中状态
			// 当前属于必选组
			// 则阻止反选该项
			return ids;
		}

		// Drops every id that shares a group with optionId, including optionId itself when it
		// belongs to a group, then re-adds optionId only if it was not selected. Toggling "blue"
		// over ["red"] in one colour group gives ["blue"], and toggling an already selected "blue"
		// gives [].
		List<String> newIds = new ArrayList<String>(ids.size() + 1);
		for (String selectedId : ids) {
			if (!areInSameGroup(selectedId, optionId)) {
				newIds.add(selectedId);
			}
		}

		if (!isCurrentSelected) {
			newIds.add(optionId);
		}
		return newIds;
	}

	private boolean isInRequiredGroup(String optionId) {
		for (OptionGroup oneGroup : groups) {
			if (!oneGroup.isRequired()) {
				continue;
			}
			for (SelectOption oneOption : oneGroup.getOptions()) {
				if (oneOption.getOptionId().equals(optionId)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True when some group contains both ids. An id in no group matches nothing, and an id
	 * compared with itself is true when it belongs to a group.
	 */
	private boolean areInSameGroup(String optionId1, String optionId2) {
		for (OptionGroup group : groups) {
			boolean inGroup = false;
			for (SelectOption option : group.getOptions()) {
				if (option.getOptionId().equals(optionId1)) {
					// 1在组内
					inGroup = true;
					break;
				}
			}
			if (!inGroup) {
				continue;
			}
			for (SelectOption option : group.getOptions()) {
				if (option.getOptionId().equals(optionId2)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Uses List.equals, so order matters: ["a","b"] and ["b","a"] differ and lead to a fresh
	 * commit.
	 */
	private boolean isSameAsSelected(List<String> ids) {
		List<String> selectedIds = getSelectedIds();
		return selectedIds != null && selectedIds.equals(ids);
	}
}
