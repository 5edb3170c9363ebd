package javafx.reflect;

import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.SourceName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for JavaFX 1.3's javafx.reflect.FXClassType (no registry serves it): a type, equal to
 * another for the same Java class. The variables of a compiled class are its instance fields
 * named by @SourceName whose class holds the matching VOFF$ offset.
 */
public class FXClassType {
    private final Class<?> javaClass$;

    FXClassType(Class<?> javaClass) {
        javaClass$ = javaClass;
    }

    /**
     * The class's own variables, with those it inherits when all is true, in offset order, which
     * is the order of declaration.
     */
    public List<FXVarMember> getVariables(boolean all) {
        List<FXVarMember> variables = new ArrayList<>();
        for (Class<?> type = javaClass$; type != null; type = all ? type.getSuperclass() : null) {
            for (Field field : type.getDeclaredFields()) {
                SourceName name = field.getAnnotation(SourceName.class);
                if (name == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String fieldName = field.getName().startsWith("$") ? field.getName().substring(1) : field.getName();
                try {
                    Field offset = type.getDeclaredField("VOFF$" + fieldName);
                    offset.setAccessible(true);
                    boolean isPublic = field.isAnnotationPresent(Public.class)
                            || field.isAnnotationPresent(PublicInitable.class);
                    variables.add(new FXVarMember(name.value(), new FXClassType(field.getType()), offset.getInt(null),
                            isPublic));
                } catch (NoSuchFieldException | IllegalAccessException notAVariable) {
                    // a field of the class, not a var
                }
            }
        }
        variables.sort(Comparator.comparingInt(FXVarMember::getOffset));
        return variables;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FXClassType && ((FXClassType) other).javaClass$ == javaClass$;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(javaClass$);
    }
}
