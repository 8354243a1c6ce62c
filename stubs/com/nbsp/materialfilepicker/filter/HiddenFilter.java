// Stand-in for the file picker's hidden-files filter: rejects files and folders whose name starts with a dot.
package com.nbsp.materialfilepicker.filter;

import java.io.File;
import java.io.FileFilter;
import java.io.Serializable;

public class HiddenFilter implements FileFilter, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean accept(File file) {
        return !file.getName().startsWith(".");
    }
}
