package storage;

public class StorageHelper {
}
