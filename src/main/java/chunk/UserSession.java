/*
 * Adds the string-pool fields to a chunk header. The constructor sets only the header, so these
 * fields are filled in after construction.
 */
package chunk;

/** String pool chunk (type 1): string count, flags and where the string data starts. */
public class UserSession extends Chunk {
    public int stringCount;
    public long flags;
    public long stringsStart;

    public UserSession(int type, int headerSize, int chunkSize) {
        super(type, headerSize, chunkSize);
    }
}
