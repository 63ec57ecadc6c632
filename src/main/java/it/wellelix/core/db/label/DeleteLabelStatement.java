package it.wellelix.core.db.label;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * One class serves both delete statements, and queryType fixes which SQL it returns.
 */
public final class DeleteLabelStatement extends SharedSQLiteStatement {
  // 0 clears the table, any other value deletes the label with the bound id
  public final int queryType;

  public DeleteLabelStatement(RoomDatabase database, int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public final String createQuery() {
    switch (this.queryType) {
      case 0:
        return "delete from WellelixLabel";
      // Every value other than 0 selects this form, not only 1, and it needs one bound id.
      default:
        return "delete from WellelixLabel where id = ?";
    }
  }
}
