/*
 * Holds one mutable static flag, enabled, which starts as true.
 */
package unnamed;

public class FeatureToggle {

  public static boolean enabled = true;
}
