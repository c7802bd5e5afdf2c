/*
 * Lazily builds and caches one protobuf Schema per message class. schemaFor checks that the class
 * is a generated message and asks the factory for its MessageInfo. It then picks a message-set
 * schema or a regular MessageSchema, using the lite or full runtime pieces depending on whether
 * the class extends GeneratedMessage. The cache is concurrent and is filled with putIfAbsent, so
 * threads making the first call at once may each build a schema, but all of them return the same
 * one.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {
   public static final MessageInfoRegistry INSTANCE = new MessageInfoRegistry();
   /**
    * Keys are message classes and values are their built Schema; nothing here ever removes an
    * entry.
    */
   public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
   public final ManifestSchemaFactory factory = new ManifestSchemaFactory(1);

   public final Schema schemaFor(Class messageType) {
      Internal.checkNotNull(messageType, "messageType");
      ConcurrentHashMap cache = this.schemaCache;
      Schema cached = (Schema)cache.get(messageType);
      if (cached != null) {
         return cached;
      } else {
         ManifestSchemaFactory factory = this.factory;
         // A class outside GeneratedMessage is accepted only if SchemaUtil.GENERATED_MESSAGE_CLASS
         // is null or is a supertype of it; otherwise the call fails.
         if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            Class generatedBase = SchemaUtil.GENERATED_MESSAGE_CLASS;
            if (generatedBase != null && !generatedBase.isAssignableFrom(messageType)) {
               ErrorHelper.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
               return null;
            }
         }
         MessageInfo messageInfo = factory.messageInfoFactory.messageInfoFor(messageType);
         Schema created;
         // Flag bit 2 routes to a MessageSetSchema, which takes only an unknown-field schema, an
         // extension schema and the default instance.
         if ((messageInfo.flags & 2) == 2) {
            // Message-set wire format
            if (GeneratedMessage.class.isAssignableFrom(messageType)) {
               UnknownFieldSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
               ExtensionSchema extensions = ExtensionSchemas.LITE_SCHEMA;
               GeneratedMessage defaultInstance = messageInfo.defaultInstance;
               created = new MessageSetSchema(unknownFields, extensions, defaultInstance);
            } else {
               UnknownFieldSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_FULL_SCHEMA;
               ExtensionSchema extensions = ExtensionSchemas.FULL_SCHEMA;
               // The full extension schema may be null at runtime, so the full path checks it
               // before use.
               if (extensions == null) {
                  Checks.fail("Protobuf runtime is not correctly loaded.");
                  return null;
               }
               GeneratedMessage defaultInstance = messageInfo.defaultInstance;
               created = new MessageSetSchema(unknownFields, extensions, defaultInstance);
            }
         } else if (GeneratedMessage.class.isAssignableFrom(messageType)) {
            NewInstanceSchema instantiator = NewInstanceSchemas.LITE_SCHEMA;
            ListFieldSchema listSchema = ListFieldSchemas.LITE_SCHEMA;
            UnknownFieldSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
            // When syntax() returns 1, no extension schema is passed; otherwise the lite one is.
            ExtensionSchema extensions = messageInfo.syntax() != 1 ? ExtensionSchemas.LITE_SCHEMA : null;
            MapFieldSchema mapSchema = MapFieldSchemas.LITE_SCHEMA;
            if (!(messageInfo instanceof MessageInfo)) {
               ErrorHelper.unsupported();
               return null;
            }
            created = MessageSchema.newSchema(messageInfo, instantiator, listSchema, unknownFields, extensions, mapSchema);
         } else {
            NewInstanceSchema instantiator = NewInstanceSchemas.FULL_SCHEMA;
            ListFieldSchema listSchema = ListFieldSchemas.FULL_SCHEMA;
            UnknownFieldSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_FULL_SCHEMA;
            ExtensionSchema extensions;
            if (messageInfo.syntax() != 1) {
               extensions = ExtensionSchemas.FULL_SCHEMA;
               if (extensions == null) {
                  Checks.fail("Protobuf runtime is not correctly loaded.");
                  return null;
               }
            } else {
               extensions = null;
            }
            MapFieldSchema mapSchema = MapFieldSchemas.FULL_SCHEMA;
            if (!(messageInfo instanceof MessageInfo)) {
               ErrorHelper.unsupported();
               return null;
            }
            created = MessageSchema.newSchema(messageInfo, instantiator, listSchema, unknownFields, extensions, mapSchema);
         }
         // If another thread stored a schema first, that one wins and the schema built here is
         // discarded, which keeps one schema per class.
         Schema existing = (Schema)cache.putIfAbsent(messageType, created);
         return existing != null ? existing : created;
      }
   }
}
