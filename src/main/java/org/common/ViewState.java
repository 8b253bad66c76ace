/*
 * Three mutually exclusive display states that a view switches between.
 */
package org.common;

/**
 * What a StateView shows: loading, nothing (the content below), or the error with retry.
 */
public enum ViewState {
    LOADING, CONTENT, ERROR
}
