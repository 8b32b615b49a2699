/*
 * NullPointerException subtype whose message names the missing value.
 */
package app.support;

public class NullValueException extends NullPointerException {
	public NullValueException(final String missedValue) {
		super(missedValue);
	}
}
