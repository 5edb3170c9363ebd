/*
 * Tests the XBind-backed controls. Each test builds an XBind holding a ref and a control bound to
 * it through Literal.build. It then checks that changing the control writes ref, that changing ref
 * updates the control, and that building a control keeps the value the XBind already held. The
 * format test captures System.err. The calendar test drives the static pickerStage and picker,
 * which every button shares, through a button's mouse and action handlers.
 */
package com.garsatia.fxform.factory;

import static com.garsatia.fxform.Literal.build;
import static com.garsatia.fxform.Literal.sequence;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javafx.date.DateTime;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.jfxtras.lang.XBind;
import org.jfxtras.scene.control.XCalendarPicker;
import org.junit.jupiter.api.Test;

class XBindControlsTest {

    private static XBind xbind(Object ref) {
        // An XBind with only ref given; its other vars take defaults.
        return build(new XBind(true), XBind.VOFF$ref, ref);
    }

    @Test
    void checkBoxWritesABooleanAndFollowsRef() {
        XBind xbind = xbind(null);
        XBindCheckBox checkBox = build(new XBindCheckBox(true), XBindCheckBox.VOFF$xBind, xbind);

        checkBox.set$selected(true);
        assertSame(Boolean.TRUE, xbind.get$ref());

        xbind.set$ref(false);
        assertFalse(checkBox.get$selected());
        xbind.set$ref(true);
        assertTrue(checkBox.get$selected());
        xbind.set$ref(null);
        // A null ref shows as unselected instead of failing.
        assertFalse(checkBox.get$selected(), "null: unselected");

        XBind held = xbind(true);
        // A second box bound to a true ref shows that building does not push the box's initial
        // unselected state into ref.
        XBindCheckBox heldBox = build(new XBindCheckBox(true), XBindCheckBox.VOFF$xBind, held);
        assertSame(Boolean.TRUE, held.get$ref(), "building the box keeps the held value");
        assertTrue(heldBox.get$selected());
    }

    @Test
    void textBoxBuiltWithOnlyAnXBindKeepsTheValueItHolds() {
        XBind xbind = xbind("held");
        XBindTextBox textBox = build(new XBindTextBox(true), XBindTextBox.VOFF$xbind, xbind);

        assertEquals("held", xbind.get$ref());
        assertEquals("held", textBox.get$text());
        textBox.set$text("typed");
        assertEquals("typed", xbind.get$ref());
    }

    @Test
    void choiceBoxWritesTheSelectedItemAndSelectsTheEqualItem() {
        XBind xbind = xbind("b");
        XBindChoiceBox choiceBox = build(new XBindChoiceBox(true), XBindChoiceBox.VOFF$items, sequence("a", "b", "c"),
                XBindChoiceBox.VOFF$xBind, xbind);
        assertEquals("b", choiceBox.get$selectedItem());

        choiceBox.select(2);
        assertEquals("c", xbind.get$ref());

        // new String gives a distinct but equal object, so the selection must match by equality,
        // not identity.
        xbind.set$ref(new String("a"));
        assertEquals("a", choiceBox.get$selectedItem());

        // Index -1 clears the selection without writing null into ref.
        choiceBox.select(-1);
        assertNull(choiceBox.get$selectedItem());
        assertEquals("a", xbind.get$ref(), "a cleared selection leaves ref alone");
    }

    @Test
    void formatTextBoxParsesTextIntoRefAndFormatsRefIntoText() {
        // A Long, because the integer NumberFormat parses "42" to a Long and assertEquals compares
        // boxed values.
        XBind xbind = xbind(5L);
        XBindFormatTextBox textBox = build(new XBindFormatTextBox(true),
                XBindFormatTextBox.VOFF$format, NumberFormat.getIntegerInstance(Locale.ROOT),
                XBindFormatTextBox.VOFF$xbind, xbind);
        assertEquals("5", textBox.get$text());

        textBox.set$text("42");
        assertEquals(42L, xbind.get$ref());

        xbind.set$ref(7L);
        assertEquals("7", textBox.get$text());

        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        // System.err is swapped to capture the parse failure's log, and restored in finally even
        // if set$text throws.
        System.setErr(new PrintStream(logged, true));
        try {
            textBox.set$text("not a number");
        } finally {
            System.setErr(err);
        }
        assertEquals(7L, xbind.get$ref(), "text that does not parse leaves ref as it was");
        assertTrue(logged.toString().contains("DEBUG") && logged.toString().contains("ParseException"), logged.toString());
    }

    @Test
    void calendarButtonShowsRefAndPicksADateInTheSharedPicker() {
        XBind xbind = xbind(null);
        XBindCalendarButton calendarButton = build(new XBindCalendarButton(true), XBindCalendarButton.VOFF$xBind, xbind);
        // The inner button field is read directly, to reach its text and handlers.
        javafx.scene.control.Button button = calendarButton.$XBindCalendarButton$button;
        // The stage is static, so it is the same one for every calendar button.
        Stage stage = XBindCalendarButton.get$pickerStage();

        xbind.set$ref(null);
        assertEquals("...", button.get$text());
        // Later steps add 86_400_000 ms, one day, to this instant to pick different dates.
        long instant = 1_000_000_000_000L;
        xbind.set$ref(build(new DateTime(true), DateTime.VOFF$instant, instant));
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(new Date(instant)),
                button.get$text());

        // Pressing at screen (30, 40) places the shared stage there; the action then shows it.
        button.get$onMousePressed().invoke(build(new MouseEvent(true), MouseEvent.VOFF$screenX, 30f,
                MouseEvent.VOFF$screenY, 40f));
        assertEquals(30f, stage.get$x());
        assertEquals(40f, stage.get$y());
        button.get$action().invoke();
        assertTrue(stage.get$visible());

        XCalendarPicker picker = XBindCalendarButton.get$picker();
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(instant + 86_400_000L);
        picker.set$calendar(picked);
        // The picked calendar's millis reach ref as a DateTime with the same instant.
        assertEquals(instant + 86_400_000L, ((DateTime) xbind.get$ref()).get$instant());

        // Clicking the picker hides the shared stage.
        picker.get$onMouseClicked().invoke(null);
        assertFalse(stage.get$visible());

        DateTime held = build(new DateTime(true), DateTime.VOFF$instant, instant);
        XBind other = xbind(held);
        XBindCalendarButton otherButton = build(new XBindCalendarButton(true), XBindCalendarButton.VOFF$xBind, other);
        assertSame(held, other.get$ref(), "building a button keeps the held date");
        // Its action makes this button the target of the shared picker, so the next pick writes
        // only its ref and the first XBind keeps the day-one date.
        otherButton.$XBindCalendarButton$button.get$action().invoke();
        Calendar pickedForOther = Calendar.getInstance();
        pickedForOther.setTimeInMillis(instant + 2 * 86_400_000L);
        picker.set$calendar(pickedForOther);
        assertEquals(instant + 2 * 86_400_000L, ((DateTime) other.get$ref()).get$instant());
        assertEquals(instant + 86_400_000L, ((DateTime) xbind.get$ref()).get$instant(),
                "a date picked for one button leaves the other's ref alone");
    }
}
