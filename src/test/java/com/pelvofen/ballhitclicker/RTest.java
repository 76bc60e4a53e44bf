/*
 * Robolectric tests check that the generated R classes agree with the app's resource table, and
 * that the manifest's label, icon and theme resolve to the expected resources. Both tests share
 * one Application taken from RuntimeEnvironment.
 */
package com.pelvofen.ballhitclicker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = app.getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.zenbevio.purchasing.R.class, com.android.billingclient.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Nested classes such as style or mipmap are walked by reflection; getInt(null)
                // reads each static ID field.
                for (var field : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                    // R field names use underscores where resource names may have dots, for
                    // example UnityThemeSelector.Translucent becomes
                    // UnityThemeSelector_Translucent, so dots are replaced before comparing.
                    assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }

    @Test
    public void appStartsWithItsResources() {
        var info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(true, translucent(R.style.UnityThemeSelector_Translucent));
        assertEquals(false, translucent(R.style.UnityThemeSelector));
    }

    private boolean translucent(int style) {
        // Reads windowIsTranslucent from the style, falling back to false when the style does not
        // set it.
        return app.obtainStyledAttributes(style, new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
    }
}
