package menu;

/** Stand-in for MenuPresenter.Callback: open submenu (c) and menu closed (b). */
public interface MenuPresenterCallback {
    boolean c(MenuModel menu);

    void b(MenuModel menu, boolean allMenusAreClosing);
}
