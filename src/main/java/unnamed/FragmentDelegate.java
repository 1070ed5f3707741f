/*
 * Abstract base that only forwards a fragment and a class name to FragmentViolation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentDelegate extends FragmentViolation {
    public FragmentDelegate(Fragment fragment, String cls) {
        super(fragment, cls);
    }
}
