package com.taobao.tao.purchase.inject;

/**
 * A reference to an injected implementation that is resolved on its first {@link #get()}:
 * the provider joined last for the definition; null when none is joined. got tells whether get()
 * has been called, so that a caller can leave alone an implementation it never made.
 */
public class Lazy<T> {

    private final Class<T> definition;

    public boolean got;

    private T instance;

    private boolean resolved;

    Lazy(Class<T> definition) {
        this.definition = definition;
    }

    public synchronized T get() {
        got = true;
        if (!resolved) {
            instance = InjectEngine.newInstance(definition);
            resolved = instance != null;
        }
        return instance;
    }
}
