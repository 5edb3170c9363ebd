/*
 * Runs the init protocol by hand for a Contact and a DefaultFormGenerator, calls createForm, then
 * reads the resulting VBox row by row. The text box found in the rows is used to try both
 * directions of the name link.
 */
package com.garsatia.fxform.example;

import com.garsatia.fxform.DefaultFormGenerator;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.sequence.ObjectArraySequence;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextBox;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Makes a form for a contact, leaving out its e-mail and showing "subscribed" first, prints the
 * rows, then edits the name from both sides.
 */
public class FormExample {

    public static void main(String[] args) {
        // Contact(true) skips initialize$. name and email get flags 8 (replacing 1), the loop adds
        // bit 8 to each var, name and email are set, subscribed takes its default, and complete$
        // ends the init.
        Contact contact = new Contact(true);
        contact.initVars$();
        contact.varChangeBits$(Contact.VOFF$name, -1, 8);
        contact.varChangeBits$(Contact.VOFF$email, -1, 8);
        for (int varNum = 0; varNum < contact.count$(); varNum++) {
            contact.varChangeBits$(varNum, 0, 8);
            if (varNum == Contact.VOFF$name) {
                contact.set$name("Ada");
            } else if (varNum == Contact.VOFF$email) {
                contact.set$email("ada@example.org");
            } else {
                contact.applyDefaults$(varNum);
            }
        }
        contact.complete$();

        DefaultFormGenerator generator = new DefaultFormGenerator(true);
        generator.initVars$();
        // Same protocol for the generator, with the excludes and reorder sequences given through
        // Sequences.set instead of defaults.
        generator.varChangeBits$(DefaultFormGenerator.VOFF$excludes, -1, 8);
        generator.varChangeBits$(DefaultFormGenerator.VOFF$reorder, -1, 8);
        for (int varNum = 0; varNum < generator.count$(); varNum++) {
            generator.varChangeBits$(varNum, 0, 8);
            if (varNum == DefaultFormGenerator.VOFF$excludes) {
                Sequences.set(generator, DefaultFormGenerator.VOFF$excludes, names("email"));
            } else if (varNum == DefaultFormGenerator.VOFF$reorder) {
                Sequences.set(generator, DefaultFormGenerator.VOFF$reorder, names("subscribed"));
            } else {
                generator.applyDefaults$(varNum);
            }
        }
        generator.complete$();

        VBox form = (VBox) generator.createForm(contact);
        TextBox nameBox = null;
        for (int row = 0; row < form.get$content().size(); row++) {
            Sequence<? extends Node> cells = ((HBox) form.get$content().get(row)).get$content();
            // Each row is read as label at index 0 and editor at index 1. The last row whose
            // editor is a TextBox becomes nameBox.
            Node editor = cells.get(1);
            if (editor instanceof TextBox) {
                nameBox = (TextBox) editor;
            }
            System.out.println("row " + row + ": " + ((Label) cells.get(0)).get$text() + " | "
                    + (editor instanceof TextBox ? ((TextBox) editor).get$text() : "(no editor)"));
        }

        // Writes through the box and reads the contact, then writes the contact and reads the box,
        // printing each result.
        nameBox.set$text("Grace");
        System.out.println("typed \"Grace\" in the box: contact.name = " + contact.get$name());
        contact.set$name("Linus");
        System.out.println("set contact.name to \"Linus\": box text = " + nameBox.get$text());
    }

    /**
     * One-element String sequence, used for both the excludes and reorder vars.
     */
    private static Sequence<String> names(String name) {
        ObjectArraySequence<String> names = new ObjectArraySequence<>(1, TypeInfo.String);
        names.add(name);
        return names;
    }
}
