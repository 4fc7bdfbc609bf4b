/*
 * Holds a video message built by PubMessagePacker.unpackVideo and hands its fields to packVideo
 * through ProductSummary getters: title via getName, description via getImage, videoUrl via
 * getUrl, cover via getPrice, link via getDescription and playTime via getDate.
 */
package unnamed;

class VideoMsgItem extends RawMsgItem implements ProductSummary {

    private String title = "";
    private String description = "";
    private String videoUrl = "";
    private String cover = "";
    private String link = "";
    /**
     * Stays -1 when the JSON has no playTime, and packVideo then writes -1 back out.
     */
    private long playTime = -1;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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
    public String getName() {
        return title;
    }

    @Override
    public String getPrice() {
        return cover;
    }

    @Override
    public String getDescription() {
        return link;
    }

    @Override
    public String getImage() {
        return description;
    }

    @Override
    public String getUrl() {
        return videoUrl;
    }

    @Override
    public long getDate() {
        return playTime;
    }
}
