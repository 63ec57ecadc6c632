// Stand-in for androidx.room.Room: databaseBuilder starts the builder of a named database.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {}

    public static y0.y_2 databaseBuilder(Context context, Class klass, String name) {
        return new y0.y_2(context, klass, name);
    }
}
