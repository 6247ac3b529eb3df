package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's app object (Firebase is not served here): the app has no project to set up. */
public class FirebaseApp {

	private static final FirebaseApp instance = new FirebaseApp();

	public static FirebaseApp initializeApp(Context context) {
		return instance;
	}
}
