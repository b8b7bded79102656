/*
 * Base for labelled, weighted search specifications; subclasses turn a range of text into a match
 * message.
 */
package app.matcher;

public abstract class SearchSpec {
    public final Integer weight;
    public final String label;

    public SearchSpec(String label, Integer weight) {
        this.weight = weight;
        this.label = label;
    }

    public abstract MatchMessage resolve(Object mode, CharSequence text, int start, int range);
}
