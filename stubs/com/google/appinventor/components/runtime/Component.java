// Stand-in for App Inventor's Component: the base of every component of a screen.
package com.google.appinventor.components.runtime;

/**
 * A component of a screen; its events go to the screen that holds it.
 */
public abstract class Component {
    /** The screen that holds this component and handles its events. */
    public final Form form;

    /** Makes a component of the screen form. */
    protected Component(Form form) {
        // Keeps its Form here, whereas App Inventor's Component is an interface.
        this.form = form;
    }
}
