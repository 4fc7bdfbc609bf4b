package unnamed;

/**
 * Plain field holder. Strings start as "" except imageUrl and label, which start null, and numbers
 * start at 0.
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
}
