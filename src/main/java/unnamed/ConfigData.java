/*
 * Holds the parsed parts of one cart configuration as separate JSON sections, plus a rule list and
 * a rule map, with ComponentConfigManager reading the base, extra and host rule sections.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置数据
 */
public class ConfigData {
	
	private JSONObject settings;
	private JSONObject filterConfig;
	private JSONObject commonConfig;
	private JSONObject baseConfig;
	private JSONObject tradeConfig;
	/**
	 * Null until setRuleList is called.
	 */
	private List<Component3> ruleList;
	/**
	 * Created empty and never replaced, so callers fill it through getRuleMap; setRuleList leaves
	 * it untouched.
	 */
	private Map<String, Component3> ruleMap = new HashMap<String, Component3>();
	private JSONObject extraConfig;
	private JSONObject hostRules;
	
	public JSONObject getHostRules() {
		return hostRules;
	}
	public void setHostRules(JSONObject hostRules) {
		this.hostRules = hostRules;
	}
	public JSONObject getExtraConfig() {
		return extraConfig;
	}
	public void setExtraConfig(JSONObject extraConfig) {
		this.extraConfig = extraConfig;
	}
	public JSONObject getBaseConfig() {
		return baseConfig;
	}
	public void setBaseConfig(JSONObject baseConfig) {
		this.baseConfig = baseConfig;
	}
	public void setFilterConfig(JSONObject filterConfig) {
		this.filterConfig = filterConfig;
	}
	public JSONObject getCommonConfig() {
		return commonConfig;
	}
	public void setCommonConfig(JSONObject commonConfig) {
		this.commonConfig = commonConfig;
	}
	public JSONObject getSettings() {
		return settings;
	}
	public void setSettings(JSONObject settings) {
		this.settings = settings;
	}
	public Map<String, Component3> getRuleMap() {
		return ruleMap;
	}
	public List<Component3> getRuleList() {
		return ruleList;
	}
	public void setRuleList(List<Component3> ruleList) {
		this.ruleList = ruleList;
	}
	public JSONObject getTradeConfig() {
		return tradeConfig;
	}
	public void setTradeConfig(JSONObject tradeConfig) {
		this.tradeConfig = tradeConfig;
	}
	
}
