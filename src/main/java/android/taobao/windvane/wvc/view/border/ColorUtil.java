/*
 * Integer ARGB helpers for the border drawables: one scales a color's alpha channel by a 0-255
 * factor, the other maps the alpha channel to a PixelFormat opacity constant.
 */
package android.taobao.windvane.wvc.view.border;

import android.graphics.PixelFormat;

public class ColorUtil {
  /**
   * multiply the color with the alpha channel.
   */
  public static int multiplyColorAlpha(final int color, final int alpha) {
    if ( alpha == 255 ) {
      return color;
    }

    if ( alpha == 0 ) {
      return color & 0x00FFFFFF;
    }

    int colorAlpha = color >>> 24;
    // Maps 0..255 onto 0..256 so the >> 8 below acts as a divide by 256; e.g. alpha 128 gives 129,
    // and a color alpha of 200 becomes 129*200>>8 = 100.
    int alphaScale = alpha + ( alpha >> 7 );

    final int scaledAlpha = alphaScale * colorAlpha >> 8;
    return ( scaledAlpha << 24 ) | ( color & 0x00FFFFFF );
  }

  /**
   * Get opacity from color, based on its alpha channel.
   */
  public static int getOpacityFromColor(final int color) {
    final int colorAlpha = color >>> 24;
    if ( colorAlpha == 255 ) {
      return PixelFormat.OPAQUE;
    } else if ( colorAlpha == 0 ) {
      return PixelFormat.TRANSPARENT;
    } else {
      return PixelFormat.TRANSLUCENT;
    }
  }
}
