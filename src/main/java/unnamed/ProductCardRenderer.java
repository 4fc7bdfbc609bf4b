/*
 * Renders a product described in JSON into a fixed-size bitmap card. The card has one or two name
 * lines at the top, the product picture with rounded corners on the left, and two or three price
 * lines on the right. buildCard parses the JSON, downloads the picture with downloadBitmap on the
 * calling thread, then draws everything on one canvas through drawWrappedText and drawPriceLine. A
 * parse failure, a missing picture or an out-of-memory error yields null.
 */
package unnamed;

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
import android.util.FloatMath;
import android.util.TypedValue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ProductCardRenderer {

    public static Bitmap buildCard(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json == null) {
            return null;
        }

        String imageUrl = json.optString("picUrl");
        Bitmap image = downloadBitmap(imageUrl);
        if (image == null) {
            return null;
        }

        Bitmap bitmap = null;
        // All sizes are dp values scaled by the system density. At density 2 the card is 360x240
        // px, and half is 4 px, the side margin used throughout.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int width = (int) (180 * density);
        int height = (int) (120 * density);
        int half = (int) (2 * density);
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 创建一个空的Bitmap
        } catch (OutOfMemoryError e) {
            // bitmap is still null at this point, so the result is null.
            return bitmap;
        }

        Canvas canvas = new Canvas(bitmap); // 初始化画布绘制的图像到bitmap
        canvas.drawColor(Color.TRANSPARENT); // 画一个透明色的背景

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                Resources.getSystem().getDisplayMetrics()));
        paint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fm = paint.getFontMetrics();

        String name = "宝贝: " + json.optString("name");
        // breakText returns how many characters fit in the width minus both margins; fewer than
        // the full length means a second line is needed. At density 2 the limit is 360 - 8 = 352
        // px.
        int measuredWidthOfName = paint.breakText(name, true, width - half * 2, null);
        boolean needMultiline = measuredWidthOfName < name.length();
        if (needMultiline) {
            // 18.6 dp is the baseline of the first name line.
            drawWrappedText(density, width, half, canvas, paint, fm, name, measuredWidthOfName, (int) (18.6 * density));
        } else {
            canvas.drawText(name, half, (int) (18.6 * density), paint); // 在画布上画字符串
        }

        int imageWidth = (int) (70 * density);
        int imageHeight = (int) (70 * density);

        // This rect covers the whole downloaded picture, which is scaled into the 70x70 dp area of
        // rect2 whatever its aspect ratio.
        Rect dest = new Rect(0, 0, image.getWidth(), image.getHeight()); // 源图像文件
        Rect rect2 = new Rect(half, (int) (47 * density), half + imageWidth, (int) (47 * density) + imageHeight); // 要显示这个图片的位置
        RectF rectF2 = new RectF(rect2);

        // Paints a rounded rectangle with a 7 px corner radius. The SRC_IN mode on the next draw
        // keeps picture pixels only where this shape is opaque on the transparent canvas, which
        // rounds the picture's corners.
        canvas.drawRoundRect(rectF2, 7, 7, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, dest, rect2, paint); // 画图，这里是（原图，源图所占区域，画图区域，画笔）
        // Clearing the mode keeps the later text drawing normal.
        paint.setXfermode(null);

        boolean ret = false;
        String price = json.optString("pricingAsString"); // 价格
        if (TextUtils.isEmpty(price)) {
            price = "0.00";
        }
        float x = 82 * density;
        float y = 64 * density;
        // A pricing value that is missing or "0.00" means no discount: the first line shows the
        // list price and ret stays false. Otherwise the first line shows the discount price, and
        // ret adds a struck-through list-price line below it.
        if ("0.00".equals(price)) { // 优惠价格
            ret = false;
            price = json.optString("priceAsString"); // 原价
        } else {
            ret = true;
        }

        int priceByteCount = price.length();
        int dotIndex = price.indexOf(".");

        // Prices longer than 8 characters lose their decimal part: "123456.78" (9 characters)
        // becomes "123456".
        if (priceByteCount > 8 && dotIndex != -1 && dotIndex <= priceByteCount) {
            price = price.substring(0, dotIndex);
        }

        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                Resources.getSystem().getDisplayMetrics())); // 设定字体大小
        drawPriceLine(canvas, paint, price, x, y, "价格: ");

        paint.setColor(Color.BLACK);
        // With a discount, the lines sit at 64, 86 and 108 dp; without one, at 64 and 86 dp.
        if (ret) {
            y = 86 * density;

            price = json.optString("priceAsString"); // 原价
            if (TextUtils.isEmpty(price)) {
                price = "0.00";
            }
            priceByteCount = price.length();
            dotIndex = price.indexOf(".");

            if (priceByteCount > 8 && dotIndex != -1 && dotIndex <= priceByteCount) {
                price = price.substring(0, dotIndex);
            }

            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                    Resources.getSystem().getDisplayMetrics())); // 设定字体大小

            // Strike-through applies only to the list-price line and is turned off before the
            // shipping line.
            paint.setStrikeThruText(true);

            drawPriceLine(canvas, paint, price, x, y, "原价: ");

            paint.setStrikeThruText(false);
        }

        price = json.optString("postFeeAsString"); // 运费
        if (TextUtils.isEmpty(price)) {
            price = "0.00";
        }
        priceByteCount = price.length();
        y = ret ? 108 * density : 86 * density;

        dotIndex = price.indexOf(".");

        if (priceByteCount > 8 && dotIndex != -1 && dotIndex <= priceByteCount) {
            price = price.substring(0, dotIndex);
        }

        drawPriceLine(canvas, paint, price, x, y, "运费: ");

        canvas.save(Canvas.ALL_SAVE_FLAG); // 保存画布
        canvas.restore();
        return bitmap;
    }

    /**
     * 下载bmp
     * 
     * @param urlString url
     * @return bitmap
     */
    private static Bitmap downloadBitmap(String urlString) {
        Exist.b(Exist.a() ? 1 : 0);

        Bitmap bitmap = null;
        if (TextUtils.isEmpty(urlString)) {
            return bitmap;
        }

        // For URLs on these two hosts, a trailing size suffix such as "_200x200.png" or
        // "_60x60.gif" is requested as .jpg instead, so "a_200x200.png" becomes "a_200x200.jpg".
        if (urlString.contains("taobaocdn.com") || urlString.contains("taobaocdn.net")) {
            int index = urlString.lastIndexOf("_");
            String str = urlString.substring(index + 1);
            if (index != -1 && Pattern.compile("^\\d+x\\d+.(png|gif)$").matcher(str).find()) {
                urlString = urlString.substring(0, urlString.lastIndexOf(".")) + ".jpg";
            }
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            // The connection attempt gives up after 5 seconds.
            connection.setConnectTimeout(5000);
            InputStream inputStream = connection.getInputStream();
            // decodeStream returns null for data it cannot decode, and that null is what the
            // method returns.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (MalformedURLException e) {
        } catch (OutOfMemoryError e) {
            // This exception is encountered with loading bitmaps, when
            // encountered we return null
            return null;
        } catch (Exception e) {
        } finally {
            if (connection != null) {
                // The connection is released on every path, including failures.
                connection.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * Draws the name in at most two lines. The first widthForOneLine characters go at nameTextY,
     * and the trimmed rest goes one line height lower, cut to fit with "..." when still too long.
     * The line height is descent minus ascent, rounded up.
     */
    private static void drawWrappedText(float density, int w, int half, Canvas canvas, Paint paint,
                                        Paint.FontMetrics fm, String name, int widthForOneLine, int nameTextY) {
        Exist.b(Exist.a() ? 1 : 0);
        String name1 = name.substring(0, widthForOneLine);
        canvas.drawText(name1, half, nameTextY, paint);
        String name2 = name.substring(widthForOneLine).trim();
        int measuredWidthOfName2 = paint.breakText(name2, true, w - half * 2, null);
        if (measuredWidthOfName2 < name2.length()) {
            // One character fewer than breakText allows is kept to make room for the ellipsis: if
            // 20 fit, 19 are kept plus "...".
            name2 = name2.substring(0, measuredWidthOfName2 - 1) + "...";
        }

        int lineHeight = (int) FloatMath.ceil(fm.descent - fm.ascent);
        canvas.drawText(name2, half, nameTextY + lineHeight, paint);
    }

    /**
     * Draws the title, then the price right after it on the same baseline. The currency unit is
     * appended only when the price is shorter than 8 characters.
     */
    private static void drawPriceLine(Canvas canvas, Paint paint, String price, float x, float y, String title) {
        Exist.b(Exist.a() ? 1 : 0);
        canvas.drawText(title, x, y, paint);
        x += paint.measureText(title);
        canvas.drawText(price, x, y, paint); // 在画布上画字符串
        if (price.length() < 8) {
            canvas.drawText("元", x + paint.measureText(price), y, paint);
        }
    }

}
