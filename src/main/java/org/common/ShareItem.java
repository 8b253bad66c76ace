package org.common;

/**
 * A share card of the result page. ShareActivity keeps an empty list of them.
 */
public class ShareItem {
}
