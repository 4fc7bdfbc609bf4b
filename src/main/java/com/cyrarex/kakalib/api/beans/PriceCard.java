package com.cyrarex.kakalib.api.beans;

/**
 * Card number 4, 7, 8 and 9 (prices) of a search answer.
 */
public class PriceCard extends BaseCard {

	private static final long serialVersionUID = 1L;
}
