package com.google.firebase.database;

import java.util.List;
import java.util.Map;

/** Stand-in for a Firebase Realtime Database reference: one path of the in-memory database. */
public class DatabaseReference {

	private final Map<String, Object> children;
	private final List<ChildEventListener> listeners;

	DatabaseReference(Map<String, Object> children, List<ChildEventListener> listeners) {
		this.children = children;
		this.listeners = listeners;
	}

	/** Keeps the listener and hands it each child that the path holds, in order. */
	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		listeners.add(listener);
		String previousChildName = null;
		for (Map.Entry<String, Object> child : children.entrySet()) {
			listener.onChildAdded(new DataSnapshot(child.getKey(), child.getValue()), previousChildName);
			previousChildName = child.getKey();
		}
		return listener;
	}

	/** Stops handing this path's children to the listener. */
	public void removeEventListener(ChildEventListener listener) {
		listeners.remove(listener);
	}
}
