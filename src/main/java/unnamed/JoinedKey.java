/*
 * Composite key made of an Integer and any object, compared by value on both parts.
 */
package unnamed;

public final class JoinedKey {

    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof JoinedKey) {
            JoinedKey other = (JoinedKey) obj;
            // left must be non-null, because both equals and hashCode call methods on it; right
            // may be null and is compared through ObjectEquality.
            return this.left.equals(other.left) && ObjectEquality.equal(this.right, other.right);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An enum on the right contributes its ordinal rather than its hashCode, and null
        // contributes 0. For example, left 2 with an enum of ordinal 1 hashes to 2*31+1 = 63.
        return this.left.hashCode() * 31 + (this.right instanceof Enum ? ((Enum) this.right).ordinal() : this.right != null ? this.right.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
