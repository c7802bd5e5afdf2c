package unnamed;

public interface SessionFactory {
    /**
     * FACTORY is one shared instance created when the interface initializes.
     */
    oq1 FACTORY = new oq1();

    Context3 createSession(pq1 config, int index);
}
