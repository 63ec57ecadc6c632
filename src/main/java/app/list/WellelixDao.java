package app.list;

/** The owner of an ItemRowAdapter: the screen whose item store its rows come from (the archive screen). */
public interface WellelixDao {
}
