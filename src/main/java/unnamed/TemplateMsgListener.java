/*
 * Receiver for fields unpacked from a template message, with one setter per field.
 * TemplateMsgPacker calls these in unpackData and, when packing, reads getContent, which comes
 * through PubShareMsg.
 */
package unnamed;

public interface TemplateMsgListener extends PubShareMsg {

    void setTemplateId(int tmpid);

    void setGroupType(int groupType);

    void setExpireTime(int expire);

    void setImageUrl(String icon);

    void setItemId(String gotoUrl);

    void setClickParam(String action);

    void setData(String data);

    void setLayout(String layout);

    void setTitle(String title);

    void setMsgBody(String msgBody);

    void setDegreeText(String degreeText);

    void setTemplateName(String tmp);

    void setDegradeType(String degradeType);

    void setUsertrackArgs(String usertrackArgs);
}
