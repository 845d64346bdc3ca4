// Stand-in for App Inventor's Label: text shown on the screen.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

/**
 * A line of text on the screen.
 */
public class Label extends TextComponent {
    /** Makes a label on the screen container. */
    public Label(Form container) {
        super(container, new TextView(container));
    }
}
