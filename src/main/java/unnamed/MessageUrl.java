/*
 * fastjson data object that maps the JSON fields msg and url onto message and targetUrl.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class MessageUrl
{
    @JSONField(name = "msg")
    public String message;
    @JSONField(name = "url")
    public String targetUrl;
}
