/*
 * Handle that lets a receiver ask for n more items or stop.
 */
package app.reactive;

public interface Subscription {

	public abstract void request(long n);

	public abstract void cancel();

}
