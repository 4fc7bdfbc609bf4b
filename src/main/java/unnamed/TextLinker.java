/*
 * Subclasses Linkify without adding members, so it offers only Linkify's own behaviour.
 */
package unnamed;

import android.text.util.Linkify;

public class TextLinker extends Linkify {
}
