package unnamed;

/**
 * Business data of the cart session. It shares the configuration object that
 * ComponentConfigManager holds, which sets and clears it together with the page index's.
 */
public class SessionDataStore {

    ConfigData config;
}
