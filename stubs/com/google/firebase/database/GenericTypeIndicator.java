package com.google.firebase.database;

/** Stand-in for Firebase's marker of the type that a value is read as. */
public abstract class GenericTypeIndicator<T> {
}
