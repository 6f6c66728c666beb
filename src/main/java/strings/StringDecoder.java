package strings;

/**
 * The app's hidden-string decoder. It decodes nothing here: every call hands back its data as given.
 */
public class StringDecoder {

    public static String decode(String data, String key) {
        return data;
    }
}
