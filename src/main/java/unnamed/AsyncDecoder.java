package unnamed;

import java.util.ArrayDeque;

/**
 * Base class for decoders that run on a dedicated thread. Input buffers queued by the client are
 * decoded on that thread and handed back as output buffers.
 */
public abstract class AsyncDecoder implements Decoder
{

  public final Object lock;

  public final DecoderThread decodeThread;

  public final ArrayDeque queuedInputs;
  public final ArrayDeque readyOutputs;
  public final DecoderInputBuffer[] availableInputs;
  public final DecoderOutputBuffer[] availableOutputs;

  public int availableInputCount;
  public int availableOutputCount;

  public DecoderInputBuffer currentInput;
  public DecoderException pendingError;

  public boolean flushing;
  public boolean released;
  /**
   * @see #setOutputStartTimeUs(long)
   */
  public long outputStartTimeUs;

  /**
   * @param availableInputs The input buffers, which the subclass must populate with newly created
   *     buffers.
   * @param availableOutputs The output buffers, which the subclass must populate with newly created
   *     buffers.
   */
  public AsyncDecoder(DecoderInputBuffer[] availableInputs,
      DecoderOutputBuffer[] availableOutputs)
  {
    lock = new Object();
    // -9223372036854775807L marks the start time as unset.
    outputStartTimeUs = -9223372036854775807L;
    queuedInputs = new ArrayDeque();
    readyOutputs = new ArrayDeque();
    
    this.availableInputs = availableInputs;
    availableInputCount = availableInputs.length;
    for (int i = 0; i < availableInputCount; i++)
    {
      this.availableInputs[i] = createInputBuffer();
    }
    
    this.availableOutputs = availableOutputs;
    availableOutputCount = availableOutputs.length;
    for (int i = 0; i < availableOutputCount; i++)
    {
      this.availableOutputs[i] = createOutputBuffer();
    }

    decodeThread = new DecoderThread(this);
    decodeThread.start();
  }

  /**
   * Sets the playback position expected at the beginning of the next output buffer. If the start
   * time in a buffer is less than this value the buffer will not be returned from {@link
   * #dequeueOutputBuffer()}. If positionUs is the unset value then the decoder will output all
   * buffers.
   */
  @Override
  public void setOutputStartTimeUs(long positionUs)
  {
    synchronized (lock)
    {
      Preconditions2.checkState(availableInputCount == availableInputs.length || flushing);
      this.outputStartTimeUs = positionUs;
    }
  }

  @Override
  public final Object dequeueInputBuffer()
  {
    synchronized (lock)
    {
      DecoderException pendingError = this.pendingError;
      if (pendingError != null)
      {
        throw sneakyThrow(pendingError);
      }
      Preconditions2.checkState(currentInput == null);
      if (availableInputCount == 0)
      {
        return null;
      }
      DecoderInputBuffer inputBuffer = availableInputs[--availableInputCount];
      this.currentInput = inputBuffer;
      return inputBuffer;
    }
  }

  @Override
  public final void queueInputBuffer(final AmountRecord buffer)
  {
    submitInputBuffer((DecoderInputBuffer) buffer);
  }

  @Override
  public final void flush()
  {
    synchronized (lock)
    {
      flushing = true;
      if (currentInput != null)
      {
        // The client was processing a buffer when flush() was called. Make it available to be dequeued.
        currentInput.clear();
        availableInputs[availableInputCount++] = currentInput;
        currentInput = null;
      }
      while (!queuedInputs.isEmpty())
      {
        DecoderInputBuffer inputBuffer = (DecoderInputBuffer) queuedInputs.removeFirst();
        inputBuffer.clear();
        availableInputs[availableInputCount++] = inputBuffer;
      }
      while (!readyOutputs.isEmpty())
      {
        DecoderOutputBuffer outputBuffer = (DecoderOutputBuffer) readyOutputs.removeFirst();
        outputBuffer.release();
      }
    }
  }

