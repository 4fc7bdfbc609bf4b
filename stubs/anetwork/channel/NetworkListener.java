/*
 * Stand-in for the network SDK's NetworkListener (outside SDK, not available): the marker of the
 * listeners of an asynchronous request; NetworkCallBack holds the kinds.
 */
package anetwork.channel;

public interface NetworkListener {
}
