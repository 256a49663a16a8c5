/*
 * A weak reference to a Throwable whose equality and hash follow the referent's identity, so it
 * can serve as a map key while the Throwable itself may be collected.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableReference extends WeakReference<Throwable> {
   /**
    * Captured at construction because the referent may be cleared later, and the hash must stay
    * fixed while the key sits in a map.
    */
   private final int identityHash;

   public ThrowableReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
      super(throwable, queue);
      if (throwable == null) {
         throw new NullPointerException(DecryptString.decryptString("8589d8b7012209a77099b6df6a9687f586ffb53054a8a905402136b1ed75f2a9"));
      } else {
         this.identityHash = System.identityHashCode(throwable);
      }
   }

   @Override
   public final boolean equals(Object o) {
      // The exact-class check rejects subclasses. A cleared reference still equals itself through
      // this == o, which is what lets SuppressedExceptionCache remove it after it is enqueued.
      if (o != null && o.getClass() == ThrowableReference.class) {
         if (this == o) {
            return true;
         } else {
            ThrowableReference that = (ThrowableReference)o;
            // Both the hash and the referent must match; the hash check comes first as a cheap
            // filter before the two get calls.
            return this.identityHash == that.identityHash && super.get() == that.get();
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.identityHash;
   }
}
