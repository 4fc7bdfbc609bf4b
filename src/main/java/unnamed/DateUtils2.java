/*
 * Formats times and durations for display. toHourMinuteSecond splits a millisecond span into clock
 * fields. formatDateSmart and reformatDate pick one pattern for times that fall on the current day
 * and another for other days. Both compare calendar fields from Calendar.getInstance() against the
 * current time, either inline or through isSameDay. Each call builds its own SimpleDateFormat.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    /**
     * 当前时间戳
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 获取时间差（时分秒）
     */
    public static int[] toHourMinuteSecond(long currentTimeInMilisecond) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        // Zero or negative spans yield all zeros.
        if (currentTimeInMilisecond <= 0) {
            return new int[]{hour, minute, second};
        } else {
            // Whole seconds are split into fields. For 3,725,000 ms that is 3725 s, which gives 62
            // minutes and 5 seconds, then 1 hour and 2 minutes, returned as [1, 2, 5].
            long unixTime = currentTimeInMilisecond / 1000;
            minute = (int) (unixTime / 60);
            second = (int) (unixTime - minute * 60);
            hour = minute / 60;
            minute = minute - hour * 60;
            // Anything over 99 hours, such as 360,000,000 ms (100 h), is reported as 99:99:99 to
            // keep each field at two digits.
            if (hour > 99) {
                hour = 99;
                minute = 99;
                second = 99;
            }
        }
        return new int[]{hour, minute, second};
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDateSmart(Long time) {
        // Null and non-positive timestamps format as an empty string.
        if (time == null || time <= 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();

        // Today's fields must be read before setTimeInMillis overwrites the same calendar with the
        // source time.
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTimeInMillis(time);

        int sourceYear = calendar.get(Calendar.YEAR);
        int sourceMonth = calendar.get(Calendar.MONTH);
        int sourceDay = calendar.get(Calendar.DAY_OF_MONTH);

        Date date = new Date(time);
        SimpleDateFormat sdf;
        // 当天与其他日期使用不同的格式
        if ((nowYear == sourceYear) && (nowMonth == sourceMonth) && (nowDay == sourceDay)) {
            sdf = new SimpleDateFormat("");
        } else {
            sdf = new SimpleDateFormat("");
        }
        return sdf.format(date);
    }

    /**
     * 重构时间格式
     *
     * @param sourceDate    源时间
     * @param dateFormalStr 格式化
     * @return 返回格式化
     */
    public static String reformatDate(String sourceDate, String dateFormalStr) {
        // The input is returned unchanged when it is blank or does not parse.
        String resultDate = sourceDate;
        if (StringUtils2.isNotBlank(sourceDate)) {
            SimpleDateFormat format = new SimpleDateFormat(dateFormalStr);
            try {
                // A ParseException is caught and logged, and the original string is returned.
                Date date = format.parse(sourceDate);
                if (isSameDay(date)) {
                    format = new SimpleDateFormat("");
                    resultDate = format.format(date);
                } else {
                    // Dates other than today are shown as year-month-day.
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    resultDate = format.format(date);
                }
            } catch (ParseException e) {
                LogUtils2.errorWithThrowable("TransactionMessageViewHolder",
                        "", e);
            }
        }
        return resultDate;
    }

    /**
     * 判断是否同一天
     *
     * @param date
     * @return
     */
    private static boolean isSameDay(Date date) {
        // Day-of-year is compared together with the year so the same date in another year does not
        // match. Both values use the default time zone.
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR) && now.get(Calendar.YEAR) == c.get(Calendar.YEAR);
    }
}
