package app.request;

/** The client a remote call runs against. */
public interface Request {
}
