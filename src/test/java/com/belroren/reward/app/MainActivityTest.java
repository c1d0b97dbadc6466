/*
 * Tests the main screen's channel handler by playing the Dart side against a MainActivity. Each
 * test builds a fresh activity, through started or Robolectric directly, and sends calls with the
 * call helper. It then compares the reply, which is a success string, a path, "error" plus a code,
 * or notImplemented. The main looper is idled after setup and after each call so that posted
 * callbacks run before anything is asserted.
 */
package com.belroren.reward.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static MainActivity started() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Sends a call on the app's channel as the Dart side does; answers the reply or "notImplemented". */
    private static Object call(MainActivity activity, String method, Object arguments) {
        // A one-element array lets the anonymous Result store the reply; it stays null if the
        // handler never answers.
        Object[] reply = {null};
        activity.getFlutterView().send("com.belroren.reward.app/channel", new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        // Only the code is kept, so an error reads as, for example, "error
                        // capture".
                        reply[0] = "error " + errorCode;
                    }

                    @Override
                    public void notImplemented() {
                        reply[0] = "notImplemented";
                    }
                });
        // Runs work the handler posted to the main looper, so a reply sent from there is seen
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    @Test
    public void startToastsVungleInit() {
        started();
        assertEquals("Vungle SDK initialized", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adColonyAnswersSuccess() {
        assertEquals("success", call(started(), "ad", "AdColony"));
    }

    @Test
    public void adTapjoyAnswersSuccessAndLogsBalance() {
        assertEquals("success", call(started(), "ad", "AdTapjoy"));
        // Only the "balance: " prefix under tag TapjoyEasyApp is checked, so any amount passes.
        assertTrue(ShadowLog.getLogsForTag("TapjoyEasyApp").stream().anyMatch(log -> log.msg.startsWith("balance: ")));
    }

    @Test
    public void vungleAnswersFailureBeforeInitAndSuccessAfter() {
        // create only, with no setup and no idle: the Vungle stub posts its init answer to the
        // main looper, so the first ad call fails; the idle inside call then runs that answer, and
        // the second call succeeds.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("failure", call(activity, "ad", "Vungle"));
        assertEquals("success", call(activity, "ad", "Vungle"));
    }

    @Test
    public void ironSourceAnswersSuccess() {
        assertEquals("success", call(started(), "ad", "IronSource"));
    }

    @Test
    public void adWithNullOrUnknownNetworkAnswersFailure() {
        MainActivity activity = started();
        assertEquals("failure", call(activity, "ad", null));
        // A null network and an inexact name (Tapjoy rather than AdTapjoy) both answer failure.
        assertEquals("failure", call(activity, "ad", "Tapjoy"));
    }

    @Test
    public void captureWritesPngAndAnswersPath() throws Exception {
        String path = new File(folder.getRoot(), "shot.png").getPath();
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("name", path);
        // On success the reply is the same path that was sent.
        assertEquals(path, call(started(), "capture", arguments));
        byte[] png = Files.readAllBytes(new File(path).toPath());
        // Only the first four bytes of the PNG signature are compared.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // A file inside a folder that does not exist cannot be written, and the handler answers
        // with error code capture.
        arguments.put("name", new File(folder.getRoot(), "missing/shot.png").getPath());
        assertEquals("error capture", call(started(), "capture", arguments));
    }

    @Test
    public void captureWithoutMapOrNameThrows() {
        MainActivity activity = started();
        // A bare string where a map is expected, and a map with no name, throw out of the handler
        // instead of producing a reply.
        assertThrows(ClassCastException.class, () -> call(activity, "capture", "shot.png"));
        assertThrows(NullPointerException.class, () -> call(activity, "capture", new HashMap<>()));
    }

    @Test
    public void otherMethodIsNotImplemented() {
        // A method the handler does not know, here share, answers notImplemented.
        assertEquals("notImplemented", call(started(), "share", "x"));
    }
}
