package inject;

/** Stand-in for a dependency provider (get is a_4). */
public interface Provider {
    Object a_4();
}
