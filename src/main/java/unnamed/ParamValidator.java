/*
 * Encoder whose check always throws, plus a registration of PageRecord at class load. A non-null
 * description gets a ClassCastException; a null one casts target to ValueHolder and then throws a
 * NullPointerException.
 */
package unnamed;

public final class ParamValidator implements ObjectEncoder {
  public static final ParamValidator INSTANCE = new ParamValidator();

  @Override
  public final void check(Object description, Object target) {
    // Only a null value gets past the type check; it still fails after the context cast.
    if (description == null) {
      ValueHolder context = (ValueHolder) target;
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    final Class<PageRecord> firstRecord = PageRecord.class;
    final Class<PageRecord> secondRecord = PageRecord.class;
    // Innermost first: RecordSeed(1) is bound and tagged 2, rebound and tagged 3, then bound once
    // more and registered.
    Registry.register(
        Registry.bind(PageRecord.class,
            Registry.withTag(
                Registry.bind(secondRecord,
                    Registry.withTag(
                        Registry.bind(firstRecord, new RecordSeed(1)),
                        2)),
                3)));
  }
}
