/*
 * Single-method callback, so one listener type serves both activities' editor events.
 */
package org.common;

/**
 * Receives the editor's events; CameraActivity and PhotoEditActivity implement it.
 */
public interface EditProxy {
    void onEditEvent(EditEvent event);
}
