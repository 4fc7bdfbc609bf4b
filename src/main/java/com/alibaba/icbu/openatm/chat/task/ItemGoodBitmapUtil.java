/*
 * Renders a goods card bitmap from a JSON description. It first downloads the picture at picUrl.
 * It then draws onto a 180x120 dp ARGB canvas the name on one or two lines, the picture clipped to
 * a rounded 70 dp square, the price, an optional struck-through original price and the postage
 * fee. fetchBitmap supplies the picture, drawWrappedText handles names too wide for one line, and
 * drawPriceText lays out each label, value and currency suffix. Null comes back for empty or
 * unparseable JSON, a picture that cannot be fetched, or a bitmap that cannot be allocated.
 */
package com.alibaba.icbu.openatm.chat.task;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.TypedValue;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemGoodBitmapUtil {

    public static Bitmap createGoodsBitmap(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            JSONObject obj = null;
            Bitmap result = null;
            try {
                obj = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (null != obj) {
                String picUrl = obj.optString("picUrl");
                Bitmap goodsB = null;
                goodsB = fetchBitmap(picUrl);
                // Without a picture there is no card, and result is still null here.
                if (goodsB == null) {
                    return result;
                }
                DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

                float density = dm.density;
                // Sizes scale from dp by display density. At density 2.0 the card is 360x240 px
                // and borderWidth is 4 px, the left inset for the name and the picture.
                int width = (int) (180 * density);
                int height = (int) (120 * density);
                int borderWidth = (int) (1 * density * 2);
                try {
                    result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    return result;
                }

                Canvas canvas = new Canvas(result);
                // 首先填充一个透明的背景
                canvas.drawColor(Color.TRANSPARENT);
                Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.BLACK);
                textPaint.setTextSize(TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm));

                textPaint.setStyle(Paint.Style.FILL);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                String name = "宝贝: " + obj.optString("name");
                // breakText returns how many characters fit in the width minus both borders, which
                // is 352 px at density 2.0. A count below the full length means the name needs a
                // second line.
                int headend = textPaint.breakText(name, true, width
                        - borderWidth * 2, null);
                if (headend < name.length()) {
                    drawWrappedText(
                            density, width, borderWidth, canvas, textPaint, fm, name,
                            headend, (int) (18.6 * density));
                } else {
                    canvas.drawText(name, borderWidth, (int) (18.6 * density), textPaint);
                }

                int size = (int) (70 * density);
                Rect src = new Rect(0, 0, goodsB.getWidth(), goodsB.getHeight());
                Rect dest = new Rect(borderWidth, (int) (47 * density), borderWidth
                        + size, size + (int) (47 * density));
                RectF rectF = new RectF(dest);
                float roundPx = 7f;

                // The rounded rectangle is filled with the opaque paint first. Drawing the picture
                // with SRC_IN then keeps only its pixels inside that shape, which gives rounded
                // corners. The corner radius of 7 is in pixels and is not scaled by density.
                canvas.drawRoundRect(rectF, roundPx, roundPx, textPaint);
                textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(goodsB, src, dest, textPaint);
                textPaint.setXfermode(null);

                String discountPrice = obj.optString("pricingAsString");
                boolean hasDiscount = false;
                // pricingAsString is taken as the current price. When it is empty or "0.00" there
                // is no discount: priceAsString is shown instead, and the original-price line is
                // skipped.
                if (TextUtils.isEmpty(discountPrice)) {
                    discountPrice = "0.00";
                }
                if (!"0.00".equals(discountPrice)) {
                    hasDiscount = true;
                } else {
                    discountPrice = obj.optString("priceAsString");
                }
                int priceLength = discountPrice.length();
                int pointIndex = discountPrice.indexOf(".");
                // Long prices lose their fraction. "123456.78" has 9 characters and a dot, so it
                // becomes "123456". Shorter values such as "99.50" stay as they are.
                if (priceLength > 8 && pointIndex != -1 && pointIndex <= priceLength) {
                    discountPrice = discountPrice.substring(0, pointIndex);
                }

                textPaint
                        .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                13, dm));
                drawPriceText(canvas,
                        textPaint, discountPrice, 82 * density, 64 * density, "价格: ");

                textPaint.setColor(Color.BLACK);
                if (hasDiscount) {
                    String originalPrice = obj.optString("priceAsString");
                    if (TextUtils.isEmpty(originalPrice)) {
                        originalPrice = "0.00";
                    }
                    priceLength = originalPrice.length();
                    pointIndex = originalPrice.indexOf(".");
                    if (priceLength > 8 && pointIndex != -1 && pointIndex <= priceLength) {
                        originalPrice = originalPrice.substring(0, pointIndex);
                    }
                    textPaint.setTextSize(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 13, dm));
                    // Strike-through is turned on only for the original price and reset
                    // afterwards, so the postage line is drawn normally.
                    textPaint.setStrikeThruText(true);
                    drawPriceText(canvas, textPaint, originalPrice, 82 * density,
                            86 * density, "原价: ");
                    textPaint.setStrikeThruText(false);
                }

                String postFee = obj.optString("postFeeAsString");
                if (TextUtils.isEmpty(postFee)) {
                    postFee = "0.00";
                }
                priceLength = postFee.length();
                // Postage moves down to 108 dp when the original-price line occupies 86 dp.
                float y = !hasDiscount ? 86 * density : 108 * density;
                pointIndex = postFee.indexOf(".");
                if (priceLength > 8 && pointIndex != -1 && pointIndex <= priceLength) {
                    postFee = postFee.substring(0, pointIndex);
                }
                drawPriceText(canvas, textPaint, postFee, 82 * density, y, "运费: ");

                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();

            }
            return result;
        }
        return null;
    }

    private static Bitmap fetchBitmap(String imageUrl) {
        // For URLs on these two CDN hosts, a trailing size suffix ending in png or gif has its
        // extension swapped, so "..._80x80.png" becomes "..._80x80.jpg".
        if (!TextUtils.isEmpty(imageUrl)
                && (imageUrl.contains("taobaocdn.com") || imageUrl
                        .contains("taobaocdn.net"))) {
            int index = imageUrl.lastIndexOf("_");
            String partName = imageUrl.substring(index + 1);
            if (index != -1) {
                Pattern pattern = Pattern
                        .compile("^\\d+x\\d+.(png|gif)$");
                Matcher matcher = pattern.matcher(partName);
                if (matcher.find()) {
                    int suffixIndex = imageUrl.lastIndexOf(".");
                    imageUrl = imageUrl.substring(0, suffixIndex) + ".jpg";
                }
            }
        }

        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                URL url = new URL(imageUrl);
                conn = (HttpURLConnection) url.openConnection();
                // The connect timeout is 5 seconds. decodeStream returns null when the bytes
                // cannot be decoded as an image.
                conn.setConnectTimeout(5000);
                bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            } catch (MalformedURLException e) {
            } catch (OutOfMemoryError e) {
                return null;
            } catch (Exception e) {
            } finally {
                // Runs on both success and failure, so the connection is always released.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return bitmap;
    }

    /**
     * Draws the first headend characters on baseline y, then the trimmed remainder one font line
     * lower, where a line is the ceiling of descent minus ascent. If the remainder also overflows,
     * it is cut one character short of what fits and ended with "...", so the name never takes
     * more than two lines.
     */
    private static void drawWrappedText(float density, int width, int borderWidth, Canvas canvas, Paint textPaint, Paint.FontMetrics fm, String text, int headend, int y) {
        String tempBegin = text.substring(0, headend);
        canvas.drawText(tempBegin, borderWidth, y, textPaint);

        String tempEnd = text.substring(headend)
                .trim();
        int temo = textPaint.breakText(tempEnd, true, width - borderWidth * 2, null);
        if (temo < tempEnd.length()) {
            tempEnd = tempEnd.substring(0, temo - 1) + "...";
        }

        float textHeight = FloatMath.ceil(fm.descent - fm.ascent);
        canvas.drawText(tempEnd, borderWidth, y + textHeight, textPaint);
    }

    /**
     * Draws prefix, then the value just past the prefix's measured width, on one baseline. The
     * currency suffix follows only when the value is shorter than 8 characters, so "123456" gets
     * it and an 8-character value such as "12345.67" does not.
     */
    private static void drawPriceText(Canvas canvas, Paint textPaint, String discountPrice, float x, float y, String prefix) {
        canvas.drawText(prefix, x, y, textPaint);
        canvas.drawText(discountPrice, x
                + textPaint.measureText(prefix), y, textPaint);
        if (discountPrice.length() < 8) {
            canvas.drawText("元",
                    x + textPaint.measureText(prefix)
                            + textPaint.measureText(discountPrice)
                    , y, textPaint);
        }
    }
}
