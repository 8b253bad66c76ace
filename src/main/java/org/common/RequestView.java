/*
 * onRequestSuccess gets the body decoded as UTF-8; onRequestFailed gets the IOException's message
 * or HTTP plus the status code.
 */
package org.common;

/**
 * What a RequestPresenter reports to, on the main thread: start, then success or failure, then
 * finish.
 */
public interface RequestView {
    void onRequestStart();

    void onRequestSuccess(String body);

    void onRequestFailed(String message);

    void onRequestFinish();
}
