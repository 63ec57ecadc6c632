package adapter;

import y0.A_2;

/** The label insert (T0.b_2 kind 8). */
public final class LabelInsertAdapter extends T0.b_2 {
    public LabelInsertAdapter(Object dao, A_2 database, int kind) { super(dao, database, kind); }
}
