package org.jfxtras.scene.control;

import com.sun.javafx.runtime.FXObject;

import javafx.scene.control.Skin;

/**
 * Stand-in for JFXtras 0.x (no registry serves it):
 * org.jfxtras.scene.control.XCalendarPickerSkinLight, the light look of the calendar picker.
 */
public class XCalendarPickerSkinLight extends Skin implements FXObject {
    /**
     * This stub adds no look of its own, unlike the JFXtras skin.
     */
    public XCalendarPickerSkinLight() {
        this(false);
        initialize$(true);
    }

    public XCalendarPickerSkinLight(boolean dummy) {
        super(dummy);
    }
}
