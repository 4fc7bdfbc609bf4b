/*
 * Returns the top byte of a type code, e.g. 0x03000005 becomes 3.
 */
package unnamed;

final class HighByteTypeResolver implements MessageParser.MessageTypeResolver {

	@Override
	public int resolveType(int msgType) {
		
		return (msgType >> 24) & 0xFF & 0XFFFF;
	}
}
