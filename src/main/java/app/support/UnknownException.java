/*
 * Unchecked exception with no message or cause of its own.
 */
package app.support;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class UnknownException extends RuntimeException {

}
