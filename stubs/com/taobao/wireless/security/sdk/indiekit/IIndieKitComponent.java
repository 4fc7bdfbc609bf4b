// Stand-in for the security SDK's signature check of files: 1 when the signature matches.
package com.taobao.wireless.security.sdk.indiekit;

public interface IIndieKitComponent {
    int validateFileSignature(String signature, String content, String keyName);
}
