package musica.apps.hotvideo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/**
 * Runs stubs/server.py (the stand-in for the app's servers) for the tests and the start command,
 * and waits on the main looper for what the app does with its answers.
 */
public final class StubServer {
    public static final String STUBS = System.getProperty("stubs.dir", "stubs");
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process != null || listening(443)) {
            return;
        }
        process = new ProcessBuilder("python3", STUBS + "/server.py", System.getProperty("tls.dir", "target/stub-tls"))
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 100 && !(listening(80) && listening(443)); i++) {
            Thread.sleep(100);
        }
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The server's data file, which the expected answers come from. */
    public static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(new File(STUBS, "data.json").toPath()), "UTF-8"));
    }

    /** Runs the main looper until the condition holds, while the app's background requests answer. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
