package consent;

/** Stand-in for a consent component made from its module. */
public class ConsentComponent {
    public final ConsentModule module;

    public ConsentComponent(ConsentModule module) {
        this.module = module;
    }
}
