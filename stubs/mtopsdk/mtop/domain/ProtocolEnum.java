/*
 * Stand-in for the API gateway client's ProtocolEnum (outside SDK, not available): plain or secure
 * transport of a gateway request.
 */
package mtopsdk.mtop.domain;

public enum ProtocolEnum {
    HTTP("http://"),
    HTTPSECURE("https://");

    private final String protocol;

    ProtocolEnum(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocol() {
        return protocol;
    }
}
