/*
 * Keeps one process-wide manager holding the cart configuration, the page index and the session
 * store, and answers rule questions about the cart from them. initConfig creates one ConfigData
 * and hands that same object to the page index and the session store. reset clears all three
 * references again, so the config-driven getters fall back to their defaults until the next
 * initConfig. Most checks read the visible items of the page index together with the base, extra
 * or host rule JSON, returning a default whenever a level of that data is missing.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.ComponentTag;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 配置管理器，管理存储几种配置
 */
public class ComponentConfigManager {

	/**
	 * Volatile so the double-checked lock in getInstance never hands out a reference to a
	 * half-built manager.
	 */
	private volatile static ComponentConfigManager instance;

	// 配置对象
	private ConfigData config;

	// 页面数据
	private OrderIndex pageData;
	
	// 业务数据
	private SessionDataStore sessionData;

	/**
	 * Receives this manager as its target; being a field initializer, it runs before the
	 * constructor body assigns the page and session stores.
	 */
	private final CartParser parser = new CartParser(this);

	private ComponentConfigManager() {
		pageData = new OrderIndex();
		sessionData = new SessionDataStore();
	}

	public static ComponentConfigManager getInstance() {
		// The outer check skips locking once the instance exists; the inner one, under the class
		// lock, stops two threads that both saw null from building two managers.
		if (instance == null) {
			synchronized (ComponentConfigManager.class) {
				if (instance == null) {
					instance = new ComponentConfigManager();
				}
			}
		}
		return instance;
	}
	
	/**
	 * 绑定组件标签与组装器
	 */
	public void bindTag(ComponentTag tag, ComponentAssembler assembler) {
		pageData.bindTag(tag, assembler);
	}

	/**
	 * Clears all three references together so no holder keeps a stale config, and empties the
	 * groups of the page.
	 */
	public void reset() {
		this.config = null;
		pageData.config = null;
		sessionData.config = null;
		pageData.getComponentGroups().clear();
	}

	/**
	 * Reads the pages of the cart answer into this manager.
	 */
	public CartParser getParser() {
		return parser;
	}

	/**
	 * The groups of the cart page held, or null while no answer is held.
	 */
	public ComponentGroups getCartResult() {
		return config != null ? pageData.getComponentGroups() : null;
	}

	/**
	 * Must run before the config-driven getters return anything but defaults; the one ConfigData
	 * is shared by reference, so a setter called on it is seen by all three holders.
	 */
	protected void initConfig() {
		this.config = new ConfigData();
		pageData.config = config;
		sessionData.config = config;
	}

	public List<ItemComponent2> findItems(String tag) {
		return pageData.findItems(tag);
	}
	
	public List<ItemComponent2> findItemsByCode(String rootTag){
		return pageData.findItemsByCode(rootTag);
	}
	
	public List<ItemComponent2> getAllItems(){
		return pageData.getAllItems();
	}

	/**
	 * Gives 0 when no config or base config is held, and fastjson's getIntValue also gives 0 when
	 * the checkMax key is absent.
	 */
	public int getCheckMax() {
		int res = 0;
		if (config != null) {
			JSONObject baseConfig = config.getBaseConfig();
			if (baseConfig != null) {
				res = baseConfig.getIntValue("checkMax");
			}
		}

		return res;
	}

	public ComponentGroups getCurrentStatus() {
		return pageData.getComponentGroups();
	}

	public ConfigData getConfig() {
		return config;
	}

	public OrderIndex getPageData() {
		return pageData;
	}

	public SessionDataStore getSessionData() {
		return sessionData;
	}

	public List<ItemComponent2> getVisibleItems(){
		return pageData.getVisibleItems();
	}
	
