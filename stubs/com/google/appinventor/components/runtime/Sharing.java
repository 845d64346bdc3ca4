// Stand-in for App Inventor's Sharing: hands text to another app.
package com.google.appinventor.components.runtime;

/**
 * Shares text through the apps that take it.
 */
public class Sharing extends Component {
    /** Makes a sharing component of the screen container. */
    public Sharing(Form container) {
        super(container);
    }
}
