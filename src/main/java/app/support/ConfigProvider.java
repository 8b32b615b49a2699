/*
 * Shared singleton plus a factory that builds a new KotlinVersion 2.2.20 on each call.
 */
package app.support;

public final class ConfigProvider {

	public static final ConfigProvider instance = new ConfigProvider();

	public static final kotlin.KotlinVersion createVersion() {
		return new kotlin.KotlinVersion(2, 2, 20);
	}

}
