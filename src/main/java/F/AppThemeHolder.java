package F;

public class AppThemeHolder {
}
