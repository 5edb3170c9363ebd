package javafx.reflect;

/**
 * Stand-in for JavaFX 1.3's javafx.reflect.FXLocal (no registry serves it): reflection on the
 * compiled objects of this virtual machine.
 */
public class FXLocal {
    private static final Context context$ = new Context();

    public static Context getContext() {
        return context$;
    }

    public static class Context {
        public FXClassType getStringType() {
            return new FXClassType(String.class);
        }

        public FXObjectValue mirrorOf(Object object) {
            return new FXObjectValue(object);
        }
    }
}
