// Stand-in for zip4j's ZipFile (R8 names), handing on to net.lingala.zip4j.ZipFile: m() reads the central
// directory into the zip model r, f(header) opens that entry.
package bd;

import java.io.File;
import java.io.IOException;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.CentralDirectory;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;

public class a_2 {
    public final ZipFile q;
    public ZipModel r;

    public a_2(File file) {
        q = new ZipFile(file);
    }

    public void m() throws ZipException {
        if (r != null)
            return;
        CentralDirectory directory = new CentralDirectory();
        directory.setFileHeaders(q.getFileHeaders());
        r = new ZipModel();
        r.setCentralDirectory(directory);
    }

    public ZipInputStream f(FileHeader header) throws IOException {
        return q.getInputStream(header);
    }
}
