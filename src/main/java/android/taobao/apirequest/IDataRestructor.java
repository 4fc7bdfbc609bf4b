package android.taobao.apirequest;

/**
 * Turns a parsed list response into the PageDataObject that the list shows.
 */
public interface IDataRestructor {
    Object restruct(Object response);
}
