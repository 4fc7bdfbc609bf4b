/*
 * URL-keyed drawable cache whose lookups answer through a callback rather than a return value.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public interface MemoryCache {
	public void get(String url,DrawableCallback callback);

	public void put(String url,BitmapDrawable drawable);
	
	public interface DrawableCallback{
		public void onResult(BitmapDrawable drawable);
	}

}
