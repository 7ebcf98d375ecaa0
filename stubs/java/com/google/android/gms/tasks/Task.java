// Stand-in for the Google Play services Task: a plain holder, never observed by the app.
package com.google.android.gms.tasks;

public class Task<TResult> {
}
