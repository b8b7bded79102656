/*
 * Combines AccountManagementContent and ResourceSet into one type without adding members.
 */
package app.resources.model;

import app.core.AccountManagementContent;

public interface ResourceSource extends AccountManagementContent, ResourceSet {
}
