/*
 * Holds a fetch's status code and raw bytes; only exactly 200 counts as success, so negative codes
 * fail.
 */
package unnamed;

public class FetchResult {
	int statusCode;
	byte[] bytes;
	
	public int getStatusCode() {
		return statusCode;
	}
	public byte[] getBytes() {
		return bytes;
	}
	
	public FetchResult(int code,byte[] bytes) {
		this.statusCode = code;
		this.bytes = bytes;
	}
	
	public boolean isSuccess() {
		return statusCode == 200;
	}
}
