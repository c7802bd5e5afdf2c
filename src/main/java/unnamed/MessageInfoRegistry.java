package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoRegistry {
   public static final MessageInfoRegistry INSTANCE = new MessageInfoRegistry();
   public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
   public final hd2 factory = new hd2(1);

   public final xb1 messageInfoFor(Class messageType) {
      co0.a(messageType, "messageType");
      ConcurrentHashMap cache = this.messageInfoCache;
      xb1 cached = (xb1)cache.get(messageType);
      if (cached != null) {
         return cached;
      } else {
         hd2 factory = this.factory;
         Class liteBase = ac1.a;
         if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            Class generatedBase = ac1.a;
            if (generatedBase != null && !generatedBase.isAssignableFrom(messageType)) {
               ErrorHelper.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
               return null;
            }
         }
         MessageInfo messageInfo = ((ku0)factory.U).a(messageType);
         xb1 created;
         if ((messageInfo.flags & 2) == 2) {
            // Message-set wire format
            if (GeneratedMessage.class.isAssignableFrom(messageType)) {
               vo1 unknownFields = ac1.c;
               h80 extensions = i80.a;
               GeneratedMessage defaultInstance = messageInfo.defaultInstance;
               created = new ev0(unknownFields, extensions, defaultInstance);
            } else {
               vo1 unknownFields = ac1.b;
               h80 extensions = i80.b;
               if (extensions == null) {
                  Checks.fail("Protobuf runtime is not correctly loaded.");
                  return null;
               }
               GeneratedMessage defaultInstance = messageInfo.defaultInstance;
               created = new ev0(unknownFields, extensions, defaultInstance);
            }
         } else if (GeneratedMessage.class.isAssignableFrom(messageType)) {
            sy0 instantiator = ty0.b;
            hs0 listSchema = is0.b;
            vo1 unknownFields = ac1.c;
            h80 extensions = qw.y(messageInfo.syntax()) != 1 ? i80.a : null;
            tu0 mapSchema = uu0.b;
            if (!(messageInfo instanceof MessageInfo)) {
               int[] emptyOffsets = dv0.n;
               ErrorHelper.unsupported();
               return null;
            }
            created = dv0.w(messageInfo, instantiator, listSchema, unknownFields, extensions, mapSchema);
         } else {
            sy0 instantiator = ty0.a;
            hs0 listSchema = is0.a;
            vo1 unknownFields = ac1.b;
            h80 extensions;
            if (qw.y(messageInfo.syntax()) != 1) {
               extensions = i80.b;
               if (extensions == null) {
                  Checks.fail("Protobuf runtime is not correctly loaded.");
                  return null;
               }
            } else {
               extensions = null;
            }
            tu0 mapSchema = uu0.a;
            if (!(messageInfo instanceof MessageInfo)) {
               int[] emptyOffsets = dv0.n;
               ErrorHelper.unsupported();
               return null;
            }
            created = dv0.w(messageInfo, instantiator, listSchema, unknownFields, extensions, mapSchema);
         }
         xb1 existing = (xb1)cache.putIfAbsent(messageType, created);
         return existing != null ? existing : created;
      }
   }
}
