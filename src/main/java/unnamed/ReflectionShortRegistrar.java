/*
 * At class load it registers three nested ConsentRecord bindings through Registry. The inner
 * binding carries CodecOption(1), and the outer two wrap it under tags 2 and 3. merge ends by
 * throwing in both branches.
 */
package unnamed;

public final class ReflectionShortRegistrar implements ValueMerger {
    public static final ReflectionShortRegistrar INSTANCE = new ReflectionShortRegistrar();

    static {
        Class recordType = ConsentRecord.class;
        Class recordType1 = ConsentRecord.class;
        Registry.register(Registry.bind(recordType, Registry.withTag(Registry.bind(recordType1, Registry.withTag(Registry.bind(recordType, new CodecOption(1)), 2)), 3)));
    }

    @Override
    public final void merge(Object value, Object result) {
        if (value == null) {
            ValueHolder holder = (ValueHolder) result;
            throw null;
        }
        throw new ClassCastException();
    }
}
