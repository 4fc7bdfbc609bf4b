/*
 * Stand-in for the API gateway client's JsonTypeEnum (outside SDK, not available): the form of the
 * answer body a request asks for.
 */
package mtopsdk.mtop.domain;

public enum JsonTypeEnum {
    JSON("json"),
    ORIGINALJSON("originaljson");

    private final String jsonType;

    JsonTypeEnum(String jsonType) {
        this.jsonType = jsonType;
    }

    public String getJsonType() {
        return jsonType;
    }
}
