// Stand-in for Volley's DiskBasedCache (R8 names): bodies in files of a folder, named from the cache key;
// a file's modified time is when it goes stale; the oldest go when the folder would pass max bytes.
package h2;

import g2.p;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

public class c_2 {
    final File a;
    final int b;

    public c_2(File folder, int maxBytes) {
        a = folder;
        b = maxBytes;
    }

    File file(String key) {
        int half = key.length() / 2;
        return new File(a, String.valueOf(key.substring(0, half).hashCode()) + key.substring(half).hashCode());
    }

    /** The fresh body stored for this key, or null. */
    public synchronized byte[] a(String key) {
        File file = file(key);
        if (file.lastModified() <= System.currentTimeMillis()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void b(String key, p response) {
        File file = file(key);
        file.delete();
        if (response.a.length > b || (!a.isDirectory() && !a.mkdirs())) {
            return;
        }
        File[] files = a.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = response.a.length;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; total > b && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
        try {
            Files.write(file.toPath(), response.a);
            file.setLastModified(System.currentTimeMillis() + response.b);
        } catch (IOException ignored) {}
    }
}
