package org.common;

/**
 * Stand-in for the ad SDK's exit prompt. None is ever available, so the app's own Back handling
 * runs.
 */
public class ExitPrompt {

    public static boolean isAvailable() {
        return false;
    }

    public static void show(Runnable listener) {
    }

    public static void release() {
    }
}
