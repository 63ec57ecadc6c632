package app.wellelix.dispatch;

public class WellelixDao {
}
