/*
 * Read-only card fields: message, audio, image and head addresses, audio time and id.
 */
package unnamed;

public interface CardData extends Entity {


	String getMessage();

	String getAudioUrl();

	String getImageUrl2();

	String getHeadUrl();

	int getAudioTime();

	String getCardId();
}
