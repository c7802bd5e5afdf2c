/*
 * Does for ReflectiveType what PageRecordRegistrar does for PageRecord, with a shorter chain, and
 * offers one shared ObjectEncoder instance.
 */
package unnamed;

public final class ReflectiveTypeRegistrar implements ObjectEncoder {
    public final static ReflectiveTypeRegistrar INSTANCE = new ReflectiveTypeRegistrar();

    static {
        Class<ReflectiveType> type = ReflectiveType.class;
        Class<ReflectiveType> type2 = ReflectiveType.class;
        // Built inside out: a ReflectiveFieldDescriptor(1) is bound to ReflectiveType, tagged 2,
        // bound again, tagged 3, bound again, and then registered once.
        Registry.register(Registry.bind(
                ReflectiveType.class,
                Registry.withTag(
                        Registry.bind(
                                type2,
                                Registry.withTag(
                                        Registry.bind(
                                                type,
                                                new ReflectiveFieldDescriptor(1)
                                        ),
                                        2
                                )
                        ),
                        3
                )
        ));
    }

    @Override
    public final void accept(Object value, Object context) {
        // accept always throws: ClassCastException for a non-null value or a non-ValueHolder
        // context, and otherwise the NullPointerException from throw null.
        if (value == null) {
            ValueHolder holder = (ValueHolder) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
