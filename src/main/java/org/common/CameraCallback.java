/*
 * Declares an empty interface with no methods.
 */
package org.common;

public interface CameraCallback {
}
