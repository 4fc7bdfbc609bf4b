/*
 * Describes a template by an id, a fallback id and an asset name. The constructor throws
 * IllegalArgumentException for a null templateId or defaultTemplateId, or for a null or empty
 * asset name. Empty ids are accepted, because only the asset name is checked with isEmpty.
 */
package unnamed;

import android.text.TextUtils;

public class TemplateInfo {
    public String templateId;
    public String defaultTemplateId;
    // default asset name
    public String defaultTemplateAssetsName;

    public TemplateInfo(String templateId, String defaultTemplateId, String defaultTemplateAssetsName) {
        if (templateId == null) {
            throw new IllegalArgumentException("templateId is null.");
        }
        if (defaultTemplateId == null) {
            throw new IllegalArgumentException("defaultTemplateId is null.");
        }
        if (TextUtils.isEmpty(defaultTemplateAssetsName)) {
            throw new IllegalArgumentException("defaultTemplateAssetsName is null or empty.");
        }

        this.templateId = templateId;
        this.defaultTemplateId = defaultTemplateId;
        this.defaultTemplateAssetsName = defaultTemplateAssetsName;
    }
}
