package unnamed;

/**
 * Receives the changed namespace and a needAll flag, but no configuration values.
 */
public abstract interface ConfigChangeListener {
	
	/**
	 * 配置更改监听器
	 * @param namespace	配置所属命名空间
	 */
	void onChanged(String namespace, boolean needAll);

}
