package unnamed;

/**
 * DetailInitializer registers this for the "android_detail" config name.
 */
final class ConfigUpdateListener implements ConfigUpdateListener2 {
        @Override
        public void onConfigUpdate(String configName) {
        	// Config updates need no handling here.
        }
}
