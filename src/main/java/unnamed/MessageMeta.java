/*
 * Plain data holder with public fields and no logic; callers fill and read them directly.
 */
package unnamed;

/**
 * Message元数据
 */
public class MessageMeta {

    public int typeCode;
    public int status;
    public String title;
    public String subtitle;
    public String extra;
    public int count;
    public String url;

}
