/*
 * Pairs a name with a start and end value and matches ids against the name ignoring case.
 */
package app.text;

public class NameMatcher {

    public final String name;

    public final float end;

    public final float start;

    public NameMatcher(String name, float start, float end) {
        this.name = name;
        this.end = end;
        this.start = start;
    }

    public boolean matches(String id) {
        if (name.equalsIgnoreCase(id)) {
            return true;
        }

        // also accept a name that carries a trailing carriage return
        if (name.endsWith("\r")) {
            // Example: name "Intro\r" loses its last character, so id "intro" matches.
            if (name.substring(0, name.length() - 1).equalsIgnoreCase(id)) {
                return true;
            }
        }

        return false;
    }
}
