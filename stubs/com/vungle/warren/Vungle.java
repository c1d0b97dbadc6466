// Stand-in for the Vungle ad SDK (ad services are not rebuilt here): init answers later on the main
// looper; init and loading ask for the free space that the settings give.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Vungle {

    private static final Set<String> loaded = new LinkedHashSet<>();
    private static boolean initialized;
    private static Context context;
    private static VungleSettings settings;

    public static void init(String appId, Context context, InitCallback callback, VungleSettings settings) {
        Vungle.context = context;
        Vungle.settings = settings;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                callback.onError(new VungleException(VungleException.NO_APP_ID, "No app id"));
            } else if (freeSpace() < settings.minimumSpaceForInit) {
                callback.onError(new VungleException(VungleException.NO_SPACE, "Not enough space to init"));
            } else {
                initialized = true;
                callback.onSuccess();
            }
        });
    }

    private static long freeSpace() {
        return context.getFilesDir().getUsableSpace();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Collection<String> getValidPlacements() {
        return new ArrayList<>(loaded);
    }

    /**
     * Answers before returning; the real SDK loads over the network and calls back later.
     */
    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (!initialized) {
            callback.onError(placementId, new VungleException(VungleException.NOT_INITIALIZED, "Vungle is not initialized"));
        } else if (freeSpace() < settings.minimumSpaceForAd) {
            callback.onError(placementId, new VungleException(VungleException.NO_SPACE, "Not enough space for an ad"));
        } else {
            loaded.add(placementId);
            callback.onAdLoad(placementId);
        }
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (!canPlayAd(placementId)) {
            callback.onError(placementId, new VungleException(VungleException.NOT_LOADED, "No ad loaded for " + placementId));
            return;
        }
        callback.onAdStart(placementId);
        // Always reports a completed ad with no click, with no playback in between.
        callback.onAdEnd(placementId, true, false);
    }
}
