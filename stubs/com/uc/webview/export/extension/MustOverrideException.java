// Stand-in for the UC web engine's exception thrown by a method that a subclass must override.
package com.uc.webview.export.extension;

public class MustOverrideException extends RuntimeException {

    public MustOverrideException() {
        super("must override");
    }
}
