/*
 * Predicate that delegates to the allow-list check of the most recently constructed UrlRouter.
 */
package unnamed;

public class UrlMatcherImpl implements StringPredicate {
    @Override
    public boolean test(final String url) {
        return UrlRouter.instance.isAllowedUrl(url);
    }
}
