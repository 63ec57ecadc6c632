package service;

/** The bound service a connection record holds. */
public interface SessionService {
}
