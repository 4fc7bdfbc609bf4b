/*
 * Bundle activator for product detail. onConfigure registers a ProductDetailProxyImpl as the
 * ProductDetailProxy service, initializes A/B testing with the application context, and registers
 * the custom factories. Those are the view holder, view model and event factories, registered with
 * the detail SDK's shared managers. onLoad unregisters that same service, and getConfigPath names
 * productdetail_config.ini as the config path.
 */
package com.taobao.cun.bundle.detail;

import com.pnf.dex2jar2;
import com.taobao.abtest.ABTestInitializer;
import com.taobao.android.detail.kit.view.factory.manager.ViewHolderFactoryManager;
import com.taobao.android.detail.sdk.factory.manager.EventFactoryManager;
import com.taobao.android.detail.sdk.factory.manager.ViewModelFactoryManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.detail.custom.CtEventFactory;
import com.taobao.cun.bundle.detail.custom.CtViewHolderFactory;
import com.taobao.cun.bundle.detail.custom.CtViewModelFactory;
import com.taobao.cun.bundle.detail.custom.CtWidgetViewHolderFactory;
import com.taobao.cun.bundle.detail.custom.CtWidgetViewModelFactory;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.productdetail.ProductDetailProxy;

import java.util.Map;

public class ProductDetailActivator extends IniBundleActivator {

	@Override
	public void onConfigure(Map<String, Object> properties) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		BundlePlatform.registerService(ProductDetailProxy.class,
				new ProductDetailProxyImpl());
		ABTestInitializer.init(CunAppContext.getApplication());
		// Factory registration comes last, after the service and A/B testing are set up.
		registerAll();
	}

	@Override
	public void onLoad() {
		// Removes only the service registered in onConfigure; the factory registrations are not
		// undone here.
		BundlePlatform.unregisterService(ProductDetailProxy.class);
	}

	@Override
	protected String getConfigPath() {
		return "productdetail_config.ini";
	}

	
	// 注册自定义的详情页 ViewHolder、ViewModel 和 Event 工厂
	private void registerAll(){
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		
        // getInstance returns shared managers, so the registrations below apply to every detail
        // page built through them.
        ViewHolderFactoryManager manager = ViewHolderFactoryManager.getInstance();
        
        manager.register(new CtViewHolderFactory(),10);
        manager.register(new CtWidgetViewHolderFactory(), 10);
        
        ViewModelFactoryManager vmManager = ViewModelFactoryManager.getInstance();
        vmManager.registerFactory(new CtViewModelFactory(),10);
        vmManager.registerFactory(new CtWidgetViewModelFactory(),10);
        
        EventFactoryManager eventManager = EventFactoryManager.getInstance();
        
        eventManager.registerFactory(new CtEventFactory(),10);
        
       
	}
}
