/*
 * Stand-in for the API gateway client's AntiAttackHandler (outside SDK, not available): handles a
 * request the gateway refused as an attack.
 */
package mtopsdk.mtop.antiattack;

public interface AntiAttackHandler {

    /** location: where the gateway sends the user to prove a person is there. */
    void handle(String location);
}
