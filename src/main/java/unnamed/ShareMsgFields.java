package unnamed;

/**
 * Plain field holder. Strings start as "" except imageUrl, label and the template card fields,
 * which start null, and numbers start at 0.
 */
class ShareMsgFields {
	int type;
	String title = "";
	String description = "";
	String picUrl = "";
	String url = "";
	// width
	int width = 0;
	String imageUrl;
	// height
	int height = 0;
	String label;
	String tag = "";
	int size = 0;
	String alt = "";
	String extra = "";
	String note = "";
	// the template card fields that TemplateMsgPacker reads and writes
	int templateId;
	String summary;
	String icon;
	String groupId;
	int groupType;
	int degradeDefaultType;
	String degradeText;
	String degradeType;
	int expireTime;
	String action;
	String usertrackArgs;
	String data;
	String layout;
}
