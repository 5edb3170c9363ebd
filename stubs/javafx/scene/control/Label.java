package javafx.scene.control;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.Label, a text shown as it is.
 */
public class Label extends Labeled implements FXObject {
    public Label() {
        this(false);
        initialize$(true);
    }

    public Label(boolean dummy) {
        super(dummy);
    }
}
