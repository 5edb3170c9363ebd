/*
 * Decides which reflected variables get a text editor and builds that editor. handleVariable
 * accepts a variable only when its type equals the string type of the current local reflection
 * context. createEditor makes an XBind from the edited object and variable and creates an
 * XBindTextBox. It sets the box's xbind, text and columns through a variable-number switch,
 * applies defaults to every other variable, and then completes the box. The switch numbering comes
 * from a static map that is built on first use.
 */
package com.garsatia.fxform.factory;

import com.garsatia.fxform.NodeFactory;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

import javafx.reflect.FXClassType;
import javafx.reflect.FXLocal;
import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;
import javafx.scene.Node;
import javafx.scene.control.TextInputControl;

import org.jfxtras.lang.XBind;

/**
 * Node factory to handle mutable string property edition.<br/>
 * For this purpose, a text input control is shown. <br/>
 */
@Public
public class StringFieldFactory
        extends NodeFactory
        implements FXObject {

    /**
     * Null until GETMAP first builds it; after that, every createEditor call shares it.
     */
    static short[] MAP$com$garsatia$fxform$factory$XBindTextBox;

    @Override
    @Public
    public boolean handleVariable(FXVarMember variable) {
        FXLocal.Context context = FXLocal.getContext();
        FXClassType stringType = context != null ? context.getStringType() : null;
        Object variableType = variable != null ? variable.getType() : null;
        // With no context or no string type the answer is false; a null variable gives a null
        // type, which equals no type.
        if (stringType != null) {
            return stringType.equals(variableType);
        }
        return false;
    }

    @Override
    @Public
    public Node createEditor(FXObjectValue edited, FXVarMember variable) {
        final XBind xbind = XBind.bindWithInverse(edited, variable);
        final XBindTextBox textBox = new XBindTextBox(true);
        textBox.initVars$();
        // mark the variables initialized by this object literal
        textBox.varChangeBits$(XBindTextBox.VOFF$xbind, -1, 8);
        textBox.varChangeBits$(TextInputControl.VOFF$text, -1, 8);
        textBox.varChangeBits$(TextInputControl.VOFF$columns, -1, 8);
        final int count = textBox.count$();
        final short[] map = GETMAP$com$garsatia$fxform$factory$XBindTextBox();
        for (int index = 0; index < count; index++) {
            textBox.varChangeBits$(index, 0, 8);
            // Cases 1 to 3 stand for xbind, text and columns, the offsets listed in GETMAP in that
            // order; every other variable takes its defaults.
            switch (map[index]) {
                case 1:
                    textBox.set$xbind(xbind);
                    break;
                case 2: {
                    // Text falls back to an empty string when xbind or its ref is null; a ref that
                    // is not a String makes the cast throw.
                    String text = (String) (xbind != null ? xbind.get$ref() : "");
                    textBox.set$text(text != null ? text : "");
                    break;
                }
                case 3:
                    textBox.set$columns(12.0F);
                    break;
                default:
                    textBox.applyDefaults$(index);
                    break;
            }
        }
        textBox.complete$();
        return textBox;
    }

    public static short[] GETMAP$com$garsatia$fxform$factory$XBindTextBox() {
        return MAP$com$garsatia$fxform$factory$XBindTextBox == null
                ? (MAP$com$garsatia$fxform$factory$XBindTextBox = FXBase.makeInitMap$(XBindTextBox.VCNT$(),
                new int[]{XBindTextBox.VOFF$xbind, XBindTextBox.VOFF$text, XBindTextBox.VOFF$columns}))
                : MAP$com$garsatia$fxform$factory$XBindTextBox;
    }

    public StringFieldFactory() {
        this(false);
        initialize$(true);
    }

    public StringFieldFactory(final boolean dummy) {
        super(dummy);
    }
}
