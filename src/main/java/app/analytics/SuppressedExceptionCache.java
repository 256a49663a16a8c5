/*
 * Maps each Throwable, by identity, to a list of suppressed throwables without keeping the
 * Throwable alive. Keys are weak references registered with a queue, and each lookup first purges
 * entries whose throwable has been collected.
 */
package app.analytics;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class SuppressedExceptionCache {

   /**
    * Initial capacity 16, load factor 0.75 and concurrency level 10.
    */
   private final ConcurrentHashMap<ThrowableReference, List<Throwable>> suppressedByThrowable = new ConcurrentHashMap<>(16, 0.75F, 10);

   private final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

   public final List<Throwable> getSuppressedList(Throwable throwable, boolean create) {
      // Drop entries whose throwables have been collected
      Reference<? extends Throwable> reference;
      while((reference = this.referenceQueue.poll()) != null) {
         this.suppressedByThrowable.remove(reference);
      }

      // Lookup key made without a queue, so a probe that finds nothing is never enqueued or
      // stored.
      ThrowableReference key = new ThrowableReference(throwable, null);
      List<Throwable> list = this.suppressedByThrowable.get(key);
      if (list != null) {
         return list;
      } else {
         Vector<Throwable> vector = new Vector<>(2);
         // Only the stored key joins the queue. If another thread inserted first, putIfAbsent
         // returns its list and the new Vector is discarded, so all callers share one list.
         list = this.suppressedByThrowable.putIfAbsent(new ThrowableReference(throwable, this.referenceQueue), vector);
         return list == null ? vector : list;
      }
   }
}
