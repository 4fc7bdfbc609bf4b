/*
 * Holds the settings ListRichFragment.init uses to build its request connector, data source and
 * image binder.
 */
package android.taobao.fragment;

/**
 * 更新ListRichFragment必须提供的属性
 */
public class ListRichFragProp {
    public static String emptyString = "";
    public Object inputObj;//请求网络时向mtop端提交的参数对象
    public String apiName; //list的mtop端api名
    public String dataListKey; //提供list数据的每一项对象的字段
    public Class<?> dataClass; //list每一项的对象类型
    public String imagePoolName; //图片池名字
}
