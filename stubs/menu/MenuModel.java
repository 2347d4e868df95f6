package menu;

/** Stand-in for MenuBuilder: a menu with an optional parent; close closes it. */
public class MenuModel {
    public boolean open = true;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        // Unlike MenuBuilder, notifies no presenters.
        open = false;
    }
}
