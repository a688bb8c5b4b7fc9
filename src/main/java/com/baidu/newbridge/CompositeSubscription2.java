/*
 * Groups Unsubscribable children so they are released together: add keeps a child unless the group
 * is already unsubscribed, in which case it releases the child at once; remove drops a child and
 * releases it; unsubscribe sets the flag once and releases every stored child. The volatile flag
 * is checked first without a lock and again under the object's monitor, so a child added while
 * unsubscribe runs either ends up in the detached set or is released by add itself.
 */
package com.baidu.newbridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeSubscription2 implements Unsubscribable {

    public Set<Unsubscribable> subscriptions;
    public volatile boolean unsubscribed;

    public CompositeSubscription2() {
    }

    /**
     * Releases every element even if some of them throw, gathering the failures and handing them
     * to Exceptions.throwIfAny after the loop; a null collection does nothing.
     */
    public static void unsubscribeAll(Collection<Unsubscribable> subscriptions) {
        if (subscriptions == null) {
            return;
        }

        List<Throwable> errors = null;

        for (Unsubscribable subscription : subscriptions) {
            try {
                subscription.unsubscribe();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }

        Exceptions.throwIfAny(errors);
    }

    public void add(Unsubscribable subscription) 
    {
      if (subscription.isUnsubscribed()) {
         return;
      } 
      if (!unsubscribed) {
         synchronized (this) 
         {
            if (!unsubscribed)
            {
               if (subscriptions == null)
               {
                  subscriptions = new HashSet<Unsubscribable>(4);
               }
               subscriptions.add(subscription);
               return;
            }
         }
      }
      // already unsubscribed: release the new subscription right away
      subscription.unsubscribe();
    }

    public void remove(Unsubscribable subscription) 
    {
        if (unsubscribed)
        {
            return;
        }
        boolean removed = false;
        synchronized(this) {
            if (unsubscribed || subscriptions == null) 
            {
                return;
            }
            removed = subscriptions.remove(subscription);
        }

        if (removed)
        {
            // Released only if it was actually in the set, so removing a subscription that was
            // never added leaves it untouched.
            subscription.unsubscribe();
        }

    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed)
        {
            return;
        }

        Set<Unsubscribable> current;
        synchronized(this)
        {
            if (unsubscribed)
            {
                 return;
            }
            unsubscribed = true;
            current = subscriptions;
            subscriptions = null;
        }
        
        unsubscribeAll(current);
    }

}
