/*
 * Runs the tstore activity under Robolectric with a purchase code in its num extra and checks the
 * result it sets: cancelled after the dialog's Cancel button, and paid when the PaidStore shadow
 * completes the purchase at once. Result code and result intent are read from the activity's
 * shadow right after setup, so the purchase dialog has to be opened while the activity starts.
 */
package com.jalvito.choice.sutta;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLibSetting;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class tstoreTest {
    /** Test-only switch to paid: the purchase dialog completes at once. */
    @Implements(IAPActivity.class)
    public static class PaidStore extends org.robolectric.shadows.ShadowActivity {
        /**
         * Robolectric injects the IAPActivity being shadowed, which in these tests is the tstore
         * under test.
         */
        @RealObject IAPActivity real;

        @Implementation
        public void popPurchaseDlg(String pid, String tid) {
            // setting is package-private in IAPActivity, so it is read reflectively; it holds the
            // listener the activity passed to IAPLibInit.
            IAPLibSetting setting = ReflectionHelpers.getField(real, "setting");
            // Reports success straight to that listener and shows no dialog.
            setting.ClientListener.onItemPurchaseComplete();
        }
    }

    private tstore buy() {
        // num goes in as a String, while the result's num comes back as an int.
        Intent intent = new Intent().putExtra("num", "0900315624");
        return Robolectric.buildActivity(tstore.class, intent).setup().get();
    }

    @Test
    public void theStandInAnswersUnpaid() {
        tstore store = buy();
        // Clicking Cancel on the purchase dialog drives the unpaid path, and idling afterwards
        // lets queued main-thread work finish before the result is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
        assertEquals(1, shadowOf(store).getResultIntent().getIntExtra("data", 0));
        // num is absent from the unpaid result, so the default 0 comes back.
        assertEquals(0, shadowOf(store).getResultIntent().getIntExtra("num", 0));
    }

    /**
     * Instrumenting com.feelingk.iap is what lets the PaidStore shadow replace IAPActivity's
     * methods.
     */
    @Test
    @Config(shadows = PaidStore.class, instrumentedPackages = "com.feelingk.iap")
    public void aPaidPurchaseReturnsNumOne() {
        tstore store = buy();
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertEquals(1, shadowOf(store).getResultIntent().getIntExtra("num", 0));
    }
}
