/*
 * Stand-in for Firebase Instance ID, written from this app's calls: the push server that issues
 * registration tokens can't be had here. getToken gives a random token for this install, made on
 * first use and kept for the life of the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Always returns a token at once, unlike Firebase, whose getToken gives null until a token has
     * been fetched.
     */
    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
