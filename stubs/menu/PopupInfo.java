package menu;

/** Stand-in for a shown cascading popup: its menu. */
public class PopupInfo {
    public MenuModel menu;
}
