package strings;

/**
 * The app's hidden-string decoder. It decodes nothing here: every call hands back its data as given.
 */
public class StringDecoder {

    public static String decode(String data, String key) {
        return data;
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static net.lingala.zip4j.model.FileHeader findFileHeader(id.l_2 zipModel, String name) {
        for (net.lingala.zip4j.model.FileHeader header : zipModel.r) {
            if (header.getFileName().equals(name)) {
                return header;
            }
        }
        return null;
    }
}
