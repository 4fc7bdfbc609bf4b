/*
 * Converts colors between HSB (hue, saturation, brightness) and HSL (hue, saturation, lightness)
 * float triples, and turns either one into RGB channel integers. Hue passes through each
 * conversion unchanged, and HSL reaches RGB by going through HSB first.
 */
package android.taobao.windvane.wvc.view.color;

public class ColorOperator {
    public static float[] HSBtoHSL(float[] hsbData) {
        float s = 0;
        // Despite its name, b holds the HSL lightness. For example, HSB saturation 1 and
        // brightness 1 give (2-1)*1/2 = 0.5; the divisor s is then 2 - 1 = 1, so the HSL
        // saturation is 1*1/1 = 1.
        float b = ((2.0f - hsbData[1]) * hsbData[2]) / 2.0f;
        if(b < 0.5f)
            s = 2.0f * b;
        else {
            s = 2.0f - 2.0f * b;
        }

        // The zero check avoids a division by zero for pure black or pure white.
        return new float[] { hsbData[0], s == 0 ? 0 : hsbData[1] * hsbData[2] / s, b };
    }

    public static float[] HSLtoHSB(float[] hslData) {
        float temp = hslData[2] < 0.5f ? hslData[2] * 2.0f : 2.0f - hslData[2] * 2.0f;
        float b = hslData[2] + temp * hslData[1] / 2.0f;
        float s = b == 0 ? 0 : (1.0f - hslData[2] / b) * 2.0f;

        return new float[] { hslData[0], s, b };
    }

    public static int[] HSLTORGB(float[] hslData) {
        return HSBTORGB(HSLtoHSB(hslData));
    }

    public static int[] HSBTORGB(float[] hsbData) {
        return HSBtoColor(hsbData[0], hsbData[1], hsbData[2]);
    }

    public static int[] HSBtoColor(float h, float s, float b) {
        float r = 0, g = 0, bl = 0;

        // Hue comes in degrees and is scaled to 0..1. For example, 90 gives 0.25, so hf = 1.5, the
        // sector is 1, f = 0.5, p = 0 and q = t = 0.5; that yields r = 0.5, g = 1, blue = 0, and
        // the channels become 127, 255, 0.
        h = constrain(h / 360, 0.0f, 1.0f);
        s = constrain(s, 0.0f, 1.0f);
        b = constrain(b, 0.0f, 1.0f);

        float hf = (h - (int) h) * 6.0f;
        int ihf = (int) hf;
        float f = hf - ihf;
        float p = b * (1.0f - s);
        float q = b * (1.0f - s * f);
        float t = b * (1.0f - s * (1 - f));
        switch (ihf) {
        case 0:
            r = b;
            g = t;
            bl = p;
            break;
        case 1:
            r = q;
            g = b;
            bl = p;
            break;
        case 2:
            r = p;
            g = b;
            bl = t;
            break;
        case 3:
            r = p;
            g = q;
            bl = b;
            break;
        case 4:
            r = t;
            g = p;
            bl = b;
            break;
        case 5:
            r = b;
            g = p;
            bl = q;
            break;
        }
        int ir = (int) (r * 255.0f);
        int ig = (int) (g * 255.0f);
        int ib = (int) (bl * 255.0f);
        // Channels are truncated, not rounded, and red and green come back already shifted to
        // their packed bit positions.
        return new int[] { ir << 16, ig << 8, ib };
    }

    public static float constrain(float n, float min, float max) {
        return ((n < min) ? min : ((n > max) ? max : n));
    }
}
