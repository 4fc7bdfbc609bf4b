/*
 * Result holder with a success flag, a list of template names and an int version.
 */
package unnamed;

import java.util.List;

/**
 *
 * 模板列表结果
 *
 */
public class TemplateListResult {	

	public boolean success;
	/**
	 * 模板名列表
	 */
	public List<String> templateNames;
	/**
	 * 版本
	 */
	public int version;

}
