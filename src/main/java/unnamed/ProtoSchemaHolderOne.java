/*
 * Singleton whose class load registers one binding for PageRecord, built by alternately binding
 * and tagging: RecordParser(1) is bound, then wrapped with tags 2, 3 and 4. check never returns
 * normally.
 */
package unnamed;

public final class ProtoSchemaHolderOne implements ObjectEncoder
   {
      public static final ProtoSchemaHolderOne INSTANCE;
      static {
         final ProtoSchemaHolderOne instance = new ProtoSchemaHolderOne();
         INSTANCE = instance;
         Registry.register(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, Registry.withTag(Registry.bind(PageRecord.class, new RecordParser(1)), 2)), 3)), 4)));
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
