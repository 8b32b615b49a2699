/*
 * Single shared value that prints the same text as Kotlin's Unit.
 */
package app.support;

public final class UnitValue {

	public static final UnitValue instance = new UnitValue();

	@Override
	public String toString() {
		return "kotlin.Unit";
	}

}
