/*
 * An AccountManagementContent variant that carries no data at all.
 */
package app.model;

public final class EmptyContent implements AccountManagementContent {
}
