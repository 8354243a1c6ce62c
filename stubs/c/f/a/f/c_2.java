// Stand-in for the file picker's hidden-files filter: rejects files and folders whose name starts with a dot.
package c.f.a.f;

import java.io.File;

public class c_2 implements b_2 {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean accept(File file) {
        return !file.getName().startsWith(".");
    }
}
