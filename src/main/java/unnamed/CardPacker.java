/*
 * Converts a CardEditor to and from a JSON string, and can also fill it from a binary CardMsg
 * payload. packData reads the card's getters into a JSON object with the keys cardid, head, msg,
 * audio, audiotime and image. unpackData and unpackCard write values back through the setters. The
 * packer keeps the single card it was built with and changes that card in place.
 */
package unnamed;

import com.alibaba.mobileim.channel.itf.JsonPacker;
import com.alibaba.mobileim.channel.itf.mimsc.CardMsg;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class CardPacker implements JsonPacker {
	private CardEditor card;

	public CardPacker(final CardEditor card) {
		this.card = card;
	}

	@Override
	public String packData() {
		Exist.record(Exist.check() ? 1 : 0);
		// Stays empty and is returned as is if any put throws JSONException.
		String s = "";
		try {
			final JSONObject jsonObject = new JSONObject();
			jsonObject.put("cardid", this.card.getCardId());
			jsonObject.put("head", this.card.getHeadUrl());
			// A null message is written as an empty string, so the msg key is still present in the
			// output.
			if (this.card.getMessage() == null) {
				jsonObject.put("msg", "");
			} else {
				jsonObject.put("msg", this.card.getMessage());
			}
			// Without an audio URL the audio time is written as 0, whatever getAudioTime returns;
			// for example, a null URL with a time of 12 still packs audiotime 0.
			if (this.card.getAudioUrl() == null) {
				jsonObject.put("audio", "");
				jsonObject.put("audiotime", 0);
			} else {
				jsonObject.put("audio", this.card.getAudioUrl());
				jsonObject
						.put("audiotime", this.card.getAudioTime());
			}
			if (this.card.getImageUrl2() == null) {
				jsonObject.put("image", "");
			} else {
				jsonObject.put("image", this.card.getImageUrl2());
			}
			s = jsonObject.toString();
		} catch (JSONException ex) {
		}
		return s;
	}

	/**
	 * Decodes the bytes with CardMsg, copies its six fields onto the card and returns 0 in every
	 * case.
	 */
	public int unpackCard(final byte[] array) {
		Exist.record(Exist.check() ? 1 : 0);
		final CardMsg cardMsg = new CardMsg();
		cardMsg.unpackData(array);
		this.card.setCardId(cardMsg.getCardId());
		this.card.setAudioTime(cardMsg.getAudioTime());
		this.card.setAudioUrl(cardMsg.getAudioUrl());
		this.card.setHeadUrl(cardMsg.getHeadUrl());
		this.card.setImageUrl(cardMsg.getImageUrl());
		this.card.setMessage(cardMsg.getMessage());
		return 0;
	}

	/**
	 * Sets fields in the order audiotime, cardid, image, audio, head, msg, and getInt or getString
	 * throws on a missing key. So an absent key returns -1 but keeps the fields set before it; for
	 * example, if image is missing, audiotime and cardid have already changed.
	 */
	@Override
	public int unpackData(final String s) {
		Exist.record(Exist.check() ? 1 : 0);
		int n = 0;
		try {
			final JSONObject jsonObject = new JSONObject(s);
			this.card.setAudioTime(jsonObject.getInt("audiotime"));
			this.card.setCardId(jsonObject.getString("cardid"));
			this.card.setImageUrl(jsonObject.getString("image"));
			this.card.setAudioUrl(jsonObject.getString("audio"));
			this.card.setHeadUrl(jsonObject.getString("head"));
			this.card.setMessage(jsonObject.getString("msg"));
		} catch (JSONException ex) {
			CrashReporter.logErrorWithThrowable("WxException", ex.getMessage(),
					ex);
			n = -1;
		}
		return n;
	}
}
