// Stand-in for the file picker's filter type: a FileFilter that can travel in an Intent extra.
package c.f.a.f;

import java.io.FileFilter;
import java.io.Serializable;

public interface b_2 extends FileFilter, Serializable {
}
