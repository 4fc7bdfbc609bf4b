/*
 * Query holder made of a template id and a list of key/value parameters.
 */
package unnamed;

import java.util.ArrayList;

public class TemplateQuery {
	public String templateId;
	public ArrayList<TemplateParam> params;
}
