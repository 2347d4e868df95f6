package consent;

/** Stand-in for a consent result listener (n). */
public interface ConsentListener {
    void n(ConsentResult result);
}
