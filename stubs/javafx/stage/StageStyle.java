package javafx.stage;

/**
 * Stand-in for the JavaFX 1.3 UI toolkit (no registry serves it): the style of a stage's window.
 */
public enum StageStyle {
    /**
     * JavaFX 1.3 also has DECORATED and TRANSPARENT.
     */
    UNDECORATED
}
