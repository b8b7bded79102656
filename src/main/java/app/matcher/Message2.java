package app.matcher;

/**
 * A message that can report its text.
 */
public interface Message2 {
    String text();
}
