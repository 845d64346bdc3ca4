// Stand-in for App Inventor's TextBox: a field the user types text into.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

/**
 * An editable text field on the screen.
 */
public class TextBox extends TextComponent {
    /** Makes a text box on the screen container. */
    public TextBox(Form container) {
        super(container, new EditText(container));
    }

    /** Sets the hint shown while the box is empty. */
    public void Hint(String hint) {
        view.setHint(hint);
    }

    /** Sets whether the text may take several lines. */
    public void MultiLine(boolean multiLine) {
        view.setSingleLine(!multiLine);
    }

    /** Sets the height: -1 automatic, -2 fill parent, else pixels. */
    public void Height(int height) {
        view.getLayoutParams().height = size(height);
        view.requestLayout();
    }
}
