/*
 * Values are passed unchanged to EditProxy.onEditEvent; the implementers decide what each one
 * does.
 */
package org.common;

/**
 * Events the editor and the camera screen send to their EditProxy.
 */
public enum EditEvent {
    BACKTOHOME, EDITSAVESTART, EDITSAVEFINISH, EDITSVAEFINISH, DRAWPHOTE, ANIMATIONEND, SHOWEDITFRAGMENT, TOPSAVE, TOPBACK
}
