// Stand-in for the part that App Inventor's Label, TextBox and Button share: a text view on the
// screen with its designer properties.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A component shown as a TextView under the screen's earlier components.
 */
public abstract class TextComponent extends Component {
    /** The view that shows this component. */
    public final TextView view;

    /** Makes the component and adds its view to the screen. */
    protected TextComponent(Form container, TextView view) {
        super(container);
        this.view = view;
        container.$add(view);
    }

    /** Returns the text shown. */
    public String Text() {
        return view.getText().toString();
    }

    /** Sets the text shown. */
    public void Text(String text) {
        view.setText(text);
    }

    /** Sets the font size in sp. */
    public void FontSize(float size) {
        view.setTextSize(size);
    }

    /** Sets whether the text is bold. */
    public void FontBold(boolean bold) {
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /** Sets the text colour (ARGB). */
    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    /** Sets the background colour (ARGB). */
    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    /** Aligns the text: 0 left, 1 center, 2 right. */
    public void TextAlignment(int alignment) {
        view.setGravity(alignment == 1 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    /** Sets the width: -1 automatic, -2 fill parent, else pixels. */
    public void Width(int width) {
        view.getLayoutParams().width = size(width);
        view.requestLayout();
    }

    /** Turns a designer size (-1 automatic, -2 fill parent, else pixels) into a layout size. */
    static int size(int size) {
        // Sizes of -1000 and below fall through as pixel counts in this stub, unlike App Inventor,
        // which reads them as a percentage of the screen.
        return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size;
    }
}
