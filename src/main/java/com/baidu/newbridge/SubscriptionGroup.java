/*
 * Members are held in a LinkedList guarded by the instance lock. The volatile unsubscribed flag is
 * read once without the lock as a fast path and again inside it. unsubscribe sets the flag and
 * detaches the list under the lock, then releases the members afterward. add, remove and
 * unsubscribe each call a member's unsubscribe only outside the synchronized block.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import rx.Subscription;

/**
 * Thread-safe group of Subscription handles that are released together. Once unsubscribed it stays that way
 * and releases any member added later.
 */
public final class SubscriptionGroup implements Subscription {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * subscriptions is null after the no-argument constructor and after unsubscribe. Once
     * construction is done, it is read or written only inside synchronized (this).
     */
    public List<Subscription> subscriptions;
    /**
     * The flag is written only under the lock and read outside it as well. volatile makes a true
     * value visible to those lock-free early checks.
     */
    public volatile boolean unsubscribed;

    /**
     * Leaves subscriptions null, and add creates the list on first use.
     */
    public SubscriptionGroup() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        int flags = newInitContext.flag;
        if ((flags & 1) != 0) {
            int superFlag = flags & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    /**
     * Calls unsubscribe on every element even when some throw. Each Throwable is collected in
     * iteration order into errors, which stays null if nothing fails. A null collection returns at
     * once.
     */
    public static void unsubscribeAll(Collection<Subscription> collection) {
        Interceptable interceptable = $ic;
        if ((interceptable != null && interceptable.invokeL(65539, null, collection) != null) || collection == null) {
            return;
        }
        ArrayList errors = null;
        for (Subscription subscription : collection) {
            try {
                subscription.unsubscribe();
            } catch (Throwable throwable) {
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(throwable);
            }
        }
        // errors is passed even when null, so qk0.d gets null after a run with no failures.
        qk0.d(errors);
    }

    public void add(Subscription subscription) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, subscription) == null) {
            // subscription must be non-null. A member that is already unsubscribed is dropped
            // without being stored.
            if (subscription.isUnsubscribed()) {
                return;
            }
            if (!this.unsubscribed) {
                synchronized (this) {
                    // This second check is needed because unsubscribe may run between the volatile
                    // read and taking the lock. Without it, the member would go into a new list
                    // that nothing ever releases.
                    if (!this.unsubscribed) {
                        List<Subscription> list = this.subscriptions;
                        if (list == null) {
                            // The list is created lazily, so a group built with the no-argument
                            // constructor allocates nothing until its first add.
                            list = new LinkedList<>();
                            this.subscriptions = list;
                        }
                        list.add(subscription);
                        return;
                    }
                }
            }
            // Reached only when the group is already unsubscribed: the new member is released
            // right away, outside the lock.
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean isUnsubscribed() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.unsubscribed : invokeV.booleanValue;
    }

    public void remove(Subscription subscription) {
        boolean remove;
        Interceptable interceptable = $ic;
        // Remove is a no-op once the group is unsubscribed, because unsubscribe has already
        // released every stored member.
        if ((interceptable == null || interceptable.invokeL(1048577, this, subscription) == null) && !this.unsubscribed) {
            synchronized (this) {
                List<Subscription> list = this.subscriptions;
                if (!this.unsubscribed && list != null) {
                    // List.remove drops only the first equal entry. If the same subscription was
                    // added twice, one copy stays in the group.
                    remove = list.remove(subscription);
                } else {
                    return;
                }
            }
            // Only a member actually found in the list is unsubscribed. Removing an absent one
            // does nothing, and the release happens after the lock is dropped.
            if (remove) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void unsubscribe() {
        List<Subscription> list;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            if (!this.unsubscribed) {
                synchronized (this) {
                    // The re-check under the lock lets only one of two racing callers set the flag
                    // and release the members, so each member is released once.
                    if (this.unsubscribed) {
                        return;
                    }
                    this.unsubscribed = true;
                    List<Subscription> list2 = this.subscriptions;
                    // Clearing the field leaves the detached list only with this call, and
                    // unsubscribeAll releases it after the lock is gone.
                    this.subscriptions = null;
                    list = list2;
                }
                unsubscribeAll(list);
            }
        }
    }

    /**
     * Arrays.asList is copied into a new LinkedList, so later writes to the array do not change
     * the group. Entries are stored as given, without the isUnsubscribed check that add applies.
     */
    public SubscriptionGroup(Subscription... subscriptionArr) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            this.subscriptions = new LinkedList(Arrays.asList(subscriptionArr));
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        Object[] initArgs = {subscriptionArr};
        newInitContext.initArgs = initArgs;
        interceptable.invokeUnInit(65538, newInitContext);
        int flags = newInitContext.flag;
        if ((flags & 1) != 0) {
            int superFlag = flags & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65538, newInitContext);
            // When invokeInitBody took over, the list is not created here.
            return;
        }
        this.subscriptions = new LinkedList(Arrays.asList(subscriptionArr));
    }

    /**
     * Starts the list with the single given subscription, without checking whether it is already
     * unsubscribed.
     */
    public SubscriptionGroup(Subscription subscription) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            List<Subscription> linkedList = new LinkedList<>();
            this.subscriptions = linkedList;
            linkedList.add(subscription);
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        Object[] initArgs = {subscription};
        newInitContext.initArgs = initArgs;
        interceptable.invokeUnInit(65537, newInitContext);
        int flags = newInitContext.flag;
        if ((flags & 1) != 0) {
            int superFlag = flags & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65537, newInitContext);
            return;
        }
        List<Subscription> linkedList2 = new LinkedList<>();
        this.subscriptions = linkedList2;
        linkedList2.add(subscription);
    }
}
