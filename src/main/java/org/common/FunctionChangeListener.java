/*
 * Single callback receiving the new FunctionType.
 */
package org.common;

/**
 * Told when the editor switches between its filter and sticker functions.
 */
public interface FunctionChangeListener {
    void onFunctionChanged(FunctionType type);
}
