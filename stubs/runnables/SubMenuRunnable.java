package runnables;

import menu.MenuItemModel;
import menu.MenuModel;
import menu.PopupInfo;

/** Stand-in for the runnable that opens the next submenu: closes the popup's menu below it. */
public final class SubMenuRunnable implements Runnable {
    public final Object owner;
    public final PopupInfo next;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public SubMenuRunnable(Object owner, PopupInfo next, MenuItemModel item, MenuModel menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Never performs the item's action, unlike AppCompat.
        if (next != null) {
            next.menu.close(false);
        }
    }
}
