/*
 * Adds setters to CardData so that each card field can be written back after unpacking.
 */
package unnamed;

public interface CardEditor extends CardData {
	void setAudioTime(int aTime);

	void setCardId(String info);

	void setHeadUrl(String aUrl);

	void setMessage(String msg);

	void setAudioUrl(String aUrl);

	void setImageUrl(String aUrl);
}
