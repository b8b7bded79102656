/*
 * Checked exception whose message describes a failed match.
 */
package app.matcher;

public final class MatchException
        extends Exception {
    public MatchException(String str) {
        super(str);
    }
}