  public final boolean decodeLoop()
  {
    DecoderInputBuffer inputBuffer;
    DecoderOutputBuffer outputBuffer;
    boolean resetDecoder;
    synchronized (lock)
    {
      while (!released && (queuedInputs.isEmpty() || availableOutputCount <= 0))
      {
        try
        {
          lock.wait();
        }
        catch (InterruptedException e)
        {
          throw sneakyThrow(e);
        }
      }
      if (released)
      {
        return false;
      }
      inputBuffer = (DecoderInputBuffer) queuedInputs.removeFirst();
      outputBuffer = availableOutputs[--availableOutputCount];
      resetDecoder = flushing;
      flushing = false;
    }
    if (inputBuffer.hasFlag(4))
    {
      outputBuffer.addFlag(4);
    }
    else
    {
      outputBuffer.timeUs = inputBuffer.timeUs;
      if (inputBuffer.hasFlag(134217728))
      {
        outputBuffer.addFlag(134217728);
      }
      long offset = inputBuffer.timeUs;
      boolean shouldSkipSampleAtOffset;
      synchronized (lock)
      {
        shouldSkipSampleAtOffset =
            outputStartTimeUs != -9223372036854775807L && offset < outputStartTimeUs;
      }
      if (shouldSkipSampleAtOffset)
      {
        outputBuffer.shouldBeSkipped = true;
      }
      // Try to decode the buffer.
      DecoderException decoderException;
      try
      {
        decoderException = decode(inputBuffer, outputBuffer, resetDecoder);
      }
      catch (RuntimeException e)
      {
        decoderException = createUnexpectedError(e);
      }
      catch (OutOfMemoryError e)
      {
        decoderException = createUnexpectedError(e);
      }
      if (decoderException != null)
      {
        // The decode operation failed.
        synchronized (lock)
        {
          pendingError = decoderException;
        }
        return false;
      }
    }

    synchronized (lock)
    {
      if (flushing)
      {
        outputBuffer.release();
      }
      else if (outputBuffer.shouldBeSkipped)
      {
        // Buffers before the output start time are not handed out.
        outputBuffer.release();
      }
      else
      {
        readyOutputs.addLast(outputBuffer);
      }
      inputBuffer.clear();
      availableInputs[availableInputCount++] = inputBuffer;
    }

    return true;
  }

  @Override
  public final DecoderOutputBuffer dequeueOutputBuffer()
  {
    synchronized (lock)
    {
      DecoderException pendingError = this.pendingError;
      if (pendingError != null)
      {
        throw sneakyThrow(pendingError);
      }
      if (readyOutputs.isEmpty())
      {
        return null;
      }
      return (DecoderOutputBuffer) readyOutputs.removeFirst();
    }
  }

  @Override
  public final void release()
  {
    synchronized (lock)
    {
      released = true;
      lock.notify();
    }
    try
    {
      decodeThread.join();
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
  }

  public final void submitInputBuffer(DecoderInputBuffer inputBuffer)
  {
    synchronized (lock)
    {
      DecoderException pendingError = this.pendingError;
      if (pendingError != null)
      {
        throw sneakyThrow(pendingError);
      }
      Preconditions2.checkArgument(inputBuffer == currentInput);
      queuedInputs.addLast(inputBuffer);
      if (!queuedInputs.isEmpty() && availableOutputCount > 0)
      {
        lock.notify();
      }
      currentInput = null;
    }
  }

  /** Releases the {@code outputBuffer} for reuse. */
  public final void releaseOutputBuffer(DecoderOutputBuffer outputBuffer)
  {
    synchronized (lock)
    {
      outputBuffer.clear();
      availableOutputs[availableOutputCount++] = outputBuffer;
      if (!queuedInputs.isEmpty() && availableOutputCount > 0)
      {
        lock.notify();
      }
    }
  }

  /**
   * Creates a new input buffer for use with this decoder. Called from the constructor for each
   * input buffer slot.
   */
  public abstract DecoderInputBuffer createInputBuffer();

  /**
   * Creates a new {@link DecoderOutputBuffer}. Called from the constructor for each output buffer
   * slot.
   */
  public abstract DecoderOutputBuffer createOutputBuffer();

  /**
   * Creates a decoder exception from an unexpected {@link Throwable} thrown from {@link #decode}.
   */
  public abstract DecoderException createUnexpectedError(Throwable error);

  /**
   * Decodes the {@code inputBuffer} and stores any decoded output in {@code outputBuffer}.
   *
   * @param inputBuffer The buffer to decode.
   * @param outputBuffer The output buffer to store decoded data.
   * @param reset Whether the decoder must be reset before decoding.
   * @return A decoder exception if an error occurred, or {@code null} if decoding was successful.
   */
  public abstract DecoderException decode(DecoderInputBuffer inputBuffer,
      DecoderOutputBuffer outputBuffer, boolean reset);

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

}
