/*
 * One-argument predicate that returns true when the given key string is not present in the
 * captured Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class BundleMissingKeyPredicate extends Lambda implements Function1 {
        public final Bundle bundle;
        public BundleMissingKeyPredicate(Bundle bundle) {
                super(1);
                this.bundle = bundle;
        }

        @Override
        public final Object invoke(Object o) {
                String p = (String) o;
                // getClass() throws NullPointerException on a null key before the Bundle is
                // consulted.
                p.getClass();
                return !this.bundle.containsKey(p);
        }
}
