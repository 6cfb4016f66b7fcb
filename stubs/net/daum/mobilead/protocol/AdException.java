/*
 * Stand-in for the ad SDK's AdException: a failed ad download and its error code.
 */
package net.daum.mobilead.protocol;

public class AdException extends Exception {
	private final AdErrorCode code;

	public AdException(AdErrorCode code, String message) {
		super(message);
		this.code = code;
	}

	public AdErrorCode getCode() { return code; }
}
