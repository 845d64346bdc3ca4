// Stand-in for App Inventor's Button: a button on the screen.
package com.google.appinventor.components.runtime;

/**
 * A button on the screen.
 */
public class Button extends TextComponent {
    /** Makes a button on the screen container; a click dispatches its "Click" event. */
    public Button(Form container) {
        // Takes only a Form, unlike App Inventor's Button, whose container can be any
        // ComponentContainer.
        super(container, new android.widget.Button(container));
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    }
}
