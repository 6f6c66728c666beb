// Stand-in for zip4j's ZipInputStream (R8 names): the stream of one entry, handed on from zip4j.
package gd;

import java.io.FilterInputStream;
import java.io.InputStream;

public class k_2 extends FilterInputStream {
    public k_2(InputStream in) {
        super(in);
    }
}
