/*
 * Stand-in for the API gateway client's NewXcmdListener (outside SDK, not available): hears the
 * gateway's commands.
 */
package mtopsdk.mtop.xcommand;

public interface NewXcmdListener {

    void onEvent(NewXcmdEvent event);
}
