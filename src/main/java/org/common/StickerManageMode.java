/*
 * Selects what the sticker manager row button does: move to top or delete.
 */
package org.common;

/**
 * What a row's button of the sticker manager does.
 */
public enum StickerManageMode {
    MOVETOP, DELETE
}
