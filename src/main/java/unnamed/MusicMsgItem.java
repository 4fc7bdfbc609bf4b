/*
 * Holds a music message built by PubMessagePacker.unpackMusic and hands its fields to packMusic
 * through the OrderDetail getters: title via getOrderId, description via getBuyer, musicUrl via
 * getSeller, hqMusicUrl via getAddress, cover via getStatus, link via getNote and playTime via
 * getAmount.
 */
package unnamed;

class MusicMsgItem extends RawMsgItem implements OrderDetail {

    private String title = "";
    private String description = "";
    private String musicUrl = "";
    private String hqMusicUrl = "";
    private String cover = "";
    private String link = "";
    /**
     * Stays -1 when the JSON has no playTime, and packMusic then writes -1 back out.
     */
    private long playTime = -1;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setHqMusicUrl(String hqMusicUrl) {
        this.hqMusicUrl = hqMusicUrl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPlayTime(long newTime) {
        this.playTime = newTime;
    }

    @Override
    public String getOrderId() {
        return title;
    }

    @Override
    public String getBuyer() {
        return description;
    }

    @Override
    public String getSeller() {
        return musicUrl;
    }

    @Override
    public String getStatus() {
        return cover;
    }

    @Override
    public String getNote() {
        return link;
    }

    @Override
    public String getAddress() {
        return hqMusicUrl;
    }

    @Override
    public long getAmount() {
        return playTime;
    }
}
