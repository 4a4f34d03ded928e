/*
 * Weak reference to a Throwable that can serve as a hash key. Its equality and hash rest on the
 * referent's identity, which is captured at construction. Because of this, a key can still be
 * found after the referent is collected. The queue given to the constructor receives this
 * reference once the collector clears it.
 */
package com.google.android.gms.c.a;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableWeakReference
  extends WeakReference<Throwable> {
  public ThrowableWeakReference(Throwable throwable, ReferenceQueue<Throwable> queue) {
    super(throwable, queue);
    // super must be the first statement, so a null referent is rejected only after the reference
    // is built.
    if (throwable == null) {
      throw new NullPointerException("The referent cannot be null");
    }
    // Taken while the referent is still reachable, because get() may return null later.
    this.identityHash = System.identityHashCode(throwable);
  }
  
  // Identity hash of the referent, kept so the hash stays stable after the referent is cleared.
  private final int identityHash;
  
  /**
   * Two instances are equal only when their stored hashes match and get() returns the same object
   * for both. Once both referents are cleared, get() gives null for each, so two instances with
   * the same stored hash then compare equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (object != null)
      if (object.getClass() == getClass())
        if (this == object) {
          return true;
        } else {
          ThrowableWeakReference other = (ThrowableWeakReference) object;
          if (identityHash == other.identityHash) {
            if (get() == other.get())
              return true; 
          } 
        }  
    return false;
  }
  
  @Override
  public final int hashCode() {
    // Matches equals: equal instances always share identityHash, and the value stays the same
    // after the referent is cleared, so a key never moves between hash buckets.
    return identityHash;
  }
}
