package com.google.android.gms.c.a;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class k
  extends WeakReference<Throwable> {
  public k(Throwable paramThrowable, ReferenceQueue<Throwable> paramReferenceQueue) {
    super(paramThrowable, paramReferenceQueue);
    // super must be the first statement, so a null referent is rejected only after the reference
    // is built.
    if (paramThrowable == null) {
      throw new NullPointerException("The referent cannot be null");
    }
    // Taken while the referent is still reachable, because get() may return null later.
    this.a = System.identityHashCode(paramThrowable);
  }
  
  // Identity hash of the referent, kept so the hash stays stable after the referent is cleared.
  private final int a;
  
  /**
   * Two instances are equal only when their stored hashes match and get() returns the same object
   * for both. Once both referents are cleared, get() gives null for each, so two instances with
   * the same stored hash then compare equal.
   */
  @Override
  public final boolean equals(Object paramObject) {
    if (paramObject != null)
      if (paramObject.getClass() == getClass())
        if (this == paramObject) {
          return true;
        } else {
          k other = (k) paramObject;
          if (a == other.a) {
            Throwable t1 = get();
            Throwable t2 = other.get();
            if (t1 == t2)
              return true; 
          } 
        }  
    return false;
  }
  
  @Override
  public final int hashCode() {
    return a;
  }
}
