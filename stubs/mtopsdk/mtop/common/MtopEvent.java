/*
 * Stand-in for the API gateway client's MtopEvent (outside SDK, not available): the base of the
 * events a request hands its listeners.
 */
package mtopsdk.mtop.common;

public class MtopEvent {
}
