// Stand-in for the image library's (Phenix) URL of a request.
package com.taobao.phenix.request;

public class ImageUriInfo {

    private final String url;

    public ImageUriInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
