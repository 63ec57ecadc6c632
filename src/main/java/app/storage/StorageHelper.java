package app.storage;

public class StorageHelper {
}
