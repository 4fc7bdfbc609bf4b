/*
 * Abstract pairing of a label with an ApiConfig; subclasses supply describe().
 */
package unnamed;

public abstract class ConfigHolder {
    public String label;
    public ApiConfig config;

    public abstract String describe();
}
