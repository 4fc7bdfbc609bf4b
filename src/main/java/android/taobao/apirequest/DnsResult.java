/*
 * Plain holder with package-private fields: IP strings that start empty, plus result codes and
 * times for the android and spdu sides. It also holds diffIP, compared and androidTimeout flags,
 * all false by default.
 */
package android.taobao.apirequest;

public class DnsResult {
    String androidIP = "";
    String spduIP = "";
    boolean diffIP = false;
    int androidResult;
    int spduResult;
    long androidDnsTime;
    long spduTime;
    long androidConnTime;
    boolean compared = false;
    boolean androidTimeout = false;

}
