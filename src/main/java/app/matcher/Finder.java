/*
 * Contract for locating a result within text of a given length.
 */
package app.matcher;

public interface Finder {
    Object find(AccountManagementContent objectReader, CharSequence text, int length);
}
