/*
 * Stand-in for the network SDK's Param (outside SDK, not available): one key and value of a request.
 */
package anetwork.channel;

public interface Param {

    String getKey();

    String getValue();
}
