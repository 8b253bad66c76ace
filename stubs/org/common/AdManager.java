package org.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's loader. No network: with AdConsent granted it inflates the given
 * layout into the given container (if any) and calls the listener (if any); without it, it does
 * nothing.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void load(String page, ViewGroup container, int layoutRes, AdListener listener, boolean cache) {
        loadAd(page, container, layoutRes, 0, 0, listener, cache);
    }

    public void loadAd(String page, ViewGroup container, int layoutRes, int width, int height, AdListener listener, boolean cache) {
        if (!AdConsent.isGranted()) {
            return;
        }
        View view = null;
        if (container != null) {
            view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            container.addView(view);
        }
        if (listener != null) {
            listener.onAdLoaded(new AdHelper(view));
        }
    }

    public void update() {
    }
}
