// Stand-in for Firebase sign-in (no sign-in server here): one account is always signed in,
// named after the machine's login (Java's user.name property).
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return new FirebaseUser(System.getProperty("user.name"));
    }
}
