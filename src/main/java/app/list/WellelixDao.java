package app.list;

/** The owner of an ItemListAdapter2: the screen whose item store its rows come from (the archive screen). */
public interface WellelixDao {
}
