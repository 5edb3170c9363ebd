package javafx.scene.layout;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.layout.HBox, which would lay out its content in a row.
 */
public class HBox extends Container implements FXObject {
    public HBox() {
        this(false);
        initialize$(true);
    }

    public HBox(boolean dummy) {
        super(dummy);
    }
}
