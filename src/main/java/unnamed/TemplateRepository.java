package unnamed;

/**
 * The host that TemplateLoadTask loads a template through, by its default asset name.
 */
interface TemplateRepository {
    TemplateResult getOffline(String assetsName, boolean refresh);
}
