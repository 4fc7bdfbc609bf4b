/*
 * Singly linked node whose weak reference lets the image view be garbage collected while it is
 * still listed.
 */
package unnamed;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.lang.ref.WeakReference;

public class WeakImageNode
{
  public WeakImageNode next;
  public WeakReference<TUrlImageView> ref;
}
