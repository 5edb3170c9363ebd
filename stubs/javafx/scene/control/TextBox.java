package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.TextBox, a one-line text input.
 */
public class TextBox extends TextInputControl implements FXObject {
    public TextBox() {
        this(false);
        initialize$(true);
    }

    public TextBox(boolean dummy) {
        super(dummy);
    }
}
