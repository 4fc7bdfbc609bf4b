/*
 * Bundle activator that creates three listeners when registered and registers each in the service
 * container under its own event type, then removes them again on unregister. Start and stop
 * install and uninstall MessageModule with this activator. Once ready, it asks the login listener
 * to redirect if logged in, so onRegister must run before onReady.
 */
package com.taobao.cun.bundle.messagecenter;

import com.taobao.cun.bundle.basic.BasicBundleActivator;

import unnamed.CartBadgeListener;
import unnamed.EventMessage;
import unnamed.LoginEventListener;
import unnamed.MessageModule;
import unnamed.NotificationListener;
import unnamed.ServiceContainer;
import unnamed.StringTriple;
import unnamed.TabIndexEvent;

public class MessageActivator extends BasicBundleActivator {
    private LoginEventListener messageService;
    private NotificationListener listService;
    private CartBadgeListener notifyService;

    @Override
    public void onRegister(ServiceContainer serviceContainer) {
        // The base registration runs before these listeners are added.
        super.onRegister(serviceContainer);
        messageService = new LoginEventListener();
        serviceContainer.register(TabIndexEvent.class, messageService);

        listService = new NotificationListener();
        serviceContainer.register(StringTriple.class, listService);
        
        notifyService = new CartBadgeListener();
        serviceContainer.register(EventMessage.class, notifyService);
    }
    
    @Override
    public void onUnregister(ServiceContainer serviceContainer) {
    	// Unsubscribes in reverse order of registration, each with the same type and listener
    	// pair, before the base teardown runs.
    	serviceContainer.unsubscribe(EventMessage.class, notifyService);
    	serviceContainer.unsubscribe(StringTriple.class, listService);
    	serviceContainer.unsubscribe(TabIndexEvent.class, messageService);
    	super.onUnregister(serviceContainer);
    }

    @Override
    protected void onStop() {
        MessageModule.uninstall();
    }

    @Override
    protected void onStart() {
        MessageModule.install(this);
    }

    @Override
    public void onReady(ServiceContainer serviceContainer) {
        // Uses the listener assigned in onRegister; it is null if onRegister has not run.
        messageService.redirectIfLoggedIn();
    }

    @Override
    protected String getConfigFileName() {
        return "message_config.ini";
    }
}
