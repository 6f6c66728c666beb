package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnono.tunnel.TestSupport;
import com.belnono.tunnel.belnonoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void cipherUndoesItselfInEitherOrder() {
        String text = "user:pa55 \uffff\u0000";
        String key = "k\uff00y";
        String sealed = KeyCipher.encrypt(text, key);
        assertNotEquals(text, sealed);
        assertEquals(text, KeyCipher.decrypt(sealed, key));
        assertEquals(text, KeyCipher.encrypt(KeyCipher.decrypt(text, key), key));
        // the app's hidden key is "": text is kept as given
        assertEquals(text, KeyCipher.encrypt(text, ""));
    }

    @Test
    public void encryptedPreferencesReadBackWhatTheyStore() {
        EncryptedPreferences prefs = belnonoApplication.preferences;
        prefs.edit().putString("s", "v").putInt("i", 7).putLong("l", 1L << 40).putBoolean("b", true)
                .putFloat("f", 1.5f).putStringSet("set", Collections.singleton("x")).apply();
        assertEquals("v", prefs.getString("s", null));
        assertEquals(7, prefs.getInt("i", 0));
        assertEquals(1L << 40, prefs.getLong("l", 0));
        assertTrue(prefs.getBoolean("b", false));
        assertEquals(1.5f, prefs.getFloat("f", 0), 0);
        assertEquals(Collections.singleton("x"), prefs.getStringSet("set", null));
        assertEquals("d", prefs.getString("none", "d"));
        // every value is kept as the cipher's text of its string form
        assertEquals(EncryptedPreferences.encrypt("7"), prefs.delegate.getString(EncryptedPreferences.encrypt("i"), null));
        assertThrows(ClassCastException.class, () -> prefs.getInt("s", 0));
        // all entries at once, each under its own key, a set as its set
        assertEquals("v", prefs.getAll().get("s"));
        assertEquals(Collections.singleton("x"), prefs.getAll().get("set"));
        prefs.edit().remove("s").apply();
        assertFalse(prefs.contains("s"));
    }

    @Test
    public void appPrefsKeepWhatIsSet() {
        AppPrefs settings = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        settings.setServerHost("host.test");
        assertEquals("host.test", settings.getServerHost());
        settings.setUseServerAuth(true);
        assertTrue(settings.useServerAuth());
        settings.saveTokenValue("token");
        assertEquals("token", settings.getToken());
        AppPrefs.editor.putInt("", 4).apply();
        assertEquals(4, settings.getConnectionMode());
    }
}
