package android.taobao.windvane.wvc.view.color;

import android.graphics.Color;

import java.util.Locale;

/**
 * Reads the colours of a page description: #rgb, #rrggbb, #aarrggbb, rgb(r,g,b), rgba(r,g,b,a)
 * (a from 0 to 1) and the colour names Android knows.
 */
public class WVColorTool {

    public static int parseColor(String value) {
        return Color.parseColor(convertColorToHEX(value));
    }

    /** The colour as text that Color.parseColor reads (#rrggbb or #aarrggbb). */
    public static String convertColorToHEX(String value) {
        String color = value.trim().toLowerCase(Locale.US);
        if (color.startsWith("#") && color.length() == 4) {
            StringBuilder sb = new StringBuilder("#");
            for (int i = 1; i < 4; i++) {
                sb.append(color.charAt(i)).append(color.charAt(i));
            }
            return sb.toString();
        }
        if (color.startsWith("rgb")) {
            String[] parts = color.substring(color.indexOf('(') + 1, color.lastIndexOf(')')).split(",");
            int r = Integer.parseInt(parts[0].trim());
            int g = Integer.parseInt(parts[1].trim());
            int b = Integer.parseInt(parts[2].trim());
            int a = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
            return String.format(Locale.US, "#%02x%02x%02x%02x", a, r, g, b);
        }
        return color;
    }
}
