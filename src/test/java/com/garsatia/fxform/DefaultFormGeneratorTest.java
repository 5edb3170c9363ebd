/*
 * Checks DefaultFormGenerator end to end. The form is read as a VBox of HBox rows, one per
 * variable: the first node of each row is its label, and the second node, when a factory handles
 * the variable, is its editor. Helpers pull rows and label texts out of that shape. The tests
 * cover the default label and text box factories, which vars get rows, excludes and reorder,
 * custom factories taking precedence, and two-way binding of the text box.
 */
package com.garsatia.fxform;

import static com.garsatia.fxform.Literal.build;
import static com.garsatia.fxform.Literal.sequence;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garsatia.fxform.example.Contact;
import com.garsatia.fxform.factory.XBindTextBox;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.util.ArrayList;
import java.util.List;

import javafx.reflect.FXObjectValue;
import javafx.reflect.FXVarMember;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

import org.junit.jupiter.api.Test;

class DefaultFormGeneratorTest {

    private static Contact contact() {
        return build(new Contact(true), Contact.VOFF$name, "Ada", Contact.VOFF$email, "ada@example.org");
    }

    private static Sequence<? extends Node> row(Node form, int index) {
        // The casts assume exactly that VBox-of-HBox shape; any other layout throws
        // ClassCastException.
        return ((HBox) ((VBox) form).get$content().get(index)).get$content();
    }

    private static List<String> labels(Node form) {
        List<String> labels = new ArrayList<>();
        for (int index = 0; index < ((VBox) form).get$content().size(); index++) {
            // Takes each row's first node as its label, in row order.
            labels.add(((Label) row(form, index).get(0)).get$text());
        }
        return labels;
    }

    /** A factory for the named variable whose node is a Label with the given text. */
    private static NodeFactory labelling(String variableName, String text) {
        return new NodeFactory() {
            @Override
            public boolean handleVariable(FXVarMember variable) {
                // A null name makes the factory accept every variable.
                return variableName == null || variableName.equals(variable.getName());
            }

            @Override
            public Node createEditor(FXObjectValue edited, FXVarMember variable) {
                // Ignores the edited object and the variable: each call gives a fresh Label with
                // the fixed text.
                return build(new Label(true), Label.VOFF$text, text);
            }
        };
    }

    @Test
    void formHasALabelledRowPerPublicVariableAndATextBoxForStrings() {
        Node form = new DefaultFormGenerator().createForm(contact());

        assertEquals(List.of("name", "email", "subscribed"), labels(form));
        assertEquals("Ada", ((XBindTextBox) row(form, 0).get(1)).get$text());
        assertEquals("ada@example.org", ((XBindTextBox) row(form, 1).get(1)).get$text());
        // The Boolean row still exists but holds only its label.
        assertEquals(1, row(form, 2).size(), "no factory handles a Boolean: label alone");
    }

    @Test
    void onlyPublicVariablesGetARow() {
        // The generator's own mirrors of its sequences are script-private.
        Node form = new DefaultFormGenerator().createForm(new DefaultFormGenerator());

        assertEquals(List.of("factoryProvider", "labelFactoryProvider", "propertyProvider", "reorder", "factories",
                "labelFactories", "excludes"), labels(form));
    }

    @Test
    void excludesAndReorderSetAfterTheGeneratorWasBuiltShapeTheNextForm() {
        DefaultFormGenerator generator = new DefaultFormGenerator();
        generator.createForm(contact());

        // Both are set after a first createForm, so the generator must read them again on each
        // call.
        Sequences.set(generator, DefaultFormGenerator.VOFF$excludes, sequence("email"));
        Sequences.set(generator, DefaultFormGenerator.VOFF$reorder, sequence("subscribed", "email", "nothing"));

        // Trace: reorder puts its names first, in order. email is excluded and "nothing" matches
        // no var, so subscribed comes first. Remaining vars follow, here name.
        assertEquals(List.of("subscribed", "name"), labels(generator.createForm(contact())));
    }

    @Test
    void excludesAndReorderGivenInTheLiteral() {
        DefaultFormGenerator generator = build(new DefaultFormGenerator(true),
                DefaultFormGenerator.VOFF$reorder, sequence("email"),
                DefaultFormGenerator.VOFF$excludes, sequence("subscribed"));

        // email comes first from reorder, name follows, and subscribed is excluded.
        assertEquals(List.of("email", "name"), labels(generator.createForm(contact())));
    }

    @Test
    void ownFactoriesComeBeforeTheDefaultsForTheVariablesTheyHandle() {
        DefaultFormGenerator generator = build(new DefaultFormGenerator(true),
                DefaultFormGenerator.VOFF$labelFactories, sequence(labelling("email", "E-mail")));
        // labelFactories is given in the literal and factories is set afterwards. Both must be
        // honoured, ahead of the defaults.
        Sequences.set(generator, DefaultFormGenerator.VOFF$factories, sequence(labelling("subscribed", "yes/no")));

        Node form = generator.createForm(contact());

        // Only email's label is replaced; name and subscribed keep their default name labels.
        assertEquals(List.of("name", "E-mail", "subscribed"), labels(form));
        assertEquals("yes/no", ((Label) row(form, 2).get(1)).get$text());
        assertEquals(XBindTextBox.class, row(form, 0).get(1).getClass(), "the default still edits the others");
    }

    @Test
    void typingInTheBoxSetsTheVariableAndSettingTheVariableChangesTheBox() {
        Contact contact = contact();
        // Row 0 is name, so its editor is the text box bound to name.
        XBindTextBox box = (XBindTextBox) row(new DefaultFormGenerator().createForm(contact), 0).get(1);

        box.set$text("Grace");
        assertEquals("Grace", contact.get$name());

        // The reverse direction: changing the var must reach the box without any call on the form.
        contact.set$name("Linus");
        assertEquals("Linus", box.get$text());
    }
}
