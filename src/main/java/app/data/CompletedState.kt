/*
 * Profile state that holds a loaded user profile and prints it as Completed.
 */
package app.data

import com.calvatix.shared.models.UserProfile

data class CompletedState(val user: UserProfile) : ProfileState() {
    override fun toString(): String {
        return "Completed(user=$user)"
    }
}
