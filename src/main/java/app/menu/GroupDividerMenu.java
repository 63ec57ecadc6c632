package app.menu;

public class GroupDividerMenu {
}
