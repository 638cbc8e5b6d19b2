/*
 * Checks the application object Robolectric builds for each test. Its start must set the static
 * instance, leave the Sugar table of events empty and store "save" under the preference "sqlite".
 * The other tests cover how the preference helpers and the in-memory global-data helpers treat
 * empty keys, null values, missing keys and values of the wrong type.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prinenia.dsg797.bean.DynastyEventBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicatiomTest {

    private final BaseApplicatiom app = (BaseApplicatiom) RuntimeEnvironment.getApplication();

    @Test
    public void startReadiesSugarAndRecordsTheFirstStart() {
        assertEquals(app, BaseApplicatiom.mPetsApplication);
        assertEquals(0, DynastyEventBean.count(DynastyEventBean.class));
        assertEquals("save", app.getSharePreference("sqlite"));
    }

    @Test
    public void preferencesKeepValuesAndIgnoreEmptyKeysAndNullValues() {
        app.saveToSharePreference("font", "large");
        // The null value and the empty key are both expected to be ignored, so "font" still reads
        // "large" and "" reads null.
        app.saveToSharePreference("font", null);
        app.saveToSharePreference("", "small");
        assertEquals("large", app.getSharePreference("font"));
        assertNull(app.getSharePreference(""));
        assertNull(app.getSharePreference("never"));
    }

    @Test
    public void globalDataKeepsValuesWithTheDefaultsOfEachGetter() {
        app.saveGloabData("count", 3);
        app.saveGloabData("word", "秦");
        // Storing null over "word" must leave "秦" in place, as the string getter below expects.
        app.saveGloabData("word", null);
        assertEquals(3, app.getGloabIntData("count"));
        assertEquals("秦", app.getGloabStrngData("word"));
        assertEquals(3, app.getGloabData("count"));

        // The typed getters fall back to defaults: 0 when the value is missing or not an int, and
        // "" when it is not a String or the key is empty. The untyped getter gives "" for an empty
        // key but null for a missing one.
        assertEquals(0, app.getGloabIntData("word"));
        assertEquals(0, app.getGloabIntData("missing"));
        assertEquals("", app.getGloabStrngData("count"));
        assertEquals("", app.getGloabStrngData(""));
        assertEquals("", app.getGloabData(""));
        assertNull(app.getGloabData("missing"));
    }

    @Test
    public void channelIsTheManifestsMtaChannel() {
        // The channel comes from the manifest's meta-data and is expected to read "official".
        assertEquals("official", app.getChannel());
    }
}
