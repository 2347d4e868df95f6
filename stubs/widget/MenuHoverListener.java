package widget;

import menu.MenuItemModel;
import menu.MenuModel;

/** Stand-in for MenuItemHoverListener: hover enter (d) and exit (p). */
public interface MenuHoverListener {
    void d(MenuModel menu, MenuItemModel item);

    void p(MenuModel menu, MenuItemModel item);
}
