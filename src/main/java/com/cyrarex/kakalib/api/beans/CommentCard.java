package com.cyrarex.kakalib.api.beans;

/**
 * Card number 2 (comments) of a search answer.
 */
public class CommentCard extends BaseCard {

	private static final long serialVersionUID = 1L;
}
