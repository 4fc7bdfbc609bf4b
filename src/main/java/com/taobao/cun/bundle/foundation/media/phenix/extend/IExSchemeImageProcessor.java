package com.taobao.cun.bundle.foundation.media.phenix.extend;

import com.taobao.phenix.entity.ResponseData;

/**
 * Reads the image data of one photo id of the app's own schemes (cunfilen, cunfiles, cunmedia),
 * which the image library can't read by itself; the id is given when the processor is made.
 */
public interface IExSchemeImageProcessor {

    /** the photo's encoded image data; null when there is none */
    ResponseData process();
}
