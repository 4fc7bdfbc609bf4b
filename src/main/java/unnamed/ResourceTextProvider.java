package unnamed;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.configcenter.ConfigCenterService;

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
        // Lookup goes to the config center service, and defaultValue is passed through for that
        // service to apply.
        return BundlePlatform.getService(ConfigCenterService.class).getConfigInGroup(resourceId, key, defaultValue);
    }
}
