/*
 * Runs the app's two screens under Robolectric and prints what they do instead of asserting it.
 * mainScreen splits the calls system property into method and argument pairs and sends each one
 * over the app's channel through the FlutterView. After each call it drains the main looper so
 * posted work runs, then prints the reply and any new toast. Before each test, Robolectric's log
 * is pointed at standard output, so log lines appear among the printed replies.
 */
package com.belroren.reward.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The hosts' part: Robolectric starts a screen as Android would; for the main screen this plays the
 * Dart side, sending each call of -Dcalls="method:argument ..." to the app's channel.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Before
    public void showLog() {
        // Sends android.util.Log output, including lines logged by the stubs, to standard output.
        ShadowLog.stream = System.out;
    }

    @Test
    public void mainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work queued during start-up; a before count of 0 prints the latest toast if
        // start-up showed any.
        idleAndPrintToasts(0);
        // An unset or blank property splits into one empty token, which is skipped below; tokens
        // are separated by runs of whitespace.
        for (String call : System.getProperty("calls", "").trim().split("\\s+")) {
            if (call.isEmpty()) {
                continue;
            }
            // For "capture:shot.png" this gives method "capture" and argument "shot.png"; "ad"
            // with no colon gives an empty argument; only the first colon is dropped, so "a:b:c"
            // gives argument "b:c".
            String method = call.contains(":") ? call.substring(0, call.indexOf(':')) : call;
            String argument = call.substring(method.length()).replaceFirst(":", "");
            HashMap<String, String> map = new HashMap<>();
            map.put("name", argument);
            // capture gets a map holding the argument under name, other methods get the bare
            // string, and an empty argument becomes null, so "ad" alone sends null.
            Object arguments = argument.isEmpty() ? null : method.equals("capture") ? map : argument;
            // The count is taken before the call so that only a toast caused by this call gets
            // printed.
            int toasts = ShadowToast.shownToastCount();
            activity.getFlutterView().send("com.belroren.reward.app/channel", new MethodCall(method, arguments),
                    new MethodChannel.Result() {
                        @Override
                        public void success(Object reply) {
                            System.out.println("Dart: " + call + " -> " + reply);
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            // Printed the way the Dart side would see it: an error surfaces as
                            // PlatformException and notImplemented as MissingPluginException.
                            System.out.println("Dart: " + call + " -> error " + errorCode + ": " + errorMessage
                                    + " (PlatformException)");
                        }

                        @Override
                        public void notImplemented() {
                            System.out.println("Dart: " + call + " -> not implemented (MissingPluginException)");
                        }
                    });
            idleAndPrintToasts(toasts);
        }
    }

    /**
     * Runs everything queued on the main looper, then prints the newest toast if the count grew
     * past before; if one call showed two toasts, only the last one prints.
     */
    private static void idleAndPrintToasts(int before) {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.shownToastCount() > before) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rewardScreen() {
        ActivityController<RewardActivity> controller = Robolectric.buildActivity(RewardActivity.class).setup();
        System.out.println("Action bar showing: " + controller.get().getSupportActionBar().isShowing());
        // Pausing after the print also drives the activity's onPause.
        controller.pause();
    }
}
