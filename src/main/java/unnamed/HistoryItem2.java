/*
 * Mutable bean for one history row; HistoryStore reads its getters and writes each value into the
 * matching history table column.
 */
package unnamed;

public class HistoryItem2 {

    private String type;
    private String title;
    private String auctionUrl;
    /**
     * word and wordType have getters but no setters, so addHistory writes them as null for items
     * built by this class.
     */
    private String word;
    private String wordType;
    /**
     * Has a setter but no getter; addHistory stamps its own time instead of using it.
     */
    private String gmtCreate;
    private String picUrl;
    /**
     * No setter exists, so seller stays null unless set some other way.
     */
    private String seller;
    private String address;
    private String fee;
    private String itemId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuctionUrl() {
        return this.auctionUrl;
    }

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public String getWord() {
        return word;
    }

    public String getWordType() {
        return wordType;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSeller() {
        return seller;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
    
    public String getItemId(){    	
    	return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
