/*
 * Appends the parts in order to a new StringBuilder; a null part adds "null".
 */
package util;

public class Concat {

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
