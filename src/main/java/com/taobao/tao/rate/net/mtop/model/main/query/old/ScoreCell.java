package com.taobao.tao.rate.net.mtop.model.main.query.old;

/**
 * A shop score (logistics, description, delivery, service) offered as star choices.
 */
public class ScoreCell extends SelectCell {
}
