/*
 * Stand-in for the API gateway client's MtopProxyBase (outside SDK, not available): holds the
 * handler that an anti-attack answer (ANDROID_SYS_API_41X_ANTI_ATTACK) is handed to.
 */
package mtopsdk.mtop;

import mtopsdk.mtop.antiattack.AntiAttackHandler;

public class MtopProxyBase {

    /** Null turns anti-attack handling off. */
    public static volatile AntiAttackHandler antiAttackHandler;
}
