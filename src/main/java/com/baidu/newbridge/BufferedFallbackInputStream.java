/*
 * Input stream that serves bytes from the wrapped stream until that stream reports end of input,
 * then continues with the bytes of a fixed array, so the two read as one sequence. bufferPos
 * tracks how much of the array has been used, and markPos saves it for mark and reset. Marking
 * works only when the wrapped stream supports it. Every method first offers the call to the
 * interceptor in $ic and returns its result when that result is non-null.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Reads from the wrapped stream and, once it is exhausted, from the given buffer.
 */
public class BufferedFallbackInputStream extends FilterInputStream {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Fallback bytes, served in order after the wrapped stream ends; the array is used in place,
    * not copied.
    */
   public byte[] buffer;
   /**
    * Index of the next array byte to serve; it equals buffer.length once the array is drained.
    */
   public int bufferPos;
   public int markPos;

   public BufferedFallbackInputStream(InputStream inputStream, byte[] buffer) {
      super(inputStream);
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         Object[] args = new Object[2];
         context.initArgs = args;
         args[0] = inputStream;
         args[1] = buffer;
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // When the interceptor takes over construction, it supplies the stream to wrap and runs
         // the body itself, so the null checks and the buffer assignment below are skipped.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            // the interceptor supplies the stream to wrap
            this.in = (InputStream) context.callArgs[0];
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
      Objects.requireNonNull(inputStream);
      Objects.requireNonNull(buffer);
      this.buffer = buffer;
   }

   /**
    * Returns the next fallback byte as a value from 0 to 255, or -1 once the array is exhausted.
    * Masking with 255 keeps a stored 0xFF from reading as -1, the end-of-stream value.
    */
   public final int readBufferedByte() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.intValue;
         }
      }
      int pos = this.bufferPos;
      byte[] bytes = this.buffer;
      if (pos >= bytes.length) {
         return -1;
      }
      this.bufferPos = pos + 1;
      return bytes[pos] & 255;
   }

   @Override
   public void mark(int readLimit) {
      Interceptable interceptable = $ic;
      if ((interceptable == null || interceptable.invokeI(1048577, this, readLimit) == null) && this.in.markSupported()) {
         super.mark(readLimit);
         // Saves the array position together with the wrapped stream's mark, so reset rewinds both
         // together.
         this.markPos = this.bufferPos;
      }
   }

   @Override
   public int read() throws IOException {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048578, this);
         if (result != null) {
            return result.intValue;
         }
      }
      int read = this.in.read();
      // The array is read only when the wrapped stream returns -1 on this call.
      return read != -1 ? read : readBufferedByte();
   }

   @Override
   public void reset() throws IOException {
      Interceptable interceptable = $ic;
      if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
         return;
      }
      if (this.in.markSupported()) {
         this.in.reset();
         this.bufferPos = this.markPos;
         return;
      }
      throw new IOException("mark is not supported");
   }

   @Override
   public int read(byte[] bytes) throws IOException {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048579, this, bytes);
         if (result != null) {
            return result.intValue;
         }
      }
      return read(bytes, 0, bytes.length);
   }

   @Override
   public int read(byte[] bytes, int offset, int length) throws IOException {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLII(1048580, this, bytes, offset, length);
         if (result != null) {
            return result.intValue;
         }
      }
      // A short read from the wrapped stream is returned as is; the array is not used to fill the
      // rest of the request.
      int read = this.in.read(bytes, offset, length);
      if (read != -1) {
         return read;
      }
      // A zero-length request made when the wrapped stream is at its end returns 0 rather than -1.
      if (length == 0) {
         return 0;
      }
      // Example: with the wrapped stream at its end and 2 array bytes left, a request for 10
      // copies 2 bytes and returns 2. The next request finds nothing and returns -1.
      int count = 0;
      while (true) {
         if (count >= length) {
            break;
         }
         int readBufferedByte = readBufferedByte();
         if (readBufferedByte == -1) {
            break;
         }
         bytes[offset + count] = (byte) readBufferedByte;
         count++;
      }
      return count > 0 ? count : -1;
   }
}
