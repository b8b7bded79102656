/*
 * With only two values, a when over this enum needs no else branch.
 */
package app.ui.screens

/**
 * The legal texts that LegalScreen shows.
 */
enum class LegalDocument {
    PRIVACY_POLICY,
    TERMS_OF_USE,
}
