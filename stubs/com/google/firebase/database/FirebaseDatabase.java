/*
 * Keeps paths as flat in-memory keys, unlike Firebase's server-synced nested tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Firebase Realtime Database (not served here): one in-memory database on this device. */
public class FirebaseDatabase {

	private static final FirebaseDatabase instance = new FirebaseDatabase();

	final Map<String, Map<String, Object>> children = new HashMap<>();
	final Map<String, List<ChildEventListener>> listeners = new HashMap<>();

	public static FirebaseDatabase getInstance() {
		return instance;
	}

	public DatabaseReference getReference(String path) {
		return new DatabaseReference(children.computeIfAbsent(path, p -> new LinkedHashMap<>()), listeners.computeIfAbsent(path, p -> new ArrayList<>()));
	}
}
