// Stand-in for zip4j's ZipFile (R8 names), handing on to net.lingala.zip4j.ZipFile: m() reads the headers
// into r, f(header) opens that entry.
package bd;

import gd.k_2;
import id.l_2;
import java.io.File;
import java.io.IOException;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

public class a_2 {
    public final ZipFile q;
    public l_2 r;

    public a_2(File file) {
        q = new ZipFile(file);
    }

    public void m() throws ed.a_2 {
        if (r != null)
            return;
        try {
            r = new l_2(q.getFileHeaders());
        } catch (IOException e) {
            throw new ed.a_2(e);
        }
    }

    public k_2 f(FileHeader header) throws ed.a_2 {
        try {
            return new k_2(q.getInputStream(header));
        } catch (IOException e) {
            throw new ed.a_2(e);
        }
    }
}
