/*
 * Signs users in through a Supabase client by email and password, a Google ID token, or a Telegram
 * session that is checked by token, and publishes the signed-in profile and a completion flag as
 * state flows. Every sign-in path ends the same way: resolve the user id, find or create the
 * matching row in the users table, then set the profile state and mark auth completed.
 * getCurrentUserId is the one place the id is resolved. It tries the Supabase session first, then
 * an id kept in memory and in preferences for Telegram logins without a session, then the last
 * loaded profile. Construction restores a saved id and starts background profile loads on a shared
 * scope, and the companion holds one lazily built instance.
 */
package app.data

import com.calvatix.shared.models.UserProfile
import com.calvatix.shared.services.TelegramSession
import com.calvatix.shared.services.TelegramSessionResponse
import com.calvatix.shared.services.TelegramStatusResponse
import com.calvatix.shared.services.UserProfileDTO
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.providers.Google
import io.github.jan.supabase.auth.providers.builtin.Email
import io.github.jan.supabase.auth.providers.builtin.IDToken
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.functions.functions
import io.github.jan.supabase.postgrest.from
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import platform.createPreferenceStore
import storage.PreferenceStore

class AuthService {
    internal val supabase = SupabaseHolder.getSupabaseClient()
    /**
     * Lenient decoding that ignores unknown keys, so edge-function responses with extra fields
     * still decode into the smaller response classes.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or the other launches; Main
     * means the state flows here are written on the main dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val preferences: PreferenceStore = createPreferenceStore()
    private val telegramUserIdKey: String = "calvatix_telegram_user_id"

    /**
     * Fallback id used when no Supabase session exists; written only by setTelegramUserId, which
     * also keeps preferences in step.
     */
    internal val currentUserId = MutableStateFlow<String?>(null)

    private val userProfileState = MutableStateFlow<UserProfile?>(null)

    val userProfileFlow2: StateFlow<UserProfile?> = userProfileState.asStateFlow()

    internal val authCompletedState = MutableStateFlow(false)

    val authCompletedFlow2: StateFlow<Boolean> = authCompletedState.asStateFlow()

    /**
     * While true, setTelegramUserId skips persistence, so restoring an id from preferences does
     * not write the same value straight back.
     */
    internal var restoringTelegramSession = false

    init {
        // Restore persisted telegramUserId from storage
        val saved = preferences.getString("calvatix_telegram_user_id")
        if (saved != null) {
            // The flag wraps only this call and is reset straight after, so later calls persist as
            // usual.
            restoringTelegramSession = true
            setTelegramUserId(saved)
            restoringTelegramSession = false
            println("[AuthService] Restored telegramUserId from storage: $saved")
            // Mark the auth flow as completed for the restored user
            authCompletedState.value = true
            // Load the restored user's profile
            scope.launch {
                getUserProfile()
            }
        }

        // Load the profile of an existing session on app start
        scope.launch {
            // Runs on every start; with no session and no restored id, getUserProfile returns
            // success(null) without querying.
            getUserProfile()
        }
        // Follow the session status (sign-in, sign-out, expiry) into the auth state
        scope.launch(block = SessionStatusWatcher(this, 1))
    }

