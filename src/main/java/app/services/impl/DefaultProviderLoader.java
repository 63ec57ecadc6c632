/*
 * Empty ProviderContract implementation with no members of its own.
 */
package app.services.impl;

import app.services.provider.ProviderContract;

public final class DefaultProviderLoader implements ProviderContract {
}
