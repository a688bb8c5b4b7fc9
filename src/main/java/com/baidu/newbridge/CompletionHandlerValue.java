/*
 * Holds a result, which may be null, together with a cancellation callback; equality and hashing
 * cover both fields.
 */
package com.baidu.newbridge;

public final class CompletionHandlerValue {

    public Object result;

    public UnaryFunction<Throwable, KotlinUnit> onCancellation;

    public CompletionHandlerValue(Object obj, UnaryFunction<? super Throwable, KotlinUnit> function1) {
        this.result = obj;
        // Unchecked cast: a callback accepting any supertype of Throwable is stored as one typed
        // on Throwable.
        this.onCancellation = (UnaryFunction<Throwable, KotlinUnit>) function1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionHandlerValue)) {
            return false;
        }
        CompletionHandlerValue completionHandlerValue = (CompletionHandlerValue) obj;
        return EqualityHelper.areEqual(this.result, completionHandlerValue.result) && EqualityHelper.areEqual(this.onCancellation, completionHandlerValue.onCancellation);
    }

    @Override
    public int hashCode() {
        Object obj = this.result;
        // A null result hashes as 0, but onCancellation must be non-null or this throws a
        // NullPointerException.
        return ((obj == null ? 0 : obj.hashCode()) * 31) + this.onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ')';
    }
}
