/*
 * Lists the three origins an image load can report: memory, disk or network.
 */
package app.player.tasks;

/** Where a loaded image came from. */
public enum LoadedFrom {
    MEMORY, DISK, NETWORK
}
