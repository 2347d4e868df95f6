package widget;

/** Stand-in for an action listener type that SharedCallback carries; l and m are its calls. */
public interface ActionListener {
    void l(int state);

    void m(int value);
}
