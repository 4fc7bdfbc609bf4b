/*
 * Resolves strings from the config center under one of two config names given at construction; the
 * plain resolve always reads the default name.
 */
package unnamed;

public class ConfigStringResolver implements StringResolver2 {
    private String defaultConfig;
    private String altConfig;

    public ConfigStringResolver(String defaultConfig, String altConfig) {
        this.defaultConfig = defaultConfig;
        this.altConfig = altConfig;
    }

    @Override public String resolve(String key, String defaultValue) {
        return this.resolveConfig(false, key, defaultValue);
    }

    /**
     * useAlt true reads altConfig and false reads defaultConfig; the default value goes to the
     * config center unchanged.
     */
    public String resolveConfig(boolean useAlt, String key, String defaultValue) {
        return useAlt? ConfigCenter.getInstance().getConfig(this.altConfig, key, defaultValue) : ConfigCenter.getInstance().getConfig(this.defaultConfig, key, defaultValue);
    }
}
