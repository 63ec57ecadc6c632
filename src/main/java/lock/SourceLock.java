package lock;

/** Monitor object guarding a shared source iterator (workers synchronize on it). */
public final class SourceLock {
}
