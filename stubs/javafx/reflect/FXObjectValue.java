package javafx.reflect;

/**
 * Stand-in for JavaFX 1.3's javafx.reflect.FXObjectValue (no registry serves it): the mirror of
 * one object.
 */
public class FXObjectValue {
    private final Object object$;

    FXObjectValue(Object object) {
        object$ = object;
    }

    public Object asObject() {
        return object$;
    }

    public FXClassType getType() {
        return new FXClassType(object$.getClass());
    }
}
