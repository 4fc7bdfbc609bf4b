package com.cyrarex.kakalib.api.beans;

/**
 * Card number 41 (extensions) of a search answer.
 */
public class ExtensionCard extends BaseCard {

	private static final long serialVersionUID = 1L;
}
