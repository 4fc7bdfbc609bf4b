/*
 * Holds the theme name ThemeRenderer falls back on; it starts as "theme1".
 */
package unnamed;

public class DefaultTheme {
    public String name = "theme1";
}
