package it.wellelix.core.db.label;

import y0.A_2;

/**
 * One class serves both delete statements, and queryType fixes which SQL it returns.
 */
public final class DeleteLabelStatement extends m.d_2 {
  // 0 clears the table, any other value deletes the label with the bound id
  public final int queryType;

  public DeleteLabelStatement(A_2 database, int queryType) {
    super(database);
    this.queryType = queryType;
  }

  @Override
  public final String o() {
    switch (this.queryType) {
      case 0:
        return "delete from WellelixLabel";
      // Every value other than 0 selects this form, not only 1, and it needs one bound id.
      default:
        return "delete from WellelixLabel where id = ?";
    }
  }
}
