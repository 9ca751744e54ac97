/*
 * Turns raw PCM WAV data into timed samples for an output sink. Each of the two constructors
 * checks the block size, caps buffering at a tenth of a second and builds an output format ahead
 * of time. One constructor pairs with initTrackOutput and consumeInput, the other with initOutput
 * and consumeData, because each path casts the fields to its own types. The consume methods share
 * positionUs, bufferedBytes and framesWritten, which reset or restart rewinds before new input
 * arrives.
 */
package unnamed;

import java.io.IOException;
import java.math.RoundingMode;

public final class WavPcmBufferWriter implements SampleWriter, AudioWriter {
    /**
     * These four fields hold whatever types the chosen constructor received; the methods cast them
     * back, so calling methods from the other constructor's path throws ClassCastException.
     */
    public final Object eventSink;
    public final Object audioSink;
    public final Object format;
    public final Object outputFormat;
    /**
     * Upper bound on buffered bytes per consume call; it is never smaller than one block.
     */
    public final int maxBufferSize;
    /**
     * Time of the first frame since the last reset; framesWritten counts frames committed since
     * then, and bufferedBytes counts bytes read but not yet committed.
     */
    public long positionUs;
    public int bufferedBytes;
    public long framesWritten;

    public WavPcmBufferWriter(EventTarget eventSink, TrackSink audioSink, WavAudioFormat inputFormat, String sampleMimeType, int encoding) throws FormatException2 {
        this.eventSink = eventSink;
        this.audioSink = audioSink;
        this.format = inputFormat;
        int channelCount = inputFormat.channelCount;
        int sampleRate = inputFormat.sampleRate;
        // One block holds one sample for each channel, so 16-bit stereo gives 16 * 2 / 8 = 4
        // bytes; the stated block size must equal this.
        int pcmBlockAlign = inputFormat.bitsPerSample * channelCount / 8;
        if (inputFormat.blockSize != pcmBlockAlign) {
            throw FormatException2.create(null, "Expected block size: " + pcmBlockAlign + "; got: " + inputFormat.blockSize);
        }
        int pcmBytesPerSecond = sampleRate * pcmBlockAlign;
        int bitsPerSecond = pcmBytesPerSecond * 8;
        // A tenth of a second of audio, but never less than one block: 44100 Hz with 4-byte blocks
        // gives 176400 bytes per second and a limit of 17640.
        this.maxBufferSize = Math.max(pcmBlockAlign, pcmBytesPerSecond / 10);
        RequestOptionsBuilder builder = new RequestOptionsBuilder();
        builder.containerMimeType = StringUtil.normalize("audio/wav");
        builder.sampleMimeType = StringUtil.normalize(sampleMimeType);
        // PCM here has a constant rate, so average and peak bitrate are equal, for example 1411200
        // in the case above.
        builder.averageBitrate = bitsPerSecond;
        builder.peakBitrate = bitsPerSecond;
        builder.maxInputSize = this.maxBufferSize;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.pcmEncoding = encoding;
        this.outputFormat = new TrackFormat(builder);
    }

    @Override
    public void initTrackOutput(int id, long totalDurationUs) {
        // The seek map is attached to the event sink first; then the audio sink gets its format
        // and the duration taken from the seek map.
        WavSeekPoints seekMap = new WavSeekPoints((WavAudioFormat) this.format, 1, id, totalDurationUs);
        ((EventTarget) this.eventSink).attachSeekMap(seekMap);
        TrackSink audioSink = (TrackSink) this.audioSink;
        audioSink.setFormat((TrackFormat) this.outputFormat);
        audioSink.setDuration(seekMap.durationUs);
    }

    public WavPcmBufferWriter(ResourceFactory eventSinkResource, Session audioSinkResource, ConfigBuilder encoderConfig, String sampleMimeType, int encoding) throws MalformedDataException {
        this.eventSink = eventSinkResource;
        this.audioSink = audioSinkResource;
        this.format = encoderConfig;

        int channelCount = encoderConfig.width;
        int samplesPerSecond = encoderConfig.height;
        int blockSize = encoderConfig.flags * channelCount / 8;
        if (encoderConfig.stride != blockSize) {
            // The capacity of 28 covers the two fixed labels, 21 and 7 characters long, plus the
            // digits of both numbers.
            int length = String.valueOf(blockSize).length();
            int length1 = String.valueOf(encoderConfig.stride).length();
            throw MalformedDataException.wrap(null,
                    TextJoiner.appendPair(blockSize, encoderConfig.stride, "Expected block size: ", "; got: ", new StringBuilder(length + 28 + length1)));
        }

        int pcmBytesPerSecond = samplesPerSecond * blockSize;
        int bitsPerSecond = pcmBytesPerSecond * 8;
        maxBufferSize = Math.max(blockSize, pcmBytesPerSecond / 10);

        MediaFormatBuilder formatBuilder = new MediaFormatBuilder();
        formatBuilder.setContainerType("audio/wav");
        formatBuilder.setSampleType(sampleMimeType);
        formatBuilder.averageBitrate = bitsPerSecond;
        formatBuilder.peakBitrate = bitsPerSecond;
        formatBuilder.maxInputSize = maxBufferSize;
        formatBuilder.channelCount = channelCount;
        // A version of zero gives -1; any other version is shifted left by two, so 3 gives 12.
        formatBuilder.layoutFlags = encoderConfig.version == 0 ? -1 : encoderConfig.version << 2;
        formatBuilder.sampleRate = samplesPerSecond;
        formatBuilder.pcmEncoding = encoding;
        outputFormat = new MediaFormatHolder(formatBuilder);
    }

