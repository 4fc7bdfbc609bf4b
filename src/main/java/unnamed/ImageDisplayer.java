/*
 * Contract for loading a URL into an image view, with optional display options and an optional
 * completion callback. It extends the injection Definition type.
 */
package unnamed;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.tao.purchase.inject.Definition;

public interface ImageDisplayer extends Definition {
	void display(String url, AliImageView imageView);
	void display(String url, AliImageView imageView, ImageOptions2 options);
    void display(String url, AliImageView imageView, ImageOptions2 options, ImageCallback callback);
}
