/*
 * Answers whether a module may be used; isAuthorized returns true for every module name, whatever
 * configuration has been set.
 */
package android.taobao.promotion.core;

/**
 * 权限管理器，目前所有模块均视为已授权
 * 
 */
public class AuthorityManager {
	private PromotionConfiguration configuration;

	public boolean isAuthorized(String moduleName) {
		return true;
	}

	public void setConfiguration(PromotionConfiguration configuration) {
		this.configuration = configuration;
	}
}
