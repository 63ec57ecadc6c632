// Stand-in for OkHttp's DiskLruCache as its cleanup task (PlayerTask case 8) sees it: files in a directory bounded by
// maxSize, with an append-only journal that is rewritten once it holds more redundant lines than entries.
package store;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;

public final class BufferedStore {
    static final String JOURNAL = "journal";
    public boolean initialized, closed, trimFailed, rebuildFailed;
    public int redundantOpCount;
    public Writer journalWriter;
    private final File directory;
    private final long maxSize;

    public BufferedStore(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        journalWriter = new BufferedWriter(new FileWriter(new File(directory, JOURNAL), true));
        initialized = true;
    }

    private File[] entries() {
        File[] files = directory.listFiles(f -> f.isFile() && !f.getName().startsWith(JOURNAL));
        return files == null ? new File[0] : files;
    }

    /** Removes the least recently used entries until the total size is at most maxSize. */
    public void trimToSize() {
        File[] files = entries();
        // Eviction order comes from file modification times, while DiskLruCache evicts by its
        // in-memory access order.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (int i = 0; i < files.length && size > maxSize; i++) {
            size -= files[i].length();
            if (files[i].delete()) {
                redundantOpCount++;
                try {
                    journalWriter.write("REMOVE " + files[i].getName() + "\n");
                    journalWriter.flush();
                } catch (IOException e) {
                    trimFailed = true;
                }
            }
        }
    }

    /** As DiskLruCache: at least 2000 redundant journal lines and more than there are entries. */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= 2000 && redundantOpCount >= entries().length;
    }

    /** Writes a fresh journal holding one CLEAN line per entry and appends to it from now on. */
    public void rebuildJournal() throws IOException {
        journalWriter.close();
        File journal = new File(directory, JOURNAL), tmp = new File(directory, JOURNAL + ".tmp");
        try (Writer w = new BufferedWriter(new FileWriter(tmp))) {
            // The app-version and value-count lines are left empty and no blank line follows,
            // unlike DiskLruCache, which writes both numbers and then a blank line.
            w.write("libcore.io.DiskLruCache\n1\n\n\n");
            for (File f : entries()) w.write("CLEAN " + f.getName() + " " + f.length() + "\n");
        }
        if (!tmp.renameTo(journal)) throw new IOException("cannot replace " + journal);
        journalWriter = new BufferedWriter(new FileWriter(journal, true));
        rebuildFailed = false;
    }
}
