/*
 * Encoder whose check never returns normally: a non-null value gets a ClassCastException, and a
 * null value casts target to ValueHolder and then throws. At class load, the static block
 * registers ReflectiveTypeA through a nested chain of Registry.bind and withTag calls.
 */
package unnamed;

public final class ObjectValidator implements ObjectEncoder {
  public static final ObjectValidator INSTANCE = new ObjectValidator();

  @Override
  public final void check(Object value, Object target) {
    // Only a null value gets past the type check; it still fails after the context cast.
    if (value == null) {
      ValueHolder context = (ValueHolder) target;
      // throw null raises a NullPointerException, unless the cast above already failed with a
      // ClassCastException because target is not a ValueHolder.
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    Class<ReflectiveTypeA> firstType = ReflectiveTypeA.class;
    Class<ReflectiveTypeA> secondType = ReflectiveTypeA.class;
    final Class<ReflectiveTypeA> thirdType = ReflectiveTypeA.class;
    final Class<ReflectiveTypeA> fourthType = ReflectiveTypeA.class;
    // Evaluation runs innermost first: TypeSeed(1) is bound and tagged 2, then each outer bind
    // wraps the previous result and tags it 3, 4 and 5 before the single register call.
    Registry.register(
        Registry.bind(ReflectiveTypeA.class,
            Registry.withTag(
                Registry.bind(fourthType,
                    Registry.withTag(
                        Registry.bind(thirdType,
                            Registry.withTag(
                                Registry.bind(secondType,
                                    Registry.withTag(
                                        Registry.bind(firstType, new TypeSeed(1)),
                                        2)),
                                3)),
                        4)),
                5)));
  }
}
