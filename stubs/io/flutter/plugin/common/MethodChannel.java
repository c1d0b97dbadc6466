// Stand-in for the Flutter engine's method channel: a named channel on a FlutterView.
package io.flutter.plugin.common;

import io.flutter.view.FlutterView;

public final class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final FlutterView view;
    private final String name;

    public MethodChannel(FlutterView view, String name) {
        this.view = view;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Stores the handler itself; the real channel wraps it with a codec.
        view.setMessageHandler(name, handler);
    }
}
