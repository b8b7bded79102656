/*
 * Drives sign-in and registration as suspend methods that each clear _error, raise a loading flag,
 * call AuthService, AppleAuth or a sign-in helper, and lower the flag when done. A successful flow
 * stores the returned UserProfile in _profile and sets _success, while a failure copies its
 * exception message into _error. The catch blocks skip that copy when the message contains
 * "cancel" in any letter case, so a cancelled attempt ends with no error shown. The Telegram app
 * flow asks AuthService for a session token, opens Telegram with it, then polls that session until
 * it completes, expires or runs out of attempts.
 */
package app.viewmodel

import app.auth.SignInHelper
import app.data.AuthService
import app.data.ViewModelJobBlock
import app.data.CompletedState
import app.data.ExpiredStatus
import app.data.PendingStatus
import app.platform.AppleAuth
import com.calvatix.shared.models.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import t3.AppHolder

class AuthViewModel {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val authRepository: AuthService = AuthService.instance
    private val appleAuth: AppleAuth = AppleAuth()
    private val _isReady = true
    private val _isLoading = MutableStateFlow(false)
    private val _isAppleLoading = MutableStateFlow(false)
    val isAppleLoading = _isAppleLoading.asStateFlow()
    private val _isTelegramLoading = MutableStateFlow(false)
    private val _isSigningIn = MutableStateFlow(false)
    private val _error = MutableStateFlow<String?>(null)
    private val _success = MutableStateFlow(false)
    private val _profile = MutableStateFlow<UserProfile?>(null)

    suspend fun signInWithToken(token: String): Result<Unit> = authRepository.resendConfirmationEmail(token)

    suspend fun signInWithCode(code: String): Result<Unit> = authRepository.sendPasswordResetEmail(code)

    suspend fun signInWithApple(): Result<UserProfile> {
        _isSigningIn.value = true
        _error.value = null

        return try {
            // The try body always throws, so this method always returns a failure and sets _error
            // to the unsupported-operation message.
            throw UnsupportedOperationException("Apple Sign-In is not available on Android")
        } catch (e: Exception) {
            if (!e.message.orEmpty().contains("cancel", ignoreCase = true)) {
                _error.value = e.message
            }
            Result.failure(e)
        } finally {
            _isSigningIn.value = false
        }
    }

    suspend fun signInWithCredentials(email: String, password: String): Result<UserProfile> {
        _isLoading.value = true
        _error.value = null
        val result = authRepository.signInWithEmail(email, password)
        if (result.isSuccess) {
            _profile.value = result.getOrNull()
            _success.value = true
        }
        result.exceptionOrNull()?.let { _error.value = it.message }
        _isLoading.value = false
        return result
    }

    suspend fun signInWithTelegram(): Result<UserProfile> {
        _isTelegramLoading.value = true
        _error.value = null
        return try {
            val user = appleAuth.requestTelegramAuth()
            _profile.value = user
            _success.value = true
            Result.success(user)
        } catch (e: Exception) {
            if (!e.message.orEmpty().contains("cancel", ignoreCase = true)) {
                _error.value = e.message
            }
            Result.failure(e)
        } finally {
            _isTelegramLoading.value = false
        }
    }

    suspend fun signInWithTelegramApp(): Result<UserProfile> {
        _isAppleLoading.value = true
        _error.value = null
        return try {
            // getOrThrow turns a failed session request into an exception for the catch below; the
            // session token is then both handed to Telegram and used for polling.
            val session = authRepository.getTelegramSession().getOrThrow()
            // A false result from openTelegram is treated as a failure with a fixed message, and
            // polling never starts.
            if (!appleAuth.openTelegram(session.token)) {
                throw Exception("Telegram не установлен")
            }
            val user: UserProfile = waitForAuthorization(session.token)
            _profile.value = user
            _success.value = true
            Result.success(user)
        } catch (e: Exception) {
            if (!e.message.orEmpty().contains("cancel", ignoreCase = true)) {
                _error.value = e.message
            }
            Result.failure(e)
        } finally {
            _isAppleLoading.value = false
        }
    }

    /**
     * Checks the session status up to 60 times, 5000 ms apart, returning the user on completion
     * and throwing on expiry, on a failed check, or after the last pending answer.
     */
    private suspend fun waitForAuthorization(apiToken: String): UserProfile {
        repeat(60) { attempt ->
            when (val status = authRepository.checkTelegramSession(apiToken).getOrThrow()) {
                is CompletedState -> return status.user
                is ExpiredStatus -> throw Exception("Сессия истекла")
                is PendingStatus -> {
                    // No wait follows the sixtieth check, so the longest pending run is 59 delays
                    // of 5 s, about 295 s, before the timeout exception.
                    if (attempt < 59) {
                        delay(5000)
                    }
                }
            }
        }
        throw Exception("Таймаут авторизации")
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun signInWithGoogle(): Result<UserProfile> {
        _isSigningIn.value = true
        _error.value = null
        return try {
            // The credential request needs the running activity.
            val helper = SignInHelper(AppHolder.currentActivity ?: throw Exception("No activity"))
            // The helper result is cast unchecked to Result<UserProfile>; a failure it returns
            // sets _error even when its message mentions cancel, unlike the exceptions caught
            // below.
            val result = ViewModelJobBlock(2, helper).invoke() as Result<UserProfile>
            result.exceptionOrNull()?.let { _error.value = it.message }
            result
        } catch (e: Exception) {
            if (!e.message.orEmpty().contains("cancel", ignoreCase = true)) {
                _error.value = e.message
            }
            Result.failure(e)
        } finally {
            _isSigningIn.value = false
        }
    }

    suspend fun registerAccount(email: String, password: String, name: String): Result<UserProfile> {
        _isLoading.value = true
        _error.value = null
        val result = authRepository.signUpWithEmail(email, password, name)
        // Same sequence as signInWithCredentials: only a success stores the profile and sets
        // _success, and any failure message goes to _error before the loading flag is cleared.
        if (result.isSuccess) {
            _profile.value = result.getOrNull()
            _success.value = true
        }
        result.exceptionOrNull()?.let { _error.value = it.message }
        _isLoading.value = false
        return result
    }
}
