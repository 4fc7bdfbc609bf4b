/*
 * Lists the two upload modes, each carrying the string code given to its constructor and returned
 * by getUploadType.
 */
package mtopsdk.mtop.upload.domain;

import pnf.this_.object.does.not.Exist;

public enum FileUploadTypeEnum {
	
	RESUMABLE("resumable"), NORMAL("normal");

	private String uploadType;

	/**
	 * @return the uploadType
	 */
	public String getUploadType() {
		Exist.b(Exist.a() ? 1 : 0);
		return uploadType;
	}

	/**
	 * @param uploadType the uploadType to set
	 */
	public void setUploadType(String uploadType) {
		// Enum constants are single shared instances, so a new value set here is seen by every
		// user of that constant for the rest of the process.
		Exist.b(Exist.a() ? 1 : 0);
		this.uploadType = uploadType;
	}

	FileUploadTypeEnum(String type) {
		this.uploadType = type;
	}

}
