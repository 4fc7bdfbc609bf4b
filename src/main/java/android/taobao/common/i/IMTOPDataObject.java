package android.taobao.common.i;

/**
 * Marks a request or response object of the API gateway whose fields are sent or filled by name.
 */
public interface IMTOPDataObject {
}
