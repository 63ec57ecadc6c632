package it.wellelix.core.db.item;

import y0.A_2;

public final class WellelixDeleteStatement extends m.d_2 {
  public final int statementType;

  public WellelixDeleteStatement(final A_2 database, int statementType) {
    super(database);
    this.statementType = statementType;
  }

  @Override
  public final String o() {
    // Type 0 clears the whole table. Any other value deletes the single row with the bound
    // notificationId.
    switch (statementType) {
      case 0:
        return "delete from Ruppu";
      default:
        return "delete from Ruppu where notificationId = ?";
    }
  }
}
