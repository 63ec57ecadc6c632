/*
 * Supplies the SQL for a shared Room statement on Ruppu. Type 0 deletes every row, and any other
 * type deletes only the row whose notificationId is bound to the single parameter.
 */
package it.wellelix.core.db.item;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WellelixDeleteStatement extends SharedSQLiteStatement {
  public final int statementType;

  public WellelixDeleteStatement(final RoomDatabase database, int statementType) {
    super(database);
    this.statementType = statementType;
  }

  @Override
  public final String createQuery() {
    switch (statementType) {
      case 0:
        return "delete from Ruppu";
      default:
        return "delete from Ruppu where notificationId = ?";
    }
  }
}
