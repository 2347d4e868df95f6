package widget;

import menu.MenuModel;
import menu.MenuPresenterCallback;

/** Stand-in for a menu presenter: its menu and its callback. */
public class MenuPresenterBase {
    public MenuModel menu;
    public MenuPresenterCallback callback;
}
