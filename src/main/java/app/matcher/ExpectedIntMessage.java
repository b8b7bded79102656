package app.matcher;

public final class ExpectedIntMessage implements Message2 {
    /**
     * Shared single instance; the class holds no state.
     */
    public static final ExpectedIntMessage INSTANCE = new ExpectedIntMessage();

    @Override
    public final String text() {
        return "expected an Int value";
    }
}
