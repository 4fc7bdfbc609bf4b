// Stand-in for the pirate engine bundle's callback type (an outside animation bundle the app loads).
package com.taobao.pirateenginebundle.common;

/**
 * Handed to PirateEngine with a request; the bridges implement it with no methods of their own.
 */
public interface PirateCallBack {
}
