// Stand-in for androidx.room.RoomDatabase under the name app.db.Database: y0.A_2 with its calls spelled out.
package app.db;

public abstract class Database extends y0.A_2 {
    public void assertNotMainThread() { b(); }

    public void beginTransaction() { c(); }

    public void setTransactionSuccessful() { o(); }

    public void endTransaction() { f(); }
}
