package javafx.scene.layout;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.layout.VBox, which would lay out its content in a column.
 */
public class VBox extends Container implements FXObject {
    public VBox() {
        this(false);
        initialize$(true);
    }

    public VBox(boolean dummy) {
        super(dummy);
    }
}
