// Stand-in for the Firebase Realtime Database client: one REST read per listener.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final String databaseUrl;

    private FirebaseDatabase(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // The real SDK finds the app through its init provider; the stand-in asks the process.
            Context context = ActivityThread.currentApplication();
            int id = context.getResources().getIdentifier("firebase_database_url", "string",
                    context.getPackageName());
            instance = new FirebaseDatabase(context.getString(id));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(databaseUrl);
    }
}
