package app.core;

// The stored data's cipher: each char is shifted by the key's chars (mod 65536); decrypt undoes encrypt and the reverse.
public class KeyCipher {

    public static String encrypt(String text, String key) {
        return shift(text, key, 1);
    }

    public static String decrypt(String text, String key) {
        return shift(text, key, -1);
    }

    public static String shift(String text, String key, int sign) {
        if (key.isEmpty()) return text;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] += sign * key.charAt(i % key.length());
        }
        return new String(chars);
    }
}
