package com.renvolia.framework.player;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a player notification shows, in order. An action suffix such as ".action.STOP" is sent,
 * prefixed with the package name, to the service that shows the notification.
 */
public class MediaButtonConfig {

    public static class Button {
        public final String title;
        public final String action;
        public final int iconId;

        public Button(String title, String action, int iconId) {
            this.title = title;
            this.action = action;
            this.iconId = iconId;
        }
    }

    public final List<Button> buttons = new ArrayList<>();
    public int[] compactViewButtonIndexes = new int[0];

    public void addButton(String title, String action, int iconId, int layoutId) {
        buttons.add(new Button(title, action, iconId));
    }

    public void setCompactViewButtonIndexes(int[] compactViewButtonIndexes) {
        this.compactViewButtonIndexes = compactViewButtonIndexes;
    }
}
