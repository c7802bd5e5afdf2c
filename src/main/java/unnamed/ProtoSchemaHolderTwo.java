/*
 * Singleton whose class load registers one binding for PageRecord, built by alternately binding
 * and tagging: RecordParser(1) is bound, then wrapped five times with tags 2 through 6. check
 * never returns normally.
 */
package unnamed;

public final class ProtoSchemaHolderTwo implements ObjectEncoder
   {
      public static final ProtoSchemaHolderTwo INSTANCE;
      static {
         final ProtoSchemaHolderTwo instance = new ProtoSchemaHolderTwo();
         INSTANCE = instance;
         Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, new RecordParser(1)), 2)), 3)), 4)), 5)), 6)));
      }

      @Override
      public final void check(final Object value, final Object context) {
         // throw null raises NullPointerException for a null value; every other value gets
         // ClassCastException.
         if (value == null) {
            throw null;
         }
         throw new ClassCastException();
      }
   }
