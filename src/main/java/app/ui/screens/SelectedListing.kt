/*
 * Fixed support-request categories, each mapped to its stored string id.
 */
package app.ui.screens

/** Category of a support request; [id] is what the ticket stores. */
enum class SelectedListing(val id: String) {
    BUG("bug"),
    ACCOUNT("account"),
    LISTING("listing"),
    OTHER("other")
}