	/**
	 * 检查全局共享规则
	 * 
	 * @return HostCheckResult
	 */
	public HostCheckResult checkGlobalRule() {
		// Returned unchanged whenever no rule fires, so its default state is what a pass looks
		// like to callers.
		HostCheckResult hostCheckResult = new HostCheckResult();

		ConfigData configData = ComponentConfigManager.getInstance()
				.getConfig();
		if (configData == null) {
			return hostCheckResult;
		}
		
		List<ItemComponent2> items = pageData.getVisibleItems();
		// One item can't conflict with another, so lists of zero or one item pass.
		if (items == null || items.size() <= 1) {
			return hostCheckResult;
		}
		
		JSONArray global = null;
		JSONObject inner = null;
		JSONArray innerGlobal = null;
		JSONObject hostRules = configData.getHostRules();
		if (hostRules != null) {
			global = hostRules.getJSONArray("global");
			inner = hostRules.getJSONObject("inner");
			innerGlobal = hostRules.getJSONArray("innerGlobal");
		}
		if (global == null && inner == null && innerGlobal == null) {
			return hostCheckResult;
		}
		
		boolean globalLock = false;
		boolean innerlock = false;
		boolean innerGlobalLock = false;
		Set<String> globalSet = new HashSet<String>();
		Set<String> innerSet = new HashSet<String>();
		Set<String> innerGlobalSet = new HashSet<String>();
		String globalKey = null;
		String innerKey = null;
		String innerGlobalKey = null;
		// Each item updates all three rules in turn, and the loop stops at the first rule that
		// locks, so at most one tip is written.
		for (ItemComponent2 item : items) {
			if (item != null) {
				String host = item.getHost();				
				
				// Global rule: once any seen host is listed in global and two distinct hosts have
				// been seen, the check locks, keyed by the last listed host seen. Example: global
				// [A] with hosts A then B gives the set {A}, then {A, B} with the lock set, so the
				// tip for A applies; the order B then A locks at the same second item.
				if (global != null && host != null) {
					globalSet.add(host);
					if (global.contains(host)) {
						globalLock = true;
						globalKey = host;
					}
				}
				// 判断是否锁定
				if (globalLock && globalSet.size() > 1) {
					applyExcludeTip(hostCheckResult, configData, globalKey);
					// Checking stops here even when applyExcludeTip finds no tip text, in which
					// case the result stays as created.
					return hostCheckResult;
				}

				String itemId = item.getItemId();
				// Inner rule: inner maps a host to item ids, and the lock needs two distinct
				// listed item ids, which may come from different hosts; the key is the host of the
				// last match.
				if (inner != null && host != null && itemId != null) {
					if (inner.containsKey(host)) {
						JSONArray cur = inner.getJSONArray(host);
						if (cur != null) {
							if (cur.contains(itemId)) {
								innerlock = true;
								innerSet.add(itemId);
								innerKey = host;
							}
						}
					}
				}
				// 判断是否锁定
				if (innerlock && innerSet.size() > 1) {
					applyExcludeTip(hostCheckResult, configData, innerKey);
					return hostCheckResult;
				}
				
				// Inner-global rule: every item of a listed host counts, so two distinct item ids
				// from such hosts lock, e.g. innerGlobal [A] with items 1 and 2 both on host A.
				if (innerGlobal != null && host != null && itemId != null) {
					if (innerGlobal.contains(host)) {
						innerGlobalSet.add(itemId);
						innerGlobalLock = true;
						innerGlobalKey = host;
					}
				}
				// 判断是否锁定
				if (innerGlobalLock && innerGlobalSet.size() > 1) {
					applyExcludeTip(hostCheckResult, configData, innerGlobalKey);
					return hostCheckResult;
				}
			}
		}
		

		return hostCheckResult;
	}

	/**
	 * Serves all three rules despite the parameter name; the result is marked disallowed with
	 * reason excludedHost only when excludeTip holds text for that key.
	 */
	private void applyExcludeTip(HostCheckResult hostCheckResult, ConfigData configData, String globalKey) {
		JSONObject hostRules;
		hostRules = configData.getHostRules();
		if (hostRules != null
				&& hostRules.getJSONObject("excludeTip") != null
				&& hostRules.getJSONObject("excludeTip").getString(globalKey) != null) {
			hostCheckResult.setAllowed(false);
			hostCheckResult.setReason("excludedHost");
			hostCheckResult.setTip(hostRules.getJSONObject("excludeTip").getString(globalKey));
		}
	}
	
	/**
	 * 判断是否为终点页
	 */
	public boolean isEndPage() {
		// Falls back to false when the config, the base config or the key is missing.
		ConfigData configData = ComponentConfigManager.getInstance()
				.getConfig();
		if (configData != null) {
			JSONObject baseConfig = configData.getBaseConfig();
			if (baseConfig != null && baseConfig.containsKey("isEndPage")) {
				return baseConfig.getBoolean("isEndPage");
			}
		}
		return false;
	}
	
