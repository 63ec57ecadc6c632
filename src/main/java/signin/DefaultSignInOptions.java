/*
 * Shared DEFAULT SignInOptions with no fields of its own. equals accepts any other
 * DefaultSignInOptions whenever the ValueMatcher calls on null pairs succeed. hashCode is the same
 * fixed hash of four FALSE flags and five nulls for every instance.
 */
package signin;

import java.util.Arrays;

import common.ValueMatcher;

import api.SignInOptions;

public final class DefaultSignInOptions implements SignInOptions {
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object item) {
        if (item == this) {
            return true;
        }
        if (!(item instanceof DefaultSignInOptions)) {
            return false;
        }
        return ValueMatcher.matches(null, null) && ValueMatcher.matches(null, null) && ValueMatcher.matches(null, null)
                && ValueMatcher.matches(null, null) && ValueMatcher.matches(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        return Arrays.hashCode(new Object[] { bool, bool, null, bool, bool, null, null, null, null });
    }

}
