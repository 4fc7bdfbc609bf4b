/*
 * Exposes the first six entries of TemplateManager's template key array as named constants, read
 * once when this class is initialised. The array must hold at least six keys, or class
 * initialisation fails.
 */
package unnamed;

import com.taobao.order.sdk.template.TemplateManager;

public class TemplateKeys
{

    public static final String templateKey0 = TemplateManager.TEMPALTE_KEY[0];
    public static final String templateKey1 = TemplateManager.TEMPALTE_KEY[1];
    public static final String templateKey2 = TemplateManager.TEMPALTE_KEY[2];
    public static final String templateKey3 = TemplateManager.TEMPALTE_KEY[3];
    public static final String templateKey4 = TemplateManager.TEMPALTE_KEY[4];
    public static final String templateKey5 = TemplateManager.TEMPALTE_KEY[5];
}
