/*
 * Stand-in for the network SDK's DegradableNetwork (outside SDK, not available): the network that
 * falls back from the SDK's own long-lived connections to plain HTTP; in this stand-in every
 * request goes over plain HTTP (HttpNetwork).
 */
package anetwork.channel.degrade;

import android.content.Context;

import anetwork.channel.http.HttpNetwork;

public class DegradableNetwork extends HttpNetwork {

    public DegradableNetwork(Context context) {
        super(context);
    }
}
