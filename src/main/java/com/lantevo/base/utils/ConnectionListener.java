/*
 * Callback interface with four hooks that switch a screen between offline and online display and
 * hide a back button.
 */
package com.lantevo.base.utils;

public interface ConnectionListener {
    void showOffLineModeDialog(boolean showDialog);
    void showOffLineMode();
    void showOnLineMode();
    void hideBackButton();
}
