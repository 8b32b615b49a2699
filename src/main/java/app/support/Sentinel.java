/*
 * Marker type with one shared instance; equality stays identity-based.
 */
package app.support;

public final class Sentinel {

	public static final Sentinel instance = new Sentinel();

}
