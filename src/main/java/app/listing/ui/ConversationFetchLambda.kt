/*
 * Passes a code or token string straight to the matching AuthViewModel sign-in call and returns
 * its Result without inspecting it.
 */
package app.listing.ui

import app.viewmodel.AuthViewModel

suspend fun fetchWithCode(service: AuthViewModel, input: String): Result<*> {
    return service.signInWithCode(input)
}

suspend fun fetchWithToken(service: AuthViewModel, input: String): Result<*> {
    return service.signInWithToken(input)
}
