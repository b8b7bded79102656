/*
 * Resumes AuthService.createUserProfile. It stores the resumed value and calls the method again
 * with itself as the continuation.
 */
package app.data;

import d5.ContinuationImpl;

public final class RegistrationContinuation extends ContinuationImpl {
    /**
     * body, title, userName and value are not set in this class; only item and stateBits are
     * written here.
     */
    public String body;
    public String title;
    public String userName;
    public String value;
    public Object item;
    public int stateBits;
    public final AuthService api;

    public RegistrationContinuation(AuthService api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Exception {
        this.item = obj;
        // Set the sign bit so the callee resumes this state machine
        final int i = this.stateBits | -2147483648;
        this.stateBits = i;
        // The result, suspend marker included, is returned directly without a Result wrapper.
        return this.api.createUserProfile(null, null, null, this);
    }
}
