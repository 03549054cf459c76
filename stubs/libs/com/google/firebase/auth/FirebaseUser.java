// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served by any registry).
// The signed-in phone user; its ID token is "stub-id-token:<phone number>", which the stub
// backend (stubs/server) maps back to the parent with that mobile number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The token does not expire, so a forced refresh gives the same value.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("stub-id-token:" + phoneNumber));
    }
}
