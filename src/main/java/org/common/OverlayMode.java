/*
 * Enum of overlay modes, with the sticker mode as its only value.
 */
package org.common;

public enum OverlayMode {
    MODE_FUNCTION_STICKER
}
