// Stand-in for the Firebase Realtime Database client: one REST read per listener.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object current = value;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            current = current instanceof JSONObject ? ((JSONObject) current).opt(key) : null;
        }
        return new DataSnapshot(current);
    }

    /**
     * Objects come back as JSONObject, not Firebase's Map or List.
     */
    public Object getValue() {
        return value;
    }
}
