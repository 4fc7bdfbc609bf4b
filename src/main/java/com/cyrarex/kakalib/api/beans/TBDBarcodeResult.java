package com.cyrarex.kakalib.api.beans;

/**
 * The answer of the store's QR code search (mtop.etao.kaka.dbarcode4tb.search): the code's content,
 * as the plain QR code search gives it.
 */
public class TBDBarcodeResult extends DBarcodeResult {

	private static final long serialVersionUID = 1L;
}
