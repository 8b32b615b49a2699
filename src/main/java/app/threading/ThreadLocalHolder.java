/*
 * Four per-thread storage slots, each given its own ThreadLocal at class load, plus a
 * constant-false debug flag read through an accessor.
 */
package app.threading;

@SuppressWarnings({"RedundantObjectCreation", "unused"})
public abstract class ThreadLocalHolder {

	public static final boolean debug = false;

	public static final ThreadLocal<Object>[] threadLocals = new ThreadLocal[4];

	static {
		for (int i = 0; i < threadLocals.length; i++) {
			threadLocals[i] = new ThreadLocal<>();
		}
	}

	public static final boolean __isDebug() {
		return debug;
	}

}
