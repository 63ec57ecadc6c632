package app.services.provider;

/** A provider found by CodeUtils.loadServiceProviders. */
public interface ProviderContract {
}
