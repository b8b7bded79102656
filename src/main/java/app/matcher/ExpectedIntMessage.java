/*
 * Singleton match message whose text says an Int value was expected; reuse INSTANCE rather than
 * constructing new ones.
 */
package app.matcher;

public final class ExpectedIntMessage implements MatchMessage {
    public static final ExpectedIntMessage INSTANCE = new ExpectedIntMessage();

    @Override
    public final String text() {
        return "expected an Int value";
    }
}
