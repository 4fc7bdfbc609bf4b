/*
 * Plain width and height pair describing one stored image size.
 */
package unnamed;

public class ImageSize {
	public int width;
	public int height;
	public ImageSize(int w, int h) {
		this.width = w;
		this.height = h;
	}

}
