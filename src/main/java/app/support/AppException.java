/*
 * Unchecked exception that carries only a message and cannot wrap a cause.
 */
package app.support;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class AppException extends RuntimeException {

	public AppException(final String message) {
		super(message);
	}

}
