// Stand-in for the Tapjoy ad SDK (ad services are not rebuilt here): a named placement.
package com.tapjoy;

public final class TJPlacement {

    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void requestContent() {
        if (!Tapjoy.connected) {
            listener.onRequestFailure(this, new TJError("Tapjoy is not connected"));
            return;
        }
        contentAvailable = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    /** Plays the video to its end; without content the video listener gets an error. */
    public void showContent() {
        if (!contentAvailable) {
            videoListener.onVideoError(this, "No content available");
            return;
        }
        contentAvailable = false;
        listener.onContentShow(this);
        videoListener.onVideoStart(this);
        videoListener.onVideoComplete(this);
        listener.onContentDismiss(this);
    }
}
