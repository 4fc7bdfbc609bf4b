/*
 * Stand-in for the API gateway client's MtopListener (outside SDK, not available): the marker of
 * every listener a request can be given.
 */
package mtopsdk.mtop.common;

public interface MtopListener {
}
