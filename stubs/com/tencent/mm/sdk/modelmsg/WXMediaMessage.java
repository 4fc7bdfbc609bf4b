// Stand-in for the chat app share SDK's message: the shared object and its thumbnail.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    /** The shared content of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public byte[] thumbData;
    public String title;
    public String description;
}
