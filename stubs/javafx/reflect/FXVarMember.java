package javafx.reflect;

import com.sun.javafx.runtime.FXObject;

/**
 * Stand-in for JavaFX 1.3's javafx.reflect.FXVarMember (no registry serves it): one var of a
 * compiled class, read and written through the object's get$ and set$ at its offset.
 */
public class FXVarMember {
    private final String name$;
    private final FXClassType type$;
    private final int offset$;
    private final boolean public$;

    FXVarMember(String name, FXClassType type, int offset, boolean isPublic) {
        name$ = name;
        type$ = type;
        offset$ = offset;
        public$ = isPublic;
    }

    public String getName() {
        return name$;
    }

    public FXClassType getType() {
        return type$;
    }

    public int getOffset() {
        return offset$;
    }

    public boolean isPublic() {
        return public$;
    }

    /**
     * Works on bare values, where JavaFX 1.3 gets and sets FXValue mirrors.
     */
    public Object getValue(FXObjectValue object) {
        return ((FXObject) object.asObject()).get$(offset$);
    }

    public void setValue(FXObjectValue object, Object value) {
        ((FXObject) object.asObject()).set$(offset$, value);
    }
}
