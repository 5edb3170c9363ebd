package javafx.scene.control;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.control.Skin, the look of a control.
 */
public abstract class Skin extends FXBase implements FXObject {
    public Skin(boolean dummy) {
        super(dummy);
    }
}
