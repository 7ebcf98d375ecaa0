/*
 * Shows a full-screen splash and, on API 23 and above, asks for both external storage permissions
 * before moving on. Whether they are granted or finally refused, openMainScreen posts
 * SplashNavigator to run after a delay. Refusals the system will still ask about are answered by
 * requesting again, using the same request code 12.
 */
package musica.apps.hotvideo.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import com.powerpixelmusic.mbitapp.R;

import app.ui.listeners.SplashNavigator;

public class SplashActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature cannot be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Below API 23 these permissions are granted at install, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // If either permission is missing, both are asked for; the answer arrives in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12);
            } else {
                openMainScreen();
            }
        } else {
            openMainScreen();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults follows the order requested, write then read, so both entries must be
        // granted to go on.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openMainScreen();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 12);
        } else {
            // refused for good: asking again would be refused at once, so the app goes on without them
            openMainScreen();
        }


    }

    /**
     * Leaves the splash screen after a three second delay.
     */
    public final void openMainScreen() {
        // The Handler uses the looper of the calling thread, here the main thread, so
        // SplashNavigator runs on the UI thread.
        new Handler().postDelayed(new SplashNavigator(SplashActivity.this), 3000);
    }
}
