/*
 * Only CENTER_INSIDE exists, so every fit uses it.
 */
package org.common;

/**
 * How MagicImageView fits its bitmap; named as ImageView.ScaleType's constants.
 */
public enum ImageScaleType {
    CENTER_INSIDE
}
