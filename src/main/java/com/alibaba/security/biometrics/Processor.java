/*
 * A chain-of-responsibility base: steps are linked through nextProcessor, and process lets this
 * step try a request before it forwards the request down the chain. A step claims a context when
 * canHandle matches, and a true result from handle ends the chain.
 */
package com.alibaba.security.biometrics;

/**
 *
 * 处理链中的一个步骤。
 *
 */
public abstract class Processor {
    public AuthContext authContext;
    public AuthContext.AuthType authType = AuthContext.AuthType.UNKNOWN;

    public AuthContext.AuthType getAuthType(){
        return authType;
    }

    protected Processor nextProcessor;

    public Processor getNextProcessor(){
        return nextProcessor;
    }

    public AuthContext getAuthContext(){
        return authContext;
    }

    public void setAuthContext(AuthContext authContext){
        this.authContext = authContext;
    }

    /**
     * Walks to the tail and attaches there, so each append costs one pass over the chain; a null
     * argument is ignored.
     */
    public void appendProcessor(Processor processor){
        if(processor != null){
            Processor curr = this;
            while(curr.nextProcessor !=null){
                curr = curr.nextProcessor;
            }
            curr.nextProcessor = processor;
        }
    }

    public abstract boolean handle(AuthContext authContext);

    /**
     * By default a step with type UNKNOWN claims nothing; otherwise it claims contexts of its own
     * type.
     */
    public boolean canHandle(AuthContext authContext){
        return getAuthType()!= AuthContext.AuthType.UNKNOWN && authType == authContext.getAuthType();
    }

    //处理authContext, 返回true后, 处理链结束
    public boolean process(AuthContext authContext){
        boolean result = false;
        if(canHandle(authContext)){
            authContext.setState(AuthContext.AuthState.PROCESSING);
            setAuthContext(authContext);
            result = handle(authContext);
        }
        // Example: in a chain A(UNKNOWN) then B(BIO_FACE), a BIO_FACE context skips A and forwards
        // to B. B sets PROCESSING and stores the context, and when handle returns true B marks
        // PROCESS_END. If the last step fails or cannot claim the context, it still sets
        // PROCESS_END and returns false.
        if(!result && getNextProcessor()!=null){
            result = getNextProcessor().process(authContext);
        } else {
            authContext.setState(AuthContext.AuthState.PROCESS_END);
        }

        return result;
    }

}
