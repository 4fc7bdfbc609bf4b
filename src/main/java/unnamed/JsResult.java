/*
 * Empty interface used as the result type in the script dialog hooks.
 */
package unnamed;

public interface JsResult {

}
