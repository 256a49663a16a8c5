/*
 * An immutable message with a name and a timestamp and a shared default instance. dynamicMethod
 * serves the generic message runtime by operation code, using the same mapping and the same parser
 * scheme as EventBatch, and the builder adds no setters of its own.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

public final class EventMeta extends GeneratedMessage<EventMeta, EventMeta.EventMetaBuilder> implements MessageOrBuilder {
   private int bitField;
   private String name = "";
   private long timestamp;
   /**
    * Shared prototype returned for operation 4 and used to seed every builder; it is not mutated.
    */
   private static final EventMeta DEFAULT_INSTANCE;
   private static volatile Parser<EventMeta> PARSER;

   private EventMeta() {
   }

   static {
      DEFAULT_INSTANCE = new EventMeta();
      GeneratedMessage.registerDefaultInstance(EventMeta.class, DEFAULT_INSTANCE);
   }

   /**
    * Codes go through OperationSwitchMap.operations[op - 1], so op must be at least 1; codes
    * mapping outside 1 to 7 throw UnsupportedOperationException.
    */
   @Override
   protected final Object dynamicMethod(int op, Object first, Object second) {

      // Operation codes are translated through the shared switch map
      switch(OperationSwitchMap.operations[op - 1]) {
      case 1: {
         return new EventMeta();
      }
      case 2: {
         return new EventMeta.EventMetaBuilder();
      }
      case 3: {
         // Three layout entries, all strings, paired with the info string below; their order must
         // match it.
         Object[] objects = new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"), DecryptString.decryptString("23e748c42624324cb4010fc768527bd0")};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, DecryptString.decryptString("9a2ce15e7664d4ad2f6eda7cbe77b413fa9d83935febfae9dff89873085be7cc"), objects);
      }
      case 4: {
         return DEFAULT_INSTANCE;
      }
      case 5: {
         // Double-checked creation under the class lock, relying on PARSER being volatile, so
         // concurrent first calls share one parser.
         Parser<EventMeta> parser = PARSER;
         if (parser == null) {
            synchronized(EventMeta.class) {
               parser = PARSER;
               if (parser == null) {
                  PARSER = parser = new GeneratedMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return parser;
      }
      case 6: {
         // Operation 6 always answers with the byte 1.
         return (byte)1;
      }
      case 7: {
         return null;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   /**
    * Declares no mutators; it only binds the builder type to DEFAULT_INSTANCE.
    */
   public static final class EventMetaBuilder extends GeneratedMessage.BuilderBase<EventMeta, EventMeta.EventMetaBuilder> implements MessageOrBuilder {
      private EventMetaBuilder() {
         super(DEFAULT_INSTANCE);
      }
   }
}