    /**
     * Any exception, including one from createUserProfile, becomes a failure Result, and the flows
     * change only on success. The EMAIL_CONFIRMATION_REQUIRED message is a fixed string a caller
     * can match, paired with resendConfirmationEmail.
     */
    suspend fun signUpWithEmail(
        email: String,
        password: String,
        name: String
    ): Result<UserProfile> {
        return try {
            // Register with Supabase
            supabase.auth.signUpWith(Email) {
                this.email = email
                this.password = password
            }

            // Check whether a session was created
            val currentUser = supabase.auth.currentUserOrNull()
            if (currentUser != null) {
                // User is authenticated - create or load the profile in users
                val profile = createUserProfile(
                    authProvider = "EMAIL",
                    email = email,
                    name = name
                )
                userProfileState.value = profile
                authCompletedState.value = true
                Result.success(profile)
            } else {
                // Email confirmation required - no session created
                Result.failure(Exception("EMAIL_CONFIRMATION_REQUIRED"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Passes a null name, so only a newly created row gets a derived name, taken from the text
     * before the @; an existing row is returned as stored.
     */
    suspend fun signInWithEmail(email: String, password: String): Result<UserProfile> {
        return try {
            supabase.auth.signInWith(Email) {
                this.email = email
                this.password = password
            }

            // Create or get user profile in database
            val profile = createUserProfile(
                authProvider = "EMAIL",
                email = email,
                name = null
            )
            userProfileState.value = profile
            authCompletedState.value = true
            Result.success(profile)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Touches no local state; success only means the request did not throw.
     */
    suspend fun sendPasswordResetEmail(email: String): Result<Unit> {
        return try {
            supabase.auth.resetPasswordForEmail(email)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun resendConfirmationEmail(email: String): Result<Unit> {
        return try {
            supabase.auth.resendEmail(OtpType.Email.SIGNUP, email)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The email and name come from the caller, not from the token, and are used only if no users
     * row exists yet.
     */
    suspend fun signInWithGoogle(idToken: String, email: String, name: String): Result<UserProfile> {
        return try {
            supabase.auth.signInWith(IDToken) {
                this.idToken = idToken
                this.provider = Google
            }

            // Create or get user profile in database
            val profile = createUserProfile(
                authProvider = "GOOGLE",
                email = email,
                name = name
            )
            userProfileState.value = profile
            authCompletedState.value = true
            Result.success(profile)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * If the remote sign-out throws, local state is left as it was. Passing null to
     * setTelegramUserId also removes the persisted id, because the restore flag is false here.
     */
    suspend fun signOut(): Result<Unit> {
        return try {
            supabase.auth.signOut()
            userProfileState.value = null
            setTelegramUserId(null)
            authCompletedState.value = false
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Without an id it returns success(null) and leaves the profile state untouched. With an id
     * but no matching row it sets the state to null.
     */
    suspend fun getUserProfile(): Result<UserProfile?> {
        return try {
            val userId = getCurrentUserId() ?: return Result.success(null)

            val response = supabase.from("users")
                .select {
                    filter {
                        eq("id", userId)
                    }
                }
                .decodeList<UserProfileDTO>()

            val profile = response.firstOrNull()?.toUserProfile()
            userProfileState.value = profile
            Result.success(profile)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Throws instead of returning a Result; every caller wraps it in try. It selects first and
     * inserts only when no row matches the id.
     */
    private suspend fun createUserProfile(
        authProvider: String,
        email: String?,
        name: String?
    ): UserProfile {
        val userId = getCurrentUserId() ?: throw Exception("No authenticated user")

        // Check if profile exists
        val existingProfiles = supabase.from("users")
            .select {
                filter {
                    eq("id", userId)
                }
            }
            .decodeList<UserProfileDTO>()

        // An existing row wins, so the provider, email and name passed in are ignored for
        // returning users.
        if (existingProfiles.isNotEmpty()) {
            return existingProfiles.first().toUserProfile()
        }

        // Create new profile
        val profile = UserProfileDTO(
            userId,
            email,
            name ?: email?.substringBefore("@") ?: "User",
            authProvider,
            email != null,
            null,
            null,
            0,
            0,
            0
        )

        // select() makes the insert return the stored row for decoding; an empty response throws.
        val response = supabase.from("users")
            .insert(listOf(profile)) { select() }
            .decodeList<UserProfileDTO>()

        return response.firstOrNull()?.toUserProfile() ?: throw Exception("Failed to create user profile")
    }

    /**
     * Session id first, so after a token import succeeds the stored Telegram id is not consulted.
     */
    fun getCurrentUserId(): String? {
        // First check Supabase session
        val supabaseUserId = supabase.auth.currentUserOrNull()?.id
        if (supabaseUserId != null) return supabaseUserId

        // Fallback to in-memory user ID (set by Telegram auth or restored from storage)
        currentUserId.value?.let { return it }

        // Fallback to user profile state (set after auth completes)
        return userProfileState.value?.id
    }

    /**
     * Every change to the fallback id goes through here, so memory and preferences stay in step:
     * null removes the key and any other value overwrites it.
     */
    fun setTelegramUserId(userId: String?) {
        currentUserId.value = userId
        // Persist to storage, except while restoring from it
        if (!restoringTelegramSession) {
            if (userId != null) {
                preferences.putString(telegramUserIdKey, userId)
                println("[AuthService] Persisted telegramUserId: $userId")
            } else {
                preferences.remove(telegramUserIdKey)
                println("[AuthService] Cleared persisted telegramUserId")
            }
        }
    }

    /**
     * Check the status of a Telegram auth session.
     * Returns ProfileState indicating pending, expired, or completed.
     */
    suspend fun checkTelegramSession(token: String): Result<ProfileState> {
        return try {
            // A GET with the token as a query parameter; the response body is read as a string and
            // decoded by hand with the lenient Json.
            val response = supabase.functions.invoke("telegram-auth-session") {
                method = HttpMethod.Get
                parameter("token", token)
            }

            val responseBody = response.body<String>()
            println("[AuthService] Telegram session response received")

            val status = json.decodeFromString(
                TelegramStatusResponse.serializer(), responseBody
            )

            // Only pending, expired and completed map to states. Any other status becomes a
            // failure, and so does a completed response without a user.
            when (status.status) {
                "pending" -> Result.success(PendingStatus)
                "expired" -> Result.success(ExpiredStatus)
                "completed" -> {
                    val user = status.user ?: throw Exception("No user in completed session")
                    val profile = user.toUserProfile()

                    // Import the Supabase session if tokens were provided
                    val accessToken = status.accessToken
                    val refreshToken = status.refreshToken
                    // Both tokens are needed to import a session. If either is missing, the
                    // profile id from the response becomes the fallback id instead.
                    if (accessToken != null && refreshToken != null) {
                        println("[AuthService] Setting Supabase session with tokens")
                        try {
                            // The imported session gets a fixed expiresIn of 3600 seconds and no
                            // user object.
                            supabase.auth.importSession(
                                UserSession(
                                    accessToken = accessToken,
                                    refreshToken = refreshToken,
                                    expiresIn = 3600L,
                                    tokenType = "bearer",
                                    user = null
                                )
                            )
                            // Get the user ID from the session
                            val sessionUserId = supabase.auth.currentUserOrNull()?.id
                            println("[AuthService] Supabase session set successfully, currentUserId=$sessionUserId")
                        } catch (e: Exception) {
                            println("[AuthService] Failed to set Supabase session: ${e.message}")
                            // Fall back to using telegramUserId if session import fails
                            setTelegramUserId(profile.id)
                        }
                    } else {
                        // No tokens - fall back to telegramUserId
                        println("[AuthService] No tokens received, using fallback telegramUserId")
                        setTelegramUserId(profile.id)
                    }

                    // Published on both paths, so userProfileState can also serve as the last id
                    // fallback in getCurrentUserId.
                    userProfileState.value = profile
                    authCompletedState.value = true
                    println("[AuthService] Telegram auth completed, userId=${profile.id}, currentUserId=${getCurrentUserId()}")
                    Result.success(CompletedState(profile))
                }
                else -> Result.failure(Exception("Unknown session status: ${status.status}"))
            }
        } catch (e: Exception) {
            println("[AuthService] checkTelegramSession error: ${e.message}")
            Result.failure(e)
        }
    }

    /**
     * Fetch a Telegram auth session.
     * Returns its token and timestamp.
     */
    suspend fun getTelegramSession(): Result<TelegramSession> {
        return try {
            // The request block is empty, so the call goes out with no token parameter, unlike the
            // status check, and the response carries a new token and timestamp.
            val response = supabase.functions.invoke("telegram-auth-session") {
            }

            val responseBody = response.body<String>()

            val sessionResponse = json.decodeFromString(
                TelegramSessionResponse.serializer(), responseBody
            )

            Result.success(TelegramSession(
                token = sessionResponse.token,
                timestamp = sessionResponse.timestamp
            ))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The update's own result is not read. Success is judged by reloading the row through
     * getUserProfile, which also sets the profile state.
     */
    suspend fun updateUserName(name: String): Result<UserProfile> {
        return try {
            val userId = getCurrentUserId() ?: return Result.failure(Exception("No authenticated user"))

            supabase.from("users").update({
                set("name", name)
            }) {
                filter {
                    eq("id", userId)
                }
            }

            // Reload the profile to get the stored values
            val profile = getUserProfile().getOrNull()
            // A null here means the reload failed or no row matched. The update may still have
            // been applied, yet the result is a failure.
            if (profile != null) {
                userProfileState.value = profile
                Result.success(profile)
            } else {
                Result.failure(Exception("Failed to fetch updated profile"))
            }
        } catch (e: Exception) {
            println("[AuthService] updateUserName error: ${e.message}")
            Result.failure(e)
        }
    }

    companion object {
        /**
         * Built on first access; Kotlin's default lazy is synchronized, so one instance is
         * created. Its init then restores the saved id and starts the background loads.
         */
        val instance: AuthService by lazy { AuthService() }
    }
}
