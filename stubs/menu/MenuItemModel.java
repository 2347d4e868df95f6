package menu;

/** Stand-in for MenuItemImpl. */
public class MenuItemModel {
}
