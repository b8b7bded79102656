/*
 * Because it has one abstract method, a Java lambda can implement it.
 */
package app.matcher;

/**
 * A message that can report its text.
 */
public interface MatchMessage {
    String text();
}
