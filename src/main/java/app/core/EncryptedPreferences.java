/*
 * Wraps the app's default SharedPreferences so that keys and values pass through KeyCipher before
 * they are stored and after they are read. Every typed put in EncryptedEditor turns the value into
 * text, encrypts it and stores it as a string. Each typed getter reads that string back, decrypts
 * it and parses it. String sets are encrypted element by element. Lookups only find stored entries
 * when encrypting the same key gives the same text each time. Listener registration passes
 * straight to the wrapped store, so listeners see the stored, encrypted keys.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

public class EncryptedPreferences implements SharedPreferences {

    /**
     * Underlying store; every key written to it through this class is already encrypted.
     */
    public SharedPreferences delegate;

    public EncryptedPreferences(Context context) {
        this.delegate = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Any failure during decryption yields null instead of an exception, and callers treat null as
     * having no usable value. The bytes become text in the platform default charset.
     */
    public static String decrypt(String input) {
        try {
            return new String(KeyCipher.decrypt(input, StringDecoder.decode("", "")));
        } catch (Exception ignored) {

        }
        return null;

    }

    /**
     * Mirrors decrypt: any failure yields null rather than an exception, and callers pass that
     * result on to the wrapped store unchanged.
     */
    public static String encrypt(String input) {
        try {
            return new String(KeyCipher.encrypt(input, StringDecoder.decode("", "")));
        } catch (Exception ignored) {

        }
        return null;
    }

    @Override
    public boolean contains(String key) {
        // The key is encrypted first so that it matches the form under which EncryptedEditor
        // stored it.
        return delegate.contains(encrypt(key));
    }

    @Override
    public Editor edit() {
        // Each call makes a fresh editor holding its own pending changes on the wrapped store.
        return new EncryptedEditor();
    }

    @Override
    public Map<String, Object> getAll() {
        Map<String, ?> original = delegate.getAll();
        Map<String, Object> decrypted = new HashMap<>(original.size());

        // Keys come back decrypted. A set value is re-read through getStringSet with the decrypted
        // key, which encrypts that key again to find the stored set and decrypts its elements. Any
        // other value is decrypted from its text, and if that throws, the raw stored text is kept
        // for that key.
        for (Map.Entry<String, ?> entry : original.entrySet()) {
            String key = decrypt(entry.getKey());
            try {
                decrypted.put(key, entry.getValue() instanceof Set ? getStringSet(key, null) : decrypt(entry.getValue().toString()));
            } catch (Exception e) {
                decrypted.put(key, entry.getValue().toString());
            }
        }
        return decrypted;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Booleans are stored as encrypted strings by putBoolean, so they are read with getString
        // rather than getBoolean; a missing entry gives the default.
        String v = delegate.getString(encrypt(key), null);

        if (v == null) {
            return defaultValue;
        }

        try {
            // parseBoolean gives true only for the text "true" in any case; anything else,
            // including a null from decrypt, gives false.
            return Boolean.parseBoolean(decrypt(v));
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        String v = delegate.getString(encrypt(key), null);

        if (v == null) {
            return defaultValue;
        }

        try {
            return Float.parseFloat(decrypt(v));
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public int getInt(String key, int defaultValue) {
        String v = delegate.getString(encrypt(key), null);

        if (v == null) {
            return defaultValue;
        }

        try {
            // For example, putInt("count", 42) stores encrypt("42"); here decrypt gives "42" and
            // parseInt returns 42. Stored text such as "4.5" fails to parse and surfaces as
            // ClassCastException, the type-mismatch exception of SharedPreferences.
            return Integer.parseInt(decrypt(v));
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String v = delegate.getString(encrypt(key), null);

        if (v == null) {
            return defaultValue;
        }

        try {
            return Long.parseLong(decrypt(v));
        } catch (NumberFormatException e) {
            throw new ClassCastException(e.getMessage());
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        String v = delegate.getString(encrypt(key), null);
        String d = decrypt(v);
        // Falls back to the default both when nothing is stored and when the stored text cannot be
        // decrypted.
        return v != null && d != null ? d : defaultValue;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValues) {
        Set<String> original = delegate.getStringSet(encrypt(key), null);

        if (original == null) {
            return defaultValues;
        }

        // Elements are decrypted into a new HashSet, so order is not kept, and elements that fail
        // to decrypt merge into one null entry.
        Set<String> decrypted = new HashSet<>(original.size());

        for (String s : original) {
            decrypted.add(decrypt(s));
        }

        return decrypted;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Writes through an editor of the wrapped store; nothing reaches storage until apply or commit
     * is called on this editor.
     */
    public final class EncryptedEditor implements SharedPreferences.Editor {
        public SharedPreferences.Editor delegateEditor;

        public EncryptedEditor() {
            delegateEditor = delegate.edit();
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            // Each primitive is stored as encrypted text under the encrypted key, which is why the
            // getters read with getString.
            delegateEditor.putString(encrypt(key), encrypt(Boolean.toString(value)));
            return this;
        }

        @Override
        public Editor putFloat(String key, float value) {
            delegateEditor.putString(encrypt(key), encrypt(Float.toString(value)));
            return this;
        }

        @Override
        public Editor putInt(String key, int value) {
            delegateEditor.putString(encrypt(key), encrypt(Integer.toString(value)));
            return this;
        }

        @Override
        public Editor putLong(String key, long value) {
            delegateEditor.putString(encrypt(key), encrypt(Long.toString(value)));
            return this;
        }

        @Override
        public Editor putString(String key, String value) {
            delegateEditor.putString(encrypt(key), encrypt(value));
            return this;
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            // Each element is encrypted on its own; elements whose encrypted forms are equal
            // collapse into one.
            Set<String> encrypted = new HashSet<>(values.size());

            for (String s : values) {
                encrypted.add(encrypt(s));
            }

            delegateEditor.putStringSet(encrypt(key), encrypted);
            return this;
        }

        @Override
        public Editor remove(String key) {
            delegateEditor.remove(encrypt(key));
            return this;
        }

        @Override
        public void apply() {
            delegateEditor.apply();
        }

        @Override
        public Editor clear() {
            // Once applied, this clears every entry of the wrapped store, including entries not
            // written through this class.
            delegateEditor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return delegateEditor.commit();
        }
    }

}
