// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth, not served by any registry):
// the result of a successful sign-in.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
