// Stand-in for dagger's Factory: get() builds the value.
package dagger.internal;

import inject.Provider;

public interface Factory extends Provider {
}
