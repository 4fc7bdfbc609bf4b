/*
 * Stand-in for the API gateway client's IMTOPDataObject (outside SDK, not available): the marker of
 * a request data object whose fields (API_NAME, VERSION, NEED_ECODE, NEED_SESSION and parameters)
 * make one gateway request, and of the output classes parsed from the gateway's answer.
 */
package mtopsdk.mtop.domain;

import java.io.Serializable;

public interface IMTOPDataObject extends Serializable {
}
