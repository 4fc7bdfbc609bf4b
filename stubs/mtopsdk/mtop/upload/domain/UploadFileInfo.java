/*
 * Stand-in for the API gateway client's UploadFileInfo (outside SDK, not available): one file to
 * upload, by path or stream, with the business code it goes under.
 */
package mtopsdk.mtop.upload.domain;

import mtopsdk.mtop.upload.FileUploadBaseListener;

public class UploadFileInfo {

    private String filePath;
    private FileStreamInfo fileStreamInfo;
    private String bizCode;
    private String ownerNick;
    private String privateData;
    private boolean useHttps;
    private FileUploadTypeEnum type = FileUploadTypeEnum.NORMAL;
    private FileUploadBaseListener listener;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public FileStreamInfo getFileStreamInfo() {
        return fileStreamInfo;
    }

    public void setFileStreamInfo(FileStreamInfo fileStreamInfo) {
        this.fileStreamInfo = fileStreamInfo;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getOwnerNick() {
        return ownerNick;
    }

    public void setOwnerNick(String ownerNick) {
        this.ownerNick = ownerNick;
    }

    public String getPrivateData() {
        return privateData;
    }

    public void setPrivateData(String privateData) {
        this.privateData = privateData;
    }

    public boolean isUseHttps() {
        return useHttps;
    }

    public void setUseHttps(boolean useHttps) {
        this.useHttps = useHttps;
    }

    public FileUploadTypeEnum getType() {
        return type;
    }

    public void setType(FileUploadTypeEnum type) {
        this.type = type;
    }

    public FileUploadBaseListener getListener() {
        return listener;
    }

    public void setListener(FileUploadBaseListener listener) {
        this.listener = listener;
    }
}
