/*
 * Empty ServiceProvider implementation with no members of its own.
 */
package app.services.impl;

import app.services.ServiceProvider;

public final class DefaultLoader implements ServiceProvider {
}
