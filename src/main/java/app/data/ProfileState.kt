/*
 * Both states carry no data, so each is a single shared object.
 */
package app.data

/** Status of a Telegram login token: pending, expired, or completed ([CompletedState]). */
sealed class ProfileState

object PendingStatus : ProfileState()

object ExpiredStatus : ProfileState()
