/*
 * Callbacks that receive a subscription handle, stream items, and completion or failure.
 */
package app.reactive;

public interface Subscriber {

	public abstract void onSubscribe(Subscription s);

	public abstract void onComplete();

	public abstract void onError(Throwable t);

	public abstract void onNext(Object t);

}
