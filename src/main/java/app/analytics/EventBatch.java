/*
 * An immutable message holding a repeated list of FlagValue items, a name, two long timestamps and
 * a count. Setters are private: callers change values only through EventBatchBuilder, which copies
 * the instance on its first write and then calls these setters. Presence of scalar fields is
 * tracked in bitField, so a field set to zero still reports as present. dynamicMethod serves the
 * generic message runtime, returning new instances, builders, the field layout, the shared default
 * instance or a lazily made parser by operation code.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.util.Collections;
import java.util.List;

public final class EventBatch extends GeneratedMessage<EventBatch, EventBatch.EventBatchBuilder> implements MessageOrBuilder {
   /**
    * Presence bits: 1 marks name, 2 startTime, 4 endTime and 8 count. Each setter ORs in its bit
    * and nothing here clears one.
    */
   private int bitField;
   /**
    * Starts as the shared immutable empty list; ensureItemsMutable swaps in a mutable copy before
    * the first change, so unmodified instances never allocate.
    */
   private ProtoList<FlagValue> items = emptyList();
   private String name = "";
   private long startTime;
   private long endTime;
   private int count;
   /**
    * Shared prototype returned by newBuilder and operation 4; it must never be mutated, which is
    * why every builder write copies first.
    */
   private static final EventBatch DEFAULT_INSTANCE;
   /**
    * Volatile so the double-checked creation in operation 5 publishes a fully built parser to
    * other threads.
    */
   private static volatile Parser<EventBatch> PARSER;

   private EventBatch() {
   }

   /**
    * Copy-on-write guard: each mutator calls it first, so a list that is still the shared empty
    * list or another immutable list is replaced with a mutable copy before it is touched.
    */
   private void ensureItemsMutable() {
      if (!items.isMutable()) {
         items = GeneratedMessage.mutableCopy(items);
      }
   }

   public FlagValue getItem(int index) {
      return items.get(index);
   }

   private void setItem(int index, FlagValue value) {
      // Calling getClass on null throws NullPointerException, so a null item is rejected before
      // the list is made mutable or changed.
      value.getClass();
      ensureItemsMutable();
      items.set(index, value);
   }

   private void addItem(FlagValue value) {
      value.getClass();
      ensureItemsMutable();
      items.add(value);
   }

   private void addAllItems(Iterable<? extends FlagValue> values) {
      ensureItemsMutable();
      // addAllChecked fills the now-mutable items list from the iterable; how it handles a null
      // element or a failure partway through is left to that helper.
      AbstractMessage.addAllChecked(values, items);
   }

   private void clearItems() {
      // Replaces the reference instead of clearing in place, so a list already handed out by
      // getItemsList keeps its old contents.
      items = emptyList();
   }

   private void removeItem(int index) {
      ensureItemsMutable();
      items.remove(index);
   }

   public List<FlagValue> getItemsList() {
      // Returns the live list, not a copy; the builder wraps it with Collections.unmodifiableList
      // before exposing it.
      return items;
   }

   public int getItemsCount() {
      return items.size();
   }


   public String getName() {
      return name;
   }

   private void setName(String value) {
      // Same null rejection as setItem, done before bit 1 is set, so a null name leaves both the
      // bit and the old value unchanged.
      value.getClass();
      bitField |= 1;
      name = value;
   }

   public boolean hasStartTime() {
      // True once setStartTime has run, even with 0, since it tests bit 2 rather than the value.
      return (bitField & 2) != 0;
   }

   public long getStartTime() {
      return startTime;
   }

   private void setStartTime(long value) {
      bitField |= 2;
      startTime = value;
   }

   public boolean hasEndTime() {
      return (bitField & 4) != 0;
   }

   public long getEndTime() {
      return endTime;
   }

   private void setEndTime(long value) {
      bitField |= 4;
      endTime = value;
   }

   public boolean hasCount() {
      return (bitField & 8) != 0;
   }

   public int getCount() {
      return count;
   }

   public static EventBatchBuilder newBuilder() {
      // Builders start from DEFAULT_INSTANCE and copy it on their first write.
      return DEFAULT_INSTANCE.createBuilder();
   }

   static {
      DEFAULT_INSTANCE = new EventBatch();
      // Registration with GeneratedMessage happens once at class load, right after the default
      // instance exists.
      GeneratedMessage.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
   }

   /**
    * The raw op is first mapped through OperationSwitchMap.operations[op - 1], so op must be at
    * least 1; an op mapping to anything outside 1 to 7 throws UnsupportedOperationException.
    */
   @Override
   protected final Object dynamicMethod(int op, Object first, Object second) {

      // Operation codes are translated through the shared switch map
      switch(OperationSwitchMap.operations[op - 1]) {
      case 1: {
         return new EventBatch();
      }
      case 2: {
         return new EventBatch.EventBatchBuilder();
      }
      case 3: {
         // Seven layout entries go with the info string; FlagValue.class is the only one that is
         // not a string, and order here must match the info string.
         Object[] objects = new Object[]{DecryptString.decryptString("8367d1eb05ec17139a6e654326f24b4e"), DecryptString.decryptString("dafde24bb75814f48033669a8564d3fd"), app.analytics.FlagValue.class, DecryptString.decryptString("23e748c42624324cb4010fc768527bd0"), DecryptString.decryptString("1bf3da03830ea8ae51c736de55fd0d6d"), DecryptString.decryptString("476c24ba3fc85a8b0380d87649eb81b0"), DecryptString.decryptString("680af69196a757903b0aa8ac972361fe")};
         return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, DecryptString.decryptString("2685d1c1f79bc46c3a23efa1e131e808017eec596a15b384e69900ae6b2a08a1"), objects);
      }
      case 4: {
         return DEFAULT_INSTANCE;
      }
      case 5: {
         // Double-checked creation: a lock-free read first, then a recheck inside the class lock,
         // so at most one parser is stored even under concurrent first calls.
         Parser<EventBatch> parser = PARSER;
         if (parser == null) {
            synchronized(EventBatch.class) {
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
    * Each mutator copies the instance on its first write (isBuilt) and then calls the matching
    * private setter on EventBatch.
    */
   public static final class EventBatchBuilder extends GeneratedMessage.BuilderBase<EventBatch, EventBatch.EventBatchBuilder> implements MessageOrBuilder {
      /**
       * Each builder starts out pointing at the shared default instance.
       */
      private EventBatchBuilder() {
         super(DEFAULT_INSTANCE);
      }

      /**
       * The nested builder is built into a FlagValue before storing, so later edits to that
       * builder do not reach this list.
       */
      public EventBatch.EventBatchBuilder setItem(int index, FlagValue.Builder value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.setItem(index, value.build());
         return this;
      }

      public EventBatch.EventBatchBuilder setItem(int index, FlagValue value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.setItem(index, value);
         return this;
      }

      public EventBatch.EventBatchBuilder addItem(FlagValue.Builder value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.addItem(value.build());
         return this;
      }

      public EventBatch.EventBatchBuilder addItem(FlagValue value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.addItem(value);
         return this;
      }

      public EventBatch.EventBatchBuilder addAllItems(Iterable<? extends FlagValue> values) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.addAllItems(values);
         return this;
      }

      public EventBatch.EventBatchBuilder clearItems() {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.clearItems();
         return this;
      }

      public EventBatch.EventBatchBuilder removeItem(int index) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.removeItem(index);
         return this;
      }

      /**
       * Read-only view over the instance's live list; it reflects later builder changes until the
       * next copy on write swaps the instance.
       */
      public List<FlagValue> getItemsList() {
         return Collections.unmodifiableList(this.instance.getItemsList());
      }

      public int getItemsCount() {
         return this.instance.getItemsCount();
      }

      public FlagValue getItem(int index) {
         return this.instance.getItem(index);
      }


      public String getName() {
         return this.instance.getName();
      }

      public EventBatch.EventBatchBuilder setName(String value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.setName(value);
         return this;
      }

      public long getStartTime() {
         return this.instance.getStartTime();
      }

      public EventBatch.EventBatchBuilder setStartTime(long value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.setStartTime(value);
         return this;
      }

      public long getEndTime() {
         return this.instance.getEndTime();
      }

      public EventBatch.EventBatchBuilder setEndTime(long value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         this.instance.setEndTime(value);
         return this;
      }
   }
}
