package com.cyrarex.kakalib.api.beans;

/**
 * Card number 6 (properties) of a search answer.
 */
public class PropertyCard extends BaseCard {

	private static final long serialVersionUID = 1L;
}
