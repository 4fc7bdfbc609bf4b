package com.cyrarex.kakalib.api.beans;

/**
 * Card number 1 (the product) of a search answer.
 */
public class ProductCard extends BaseCard {

	private static final long serialVersionUID = 1L;
}