	/**
	 * 判断是否开启预加载
	 */
	public boolean isPreLoadOpen(){
		// Falls back to false when the config, the extra config or the key is missing.
		ConfigData configData = ComponentConfigManager.getInstance()
				.getConfig();
		if (configData != null) {
			JSONObject extraConfig = configData.getExtraConfig();
			if (extraConfig != null && extraConfig.containsKey("preLoadOpen")) {
				return extraConfig.getBoolean("preLoadOpen");
			}
		}
		return false;
	}

	/**
	 * 判断是否单独结算
	 */
	public boolean isSettlementAlone() {
		ConfigData configData = ComponentConfigManager.getInstance()
				.getConfig();
		if (configData != null) {
			JSONObject extraConfig = configData.getExtraConfig();
			if (extraConfig != null && extraConfig.containsKey("isSettlementAlone")) {
				return extraConfig.getBoolean("isSettlementAlone");
			}
		}
		return false;
	}
	
	/**
	 * 获取无效商品找相似的规则
	 */
	public CountedLabel getFindRecommendRule() {
		ConfigData configData = ComponentConfigManager.getInstance()
				.getConfig();
		// Stays null unless findRecommendUrl is set; the count becomes 0 when findRecommendItemNum
		// is absent.
		CountedLabel findEntrenceRules = null;
		if (configData != null) {
			JSONObject extraConfig = configData.getExtraConfig();
			if (extraConfig != null
					&& extraConfig.containsKey("findEntrenceRules")) {
				JSONObject obj = extraConfig.getJSONObject("findEntrenceRules");
				if (obj != null && obj.getString("findRecommendUrl") != null) {
					findEntrenceRules = new CountedLabel();
					findEntrenceRules.setLabel(obj.getString("findRecommendUrl"));
					findEntrenceRules.setCount(obj.getIntValue("findRecommendItemNum"));
				}
			}
		}

		return findEntrenceRules;
	}
	
	/**
	 * 用于判断是否需要用H5来Order
	 */
	public HostCheckResult checkOrderByH5() {
		HostCheckResult res = new HostCheckResult();
		res.setAllowed(false);
		
		List<ItemComponent2> items = pageData.getVisibleItems();
		Set<String> hosts = new HashSet<String>();
		// After the loop this holds the host of the last item that has one, which is the only host
		// whenever the set has exactly one entry.
		String seckHost = "";
		if (items != null) {
			for (ItemComponent2 item : items) {
				if (item != null && item.getHost() != null) {
					hosts.add(item.getHost());
					seckHost = item.getHost();
				}
			}
		}
		
		ConfigData configData = ComponentConfigManager.getInstance()
				.getConfig();
		if (configData != null) {
			JSONObject extraConfig = configData.getExtraConfig();
			if (extraConfig != null
					&& extraConfig.containsKey("orderByH5Urls")) {
				// 只支持单host才能进入H5下单模式
				if (hosts.size() != 1) {
					return res;
				}
				// 按host查找H5下单地址
				JSONObject orderByH5Urls = extraConfig.getJSONObject("orderByH5Urls");
				if (orderByH5Urls != null && orderByH5Urls.containsKey(seckHost)) {
					String url = orderByH5Urls.getString(seckHost);
					if (url != null) {
						res.setAllowed(true);
						res.setUrl(url);
					}
				}
			}
		}

		return res;
	}
	
	/**
	 * 获取无效失效商品的推荐地址
	 */
	public String getInvalidItemRecommendUrl() {
		// Null when not configured, and also when the key is present with a null value.
		ConfigData configData = ComponentConfigManager.getInstance().getConfig();
		if (configData != null) {
			JSONObject extraConfig = configData.getExtraConfig();
			if (extraConfig != null && extraConfig.containsKey("invalidItemRecommendUrl")) {
				return extraConfig.getString("invalidItemRecommendUrl");
			}
		}
		return null;
	}
	
	/**
	 * 是否允许清除缓存，未配置时默认允许
	 */
	public boolean isAllowClearCache() {
		ConfigData configData = ComponentConfigManager.getInstance().getConfig();
		if (configData != null) {
			JSONObject extraConfig = configData.getExtraConfig();
			if (extraConfig != null && extraConfig.containsKey("allowClearCache")) {
				return extraConfig.getBoolean("allowClearCache");
			}
		}
		return true;
	}
}
