/*
 * Read-only Collection view over an array. Queries such as size, isEmpty, contains, containsAll
 * and iterator read the array directly, while add, addAll, clear, remove, removeAll and retainAll
 * throw UnsupportedOperationException. The no-argument toArray builds its result through
 * ArrayCopies with the forceCopy flag. The typed toArray delegates to CollectionArrays with this
 * collection as its source. Every method first asks the static interceptor $ic and returns its
 * result when non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection<T> implements Collection<T>, ByteIteratorMarker {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read only by toArray(), which passes it unchanged to ArrayCopies.copyToObjectArray.
     */
    public boolean forceCopy;
    /**
     * Stored as given, not copied, so later writes into the caller's array show up in size,
     * contains and iteration.
     */
    public T[] values;

    public ReadOnlyArrayCollection(T[] values, boolean forceCopy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            newInitContext.initArgs = args;
            args[0] = values;
            args[1] = Boolean.valueOf(forceCopy);
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int flagBit2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The array is checked for null before being stored, so values is non-null whenever this
        // constructor body completes.
        ParameterChecks.checkParameterNotNull(values, "values");
        this.values = values;
        this.forceCopy = forceCopy;
    }

    @Override
    public boolean add(T t) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048577, this, t);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // Mutators never touch the array. Without an interceptor result they throw on every call,
        // even when the element is already present.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048578, this, elements);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public int arrayLength() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Backs size(). For example, an array of length 3 reports 3 even if some slots hold null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.values.length : invokeV.intValue;
    }

    @Override
    public void clear() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public boolean contains(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Membership is decided by ArrayQueries.contains over the whole array, and containsAll
        // reuses this method for each element.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048580, this, obj)) == null) ? ArrayQueries.contains(this.values, obj) : invokeL.booleanValue;
    }

    @Override
    public boolean containsAll(Collection<? extends Object> elements) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048581, this, elements)) != null) {
            return invokeL.booleanValue;
        }
        ParameterChecks.checkParameterNotNull(elements, "elements");
        Collection<? extends Object> collection = elements;
        // An empty argument returns true before any lookup. Otherwise the first element not found
        // ends the loop with false.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator<? extends Object> it = collection.iterator();
        while (it.hasNext()) {
            // Example: with values [a, b] and elements [b, c], b is found, then c is missing, so
            // the result is false.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Reads the array length directly rather than going through size().
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? this.values.length == 0 : invokeV.booleanValue;
    }

    @Override
    public Iterator<T> iterator() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // ArrayIterators.of walks the same array that contains reads, so iteration and lookups
        // agree.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? ArrayIterators.of(this.values) : (Iterator) invokeV.objValue;
    }

    @Override
    public boolean remove(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048584, this, obj);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048585, this, elements);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048586, this, elements);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object[] toArray() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The array and forceCopy are both handed to ArrayCopies.copyToObjectArray, which builds
        // the returned Object[].
        return (interceptable == null || (invokeV = interceptable.invokeV(1048588, this)) == null) ? ArrayCopies.copyToObjectArray(this.values, this.forceCopy) : (Object[]) invokeV.objValue;
    }

    @Override
    public final int size() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Goes through arrayLength() rather than reading the array, so an interceptor on either
        // method can change the reported size.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048587, this)) == null) ? arrayLength() : invokeV.intValue;
    }

    @Override
    public <T> T[] toArray(T[] array) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048589, this, array)) != null) {
            return (T[]) invokeL.objValue;
        }
        // The caller's array is checked for null first. Filling it is delegated to
        // CollectionArrays.toArray, which receives this collection and that array.
        ParameterChecks.checkParameterNotNull(array, "array");
        return (T[]) CollectionArrays.toArray(this, array);
    }
}
