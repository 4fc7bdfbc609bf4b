package unnamed;

/**
 * 获取配置资源
 * 
 *
 */
public class ResourceTextProvider implements StringResolver{
    /**
     * 从配置服务读取配置
     * @param resourceId
     * @param key
     * @param defaultValue
     * @return
     */
	@Override
    public String resolve(String resourceId, String key, String defaultValue){
        // Lookup goes to the config service singleton, and defaultValue is passed through for that
        // service to apply.
        return ConfigServiceManager.getInstance().getConfig(resourceId, key, defaultValue);
    }
}
