package android.taobao.scrollpage;

/**
 * 该类表示滚动页中的一个页面
 */
public abstract class Page {
 
}
