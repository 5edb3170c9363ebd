package javafx.scene;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it; it draws nothing):
 * javafx.scene.CustomNode. Its create() is called once, when the node is initialised, and the node
 * it makes is kept.
 */
public abstract class CustomNode extends Node implements FXObject {
    private Node node$;

    protected abstract Node create();

    @Override
    public void postInit$() {
        super.postInit$();
        node$ = create();
    }

    public CustomNode(boolean dummy) {
        super(dummy);
    }
}
