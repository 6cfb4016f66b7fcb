/*
 * Checks that a click on the Information screen's button1 finishes the activity only once
 * checkBox1 is ticked; with the box unticked, the same click shows an alert dialog and the screen
 * stays open.
 */
package com.jalvito.choice.sutta;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    @Test
    public void okNeedsTheConsentBox() {
        Information info = Robolectric.buildActivity(Information.class).setup().get();
        info.findViewById(R.id.button1).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(info.isFinishing());

        ((CheckBox) info.findViewById(R.id.checkBox1)).setChecked(true);
        // The same click, made after the box is ticked, must now finish the screen.
        info.findViewById(R.id.button1).performClick();
        assertTrue(info.isFinishing());
    }
}