    @Override
    public void initOutput(int id, long totalDurationUs) {
        FormatEvent2 formatEvent = new FormatEvent2((ConfigBuilder) this.format, 1, id, totalDurationUs);
        ((ResourceFactory) eventSink).register(formatEvent);
        ((Session) audioSink).setFormat((MediaFormatHolder) outputFormat);
    }

    @Override
    public void reset(long timeUs) {
        // Rewinds timing to the given start and drops any partly buffered block; restart below
        // does the same.
        positionUs = timeUs;
        bufferedBytes = 0;
        framesWritten = 0L;
    }

    @Override
    public void restart(long timeUs) {
        positionUs = timeUs;
        bufferedBytes = 0;
        framesWritten = 0L;
    }

    // Buffers input up to the limit, then commits every complete block as one sample.
    @Override
    public boolean consumeInput(InputReader bitstreamReader, long seekSizeClamp) {
        while (seekSizeClamp > 0 && bufferedBytes < maxBufferSize) {
            // The read is limited by both the free buffer space and the remaining input, so the
            // int cast cannot overflow.
            int bytesToRead = (int) Math.min(maxBufferSize - bufferedBytes, seekSizeClamp);
            int bytesRead = ((TrackSink) audioSink).readData(bitstreamReader, bytesToRead, true);
            // A return of -1 marks the end of input; setting the remaining count to 0 stops the
            // loop and makes the method report completion.
            if (bytesRead == -1) {
                seekSizeClamp = 0L;
            } else {
                bufferedBytes += bytesRead;
                seekSizeClamp -= bytesRead;
            }
        }

        int frameSize = ((WavAudioFormat) format).blockSize;
        int framesBuffered = bufferedBytes / frameSize;
        if (framesBuffered > 0) {
            String deviceInfo = AudioUtils.DEVICE_INFO;
            // Sample time is the start time plus the frames already written, converted to
            // microseconds and rounded down: 44100 frames at 44100 Hz add 1000000.
            long previousPositionUs = positionUs + AudioUtils.scaleValue(framesWritten, 1000000L, ((WavAudioFormat) format).sampleRate, RoundingMode.DOWN);
            int frameCount = framesBuffered * frameSize;
            // Only whole blocks are committed: 17642 buffered bytes with 4-byte blocks commit
            // 17640 and keep 2 for the next call.
            int remainingBufferedBytes = bufferedBytes - frameCount;
            ((TrackSink) audioSink).commitSample(previousPositionUs, 1, frameCount, remainingBufferedBytes, null);
            framesWritten += framesBuffered;
            bufferedBytes = remainingBufferedBytes;
        }

        // True once no input bytes remain.
        return seekSizeClamp <= 0;
    }

    // Buffers input up to the limit, then commits every complete block as one sample.
    @Override
    public boolean consumeData(InputStreamReader2 restPositionReader, long seekSizeClamp) throws IOException {
        while (seekSizeClamp > 0 && bufferedBytes < maxBufferSize) {
            int bytesToRead = (int) Math.min(maxBufferSize - bufferedBytes, seekSizeClamp);
            int bytesRead = ((Session) audioSink).readData(restPositionReader, bytesToRead, true);
            if (bytesRead == -1) {
                seekSizeClamp = 0L;
            } else {
                bufferedBytes += bytesRead;
                seekSizeClamp -= bytesRead;
            }
        }

        int frameSize = ((ConfigBuilder) format).stride;
        int framesBuffered = bufferedBytes / frameSize;
        if (framesBuffered > 0) {
            // Uses the same timing and block split as consumeInput, with stride as the block size
            // and height as the sample rate.
            long previousPositionUs = positionUs + TimeMath.scaleValue(framesWritten, 1000000L, ((ConfigBuilder) format).height, RoundingMode.DOWN);
            int frameCount = framesBuffered * frameSize;
            int remainingBufferedBytes = bufferedBytes - frameCount;
            ((Session) audioSink).commitSample(previousPositionUs, 1, frameCount, remainingBufferedBytes, null);
            framesWritten += framesBuffered;
            bufferedBytes = remainingBufferedBytes;
        }

        // True once no input bytes remain.
        return seekSizeClamp <= 0;
    }
}
