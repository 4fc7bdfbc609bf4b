/*
 * Base request state: the owning Phenix instance, source URL, target size and an optional bitmap
 * post-processor.
 */
package unnamed;

public abstract class AbstractFetchRequest {
	final protected Phenix phenix;
	protected int width;
	protected int height;
	BitmapProcessor bitmapProcessor;
	String url;
	
	public String getUrl() {
		return url;
	}
	
	protected AbstractFetchRequest(Phenix phenix, String url){
		this.phenix = phenix;
		this.url = url; 
	}
}
