package android.taobao.datalogic;

/**
 * Pages by item index like IndexParamBuilder, sending the index under the id key.
 */
public class IdPageParamBuilder extends IndexParamBuilder {
    @Override
    protected String indexKey() {
        return mIDKey;
    }
}
