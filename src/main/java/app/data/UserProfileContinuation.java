/*
 * Continuation for AuthService.checkTelegramSession. It stores the value handed in on resume and
 * calls the method again with itself, letting the session check continue from its saved point.
 */
package app.data;

import c5.CoroutineSingletons;
import com.calvatix.shared.models.UserProfile;
import d5.ContinuationImpl;
import app.util.lazy.Result;

public final class UserProfileContinuation extends ContinuationImpl {
    /**
     * profile is not set in this class; only item and stateBits are written here.
     */
    public UserProfile profile;
    public Object item;
    public int stateBits;
    public final AuthService api;

    public UserProfileContinuation(AuthService api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        Object bearerToken = this.api.checkTelegramSession(null, this);
        // A second suspension returns the marker unchanged; any finished value is wrapped in a
        // Result.
        if (bearerToken == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return bearerToken;
        }
        return new Result(bearerToken);
    }
}
