// Stand-in for zip4j's ZipModel (R8 names): r is the central directory's file headers (null until read).
package id;

import java.util.List;
import net.lingala.zip4j.model.FileHeader;

public class l_2 {
    public List<FileHeader> r;

    public l_2(List<FileHeader> headers) {
        r = headers;
    }
}
