/*
 * Singleton created on the first getInstance call. Each of its three query methods returns null
 * for any argument, so callers must handle a null result.
 */
package unnamed;

import com.alipay.alipay.android.app.rpc.TemplateRes;

public class TemplateManager2 {

	private static TemplateManager2 instance = null;
	
	public static TemplateManager2 getInstance(){
		if(instance == null ){
			instance = new TemplateManager2();
		}
		
		return instance;
	}
	
	public TemplateListResult loadTemplateList(String tag, String localVersion) {
		
		return null;
	}
	
	
	public TemplateRes queryTemplate(TemplateQuery query){
		return null;
	}
	
	public TemplateRes queryTemplateListByTag(String tag,String version){
		return null;
	}
}
