package menu;

/** Stand-in for SubMenuBuilder: its item and its parent menu. */
public class SubMenuModel extends MenuModel {
    public MenuItemModel item;
    public MenuModel parentMenu;

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
