package org.common;

/**
 * Stand-in for the ad SDK's load listener: told when an ad has been placed.
 */
public interface AdListener {
    void onAdLoaded(AdHelper helper);
}
