// Stand-in for com.google.firebase.auth.PhoneAuthCredential (firebase-auth, not served by any
// registry): a verification id paired with the code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
