package app.datastore;

/** A message to a store's actor (an update, or the end of the store's scope). */
public abstract class StoreMessage {
}
