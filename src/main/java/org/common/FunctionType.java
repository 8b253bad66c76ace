/*
 * The editor's two functions, as reported to FunctionChangeListener.
 */
package org.common;

public enum FunctionType {
    MODE_FUNCTION_FILTER, MODE_FUNCTION_STICKER
}
