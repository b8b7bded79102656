/*
 * Each function starts one AuthViewModel sign-in flow (Telegram, Apple or Telegram app) and
 * returns its Result unchanged.
 */
package app.listing.ui

import app.viewmodel.AuthViewModel

suspend fun refreshTelegram(service: AuthViewModel): Result<*> {
    return service.signInWithTelegram()
}

suspend fun refreshApple(service: AuthViewModel): Result<*> {
    return service.signInWithApple()
}

suspend fun refreshTelegramApp(service: AuthViewModel): Result<*> {
    return service.signInWithTelegramApp()
}
