// Stand-in for zip4j's ZipException (R8 names).
package ed;

import net.lingala.zip4j.exception.ZipException;

public class a_2 extends ZipException {
    public a_2(String message) {
        super(message);
    }

    public a_2(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
