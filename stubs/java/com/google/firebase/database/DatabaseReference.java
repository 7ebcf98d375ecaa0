// Stand-in for the Firebase Realtime Database client: one REST read per listener.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONTokener;

public class DatabaseReference {

    private final String databaseUrl;

    DatabaseReference(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                Object value = read();
                // onDataChange fires at most once; Firebase calls it again on every later change
                // until the listener is removed.
                mainHandler.post(() -> listener.onDataChange(new DataSnapshot(value)));
            } catch (IOException | JSONException e) {
                String message = String.valueOf(e.getMessage());
                // Network and parse errors end in onCancelled, which Firebase calls only when the
                // server refuses the read.
                mainHandler.post(() -> listener.onCancelled(new DatabaseError(message)));
            }
        }, "FirebaseDatabase-read");
        thread.start();
        return listener;
    }

    private Object read() throws IOException, JSONException {
        URL url = new URL(databaseUrl + "/.json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                body = out.toString(StandardCharsets.UTF_8.name());
            }
            return new JSONTokener(body).nextValue();
        } finally {
            connection.disconnect();
        }
    }
}
