/*
 * Filter kinds passed to FilterFactory.createFilter by FilterSelectedListener.
 */
package org.common;

public enum FilterType {
    NULL, WARM, COOL, SEPIA, GRAY, VIVID
}
