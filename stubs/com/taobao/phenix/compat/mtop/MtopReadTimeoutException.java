/*
 * Stand-in for the image library's gateway read timeout (outside SDK, not available): what
 * MtopResponseInputStream throws when the remote stream's read times out.
 */
package com.taobao.phenix.compat.mtop;

import java.io.IOException;

public class MtopReadTimeoutException extends IOException {
}
