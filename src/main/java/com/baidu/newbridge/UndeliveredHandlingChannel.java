/*
 * Extends AbstractChannel with a function for elements that were sent but never delivered, which
 * is passed to the base constructor. O and P always return true and r and s always return false. T
 * receives one pending operation or an ArrayList of them together with a Closed value. It passes
 * UndeliveredSend elements to the function in e, resumes every other operation with the Closed
 * value, and throws any collected exception at the end. offerInternal retries the base offer until
 * it succeeds or reports Closed.
 */
package com.baidu.newbridge;

import java.util.ArrayList;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

public class UndeliveredHandlingChannel<E> extends AbstractChannel<E> {
    public UndeliveredHandlingChannel(Function1<? super E, KotlinUnit> function1) {
        super(function1);
    }

    @Override
    public final boolean O() {
        return true;
    }

    @Override
    public final boolean P() {
        return true;
    }

    @Override
    public final boolean r() {
        return false;
    }

    @Override
    public final boolean s() {
        return false;
    }

    @Override
    public void T(Object obj, Closed<?> closed) {
        // Each result of OnUndeliveredElementKt.c is kept and passed into the next call, so a
        // single exception value carries across all operations.
        UndeliveredElementException undeliveredElementException = null;
        if (obj != null) {
            // obj is null, a single ChannelOperation, or an ArrayList of them, and null skips
            // straight to the final check.
            if (!(obj instanceof ArrayList)) {
                ChannelOperation channelOperation = (ChannelOperation) obj;
                if (channelOperation instanceof ChannelQueue.UndeliveredSend) {
                    Function1 function1 = this.e;
                    if (function1 != null) {
                        undeliveredElementException = OnUndeliveredElementKt.c(function1, ((ChannelQueue.UndeliveredSend) channelOperation).element, null);
                    }
                } else {
                    channelOperation.completeResume(closed);
                }
            } else {
                ArrayList arrayList = (ArrayList) obj;
                // The list is walked from its last index down to 0, so for three operations it
                // visits 2, 1 and 0.
                for (int size = arrayList.size() - 1; -1 < size; size--) {
                    ChannelOperation channelOperation2 = (ChannelOperation) arrayList.get(size);
                    if (channelOperation2 instanceof ChannelQueue.UndeliveredSend) {
                        Function1 function12 = this.e;
                        if (function12 != null) {
                            undeliveredElementException = OnUndeliveredElementKt.c(function12, ((ChannelQueue.UndeliveredSend) channelOperation2).element, undeliveredElementException);
                        } else {
                            undeliveredElementException = null;
                        }
                    } else {
                        channelOperation2.completeResume(closed);
                    }
                }
            }
        }
        // Throwing only after the loop means every operation in the list is handled first.
        if (undeliveredElementException != null) {
            throw undeliveredElementException;
        }
    }

    @Override
    public Object offerInternal(E element) {
        while (true) {
            // On each pass, success returns at once and Closed is handed back to the caller, while
            // retry falls through to z.
            Object result = super.offerInternal(element);
            DecisionMarker decisionMarker = ChannelConstants.success;
            if (result != decisionMarker) {
                if (result != ChannelConstants.retry) {
                    if (result instanceof Closed) {
                        return result;
                    }
                    // Any result other than success, retry or Closed means the channel state is
                    // broken.
                    throw new IllegalStateException(("Invalid offerInternal result " + result).toString());
                }
                SendResult<?> sendResult = z(element);
                // A null from z means the element was buffered, so the offer succeeded.
                if (sendResult == null) {
                    return decisionMarker;
                }
                // If z returns neither null nor Closed, the loop repeats and the base offer is
                // tried again.
                if (sendResult instanceof Closed) {
                    return sendResult;
                }
            } else {
                return decisionMarker;
            }
        }
    }
}
