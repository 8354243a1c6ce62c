// Stand-in for the file picker's composite filter: accepts a file when every filter in its list does.
package c.f.a.f;

import java.io.File;
import java.util.ArrayList;

public class a_2 implements b_2 {
    private static final long serialVersionUID = 1L;

    private final ArrayList<b_2> filters;

    /** An empty list accepts every file. */
    public a_2(ArrayList<b_2> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        for (b_2 filter : filters) {
            if (!filter.accept(file)) {
                return false;
            }
        }
        return true;
    }
}
