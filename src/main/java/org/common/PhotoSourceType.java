/*
 * Reordering the constants would change what a stored ordinal means.
 */
package org.common;

/**
 * Where an edited photo came from; it travels as its ordinal in the "photo_source_type" extra.
 */
public enum PhotoSourceType {
    CAMERA, ALBUM
}
