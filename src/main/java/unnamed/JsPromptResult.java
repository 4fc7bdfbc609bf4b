/*
 * Extends JsResult with a way to confirm a prompt with entered text.
 */
package unnamed;

public interface JsPromptResult extends JsResult {
    void confirmWithInput(String input);
}
