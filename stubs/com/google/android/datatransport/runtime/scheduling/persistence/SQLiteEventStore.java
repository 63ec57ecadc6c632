// Stand-in for datatransport's SQLiteEventStore: its database, clock and settings, transactions (inTransaction),
// the cursor helper (tryWithCursor) and the functions it runs on them.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SQLiteEventStore implements EventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    /** A step run on the database or on a cursor. */
    public interface Function {
        Object apply(Object input);
    }

    /** One metadata entry of an event. */
    public static class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /** Deletes events older than the cutoff time and returns how many went. */
    public static class CleanUp implements Function {
        public final SQLiteEventStore store;
        public final long cutoff;

        public CleanUp(SQLiteEventStore store, long cutoff) {
            this.store = store;
            this.cutoff = cutoff;
        }

        @Override
        public Object apply(Object input) {
            // A failing delete yields 0 here, whereas the library's cleanup lets the exception end
            // the transaction.
            try {
                return ((SQLiteDatabase) input).delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
            } catch (RuntimeException noTable) {
                return 0;
            }
        }
    }

    /** Clears the dropped-event log. */
    public static class ResetClientMetrics implements Function {
        public final SQLiteEventStore store;

        public ResetClientMetrics(SQLiteEventStore store) {
            this.store = store;
        }

        @Override
        public Object apply(Object input) {
            try {
                ((SQLiteDatabase) input).delete("log_event_dropped", null, null);
            } catch (RuntimeException noTable) {
                // Nothing stored yet.
            }
            return null;
        }
    }

    /** Rows (log_source, reason, events_dropped_count) grouped by source into the client metrics. */
    public static class DroppedEventsMapper implements Function {
        final Object store, metrics, holder;

        public DroppedEventsMapper(Object store, Object metrics, Object holder) {
            this.store = store;
            this.metrics = metrics;
            this.holder = holder;
        }

        @Override
        public Object apply(Object input) {
            Cursor cursor = (Cursor) input;
            Map<String, List<long[]>> map = (Map<String, List<long[]>>) metrics;
            while (cursor.moveToNext()) {
                List<long[]> list = map.get(cursor.getString(0));
                if (list == null) map.put(cursor.getString(0), list = new ArrayList<>());
                list.add(new long[]{cursor.getInt(1), cursor.getLong(2)});
            }
            return new ClientMetrics(map);
        }
    }

    public final SQLiteDatabase db;
    public final Clock wallClock;
    public final EventStoreConfig config;

    public SQLiteEventStore(SQLiteDatabase db, Clock wallClock, EventStoreConfig config) {
        this.db = db;
        this.wallClock = wallClock;
        this.config = config;
    }

    public final SQLiteDatabase getDb() {
        return db;
    }

    /** Runs the function on the database in one transaction. */
    public final Object inTransaction(Function function) {
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Runs the function on the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
