/*
 * Exercises the shared uiManager's pointer routing with one button, id 7, in a 480 by 800
 * container, and records each event type the button's listener reports. In these tests a press or
 * release on the button returns false, and a disabled manager returns true for every call and
 * fires nothing. The manager is used through static methods, so the teardown re-enables it and
 * clears any capture to keep one test's state from leaking into the next.
 */
package com.melrivio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class uiButtonTest {
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void button() {
        uiContainer container = uiManager.getManager().setContainer("menu", 1, 0, 0, 480, 800);
        uiButton ok = new uiButton("OK", 7, container);
        ok.setConfigure(100, 100, 80, 40);
        ok.setEventListener(new uiEventListener() {
            public void onEvent(int eventType, int id) {
                // Every event must come from this button's id.
                assertEquals(7, id);
                events.add(eventType);
            }
        });
    }

    @After
    public void reset() {
        uiManager.setEnable(true);
        uiManager.resetCapture();
    }

    @Test
    public void pressAndReleaseInsideFireTabThenClick() {
        // (120,110) lies inside the 80 by 40 button at (100,100), and (300,300) in the next test
        // lies outside it.
        assertFalse(uiManager.pointer_press(120, 110));
        assertFalse(uiManager.pointer_release(130, 120));
        assertEquals(List.of(uiButton.UI_BUTTON_EVENT_TAB, uiButton.UI_BUTTON_EVENT_CLICK), events);
    }

    @Test
    public void aReleaseOutsideFiresNoClickAndFreesTheCapture() {
        uiManager.pointer_press(120, 110);
        uiManager.pointer_move(300, 300);
        uiManager.pointer_release(300, 300);
        assertEquals(List.of(uiButton.UI_BUTTON_EVENT_TAB), events);
        assertNull(uiManager.resetCapture());
    }

    @Test
    public void aDisabledManagerPassesEveryEventOn() {
        uiManager.setEnable(false);
        assertTrue(uiManager.pointer_press(120, 110));
        assertTrue(uiManager.pointer_move(120, 110));
        assertTrue(uiManager.pointer_release(120, 110));
        assertTrue(events.isEmpty());
    }
}
