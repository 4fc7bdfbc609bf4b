/*
 * Plain string key/value pair used as an element of TemplateQuery.params.
 */
package unnamed;

public class TemplateParam{
    public String key;
    public String value;
}
