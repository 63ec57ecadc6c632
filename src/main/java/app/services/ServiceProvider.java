package app.services;

/** A service found by CodeUtils.loadServices. */
public interface ServiceProvider {
}
