// Stand-in for androidx.room.RoomDatabase.Builder (generated name y0.y_2): builds the generated <Name>_Impl database.
package y0;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class y_2 {
    public final Context context;
    public final Class<?> klass;
    public final String name;
    public final List<z0.a_2> migrations = new ArrayList<>();
    /** Allows queries on the main thread. */
    public boolean j;
    public boolean destructiveFallback;

    public y_2(Context context, Class<?> klass, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.klass = klass;
        this.name = name;
    }

    /** Adds migrations. */
    public y_2 a(z0.a_2... migrations) {
        this.migrations.addAll(Arrays.asList(migrations));
        return this;
    }

    /** Builds and opens the database. */
    public A_2 b() {
        A_2 db;
        try {
            db = (A_2) Class.forName(klass.getName() + "_Impl").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
        }
        db.init(new c_2(context, name, C0.f_2.FRAMEWORK, migrations, j, destructiveFallback));
        return db;
    }
}
