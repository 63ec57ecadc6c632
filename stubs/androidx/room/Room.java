// Stand-in for androidx.room.Room: where a database's builder comes from.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {}

    public static RoomDatabase.Builder databaseBuilder(Context context, Class klass, String name) {
        // The name is not checked here, whereas Room rejects a null or blank name.
        return new RoomDatabase.Builder(context, klass, name);
    }
}
