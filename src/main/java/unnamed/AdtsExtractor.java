/*
 * Feeds ADTS audio to an AdtsReader whose track init creates on the EventTarget; init must come
 * first, since read dereferences that output. read copies up to 2048 bytes per call into a
 * reusable buffer for the reader. seek stores a time that the next read passes on. sniff
 * separately peeks past ID3 tags and checks for a run of ADTS frame headers.
 */
package unnamed;

public final class AdtsExtractor implements Extractor {


    static {
        Object instance = Util2.DEFAULT;
    }

    public final ParsableBitArray bitScratch;
    public final AdtsReader adtsReader;
    public final ParsableByteArray packetBuffer;
    public final ParsableByteArray id3Scratch;

    public EventTarget output;
    public long timeUs;
    public boolean firstSampleWritten;
    public boolean seekMapSent;
    public long firstFramePosition = -1;

    public AdtsExtractor(int flags) {
        adtsReader = new AdtsReader(true, null, 0, "audio/mp4a-latm", 0);
        packetBuffer = new ParsableByteArray(2048);
        id3Scratch = new ParsableByteArray(10);
        // the bit view shares the header scratch buffer
        bitScratch = new ParsableBitArray(id3Scratch.data, id3Scratch.data.length);
    }

    /**
     * Reads up to 2048 bytes from the input and passes them to the ADTS reader.
     *
     * @param input The input to read data from.
     * @param seekPositionHolder Not used.
     * @return -1 at the end of the input, else 0.
     */
    @Override
    public int read(ExtractorInput input, PositionHolder seekPositionHolder) throws FormatException2 {
        // Throws NullPointerException if init has not set the output.
        output.getClass();

        input.getLength();
        ParsableByteArray packetBuffer = this.packetBuffer;
        int bytesRead = input.read(packetBuffer.data, 0, 2048);
        boolean readEnded = (bytesRead == -1);


        // Sent on the first call and before the end check, so even an empty input reports a seek
        // map.
        if (!seekMapSent) {
            output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            seekMapSent = true;
        }

        if(readEnded) {
            return -1;
        }

        // Bounds the buffer to the bytes just read, so leftover bytes from a longer earlier read
        // are not consumed again.
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);

        // The stored time reaches the reader only on the first read after construction or a seek.
        if (!firstSampleWritten) {
            adtsReader.timeUs = timeUs;
            firstSampleWritten = true;
        }

        adtsReader.consume(packetBuffer);
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        firstSampleWritten = false;
        adtsReader.seek();
        this.timeUs = timeUs;
    }

    @Override
    public void release() {
        // Do nothing
    }

    @Override
    public void init(EventTarget output) {
        this.output = output;

        adtsReader.createTracks(output, new ProfileSpec(0, 1));
        output.endTracks();
    }


    /**
     * Skips any ID3 tags, then looks for consecutive ADTS frame headers within the first 8192 bytes.
     *
     * @param input Input stream to be peeked.
     * @return True if enough valid ADTS frames were found.
     */
    private boolean sniffInternal(ExtractorInput input) {
        int startPos = 0;
        while (true) {
            ParsableByteArray id3Buffer = this.id3Scratch;
            input.peekFully(id3Buffer.data, 0, 10);
            id3Buffer.setPosition(0);
            // An ID3v2 header is 10 bytes: this three-byte marker, 3 skipped bytes of version and
            // flags, then a synchsafe size. A tag of size 1000 moves startPos by 1010.
            if (id3Buffer.readUnsignedInt24() != 4801587) {
                break;
            }

            id3Buffer.skipBytes(3);
            int framesLength = id3Buffer.readSynchsafeInt();
            startPos += 10 + framesLength;
            input.advancePeekPosition(framesLength);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPos);
        if (firstFramePosition == -1) {
            firstFramePosition = startPos;
        }

        int headerPosition = startPos;
        int validFramesCount = 0;
        int frameLength = 0;
        while (true) {
            byte[] header = id3Scratch.data;
            DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
            extractorInput.peekFully(header, 0, 2, false);
            id3Scratch.setPosition(0);
            int syncBits = id3Scratch.readUnsignedShort();
            // ADTS sync needs the top 12 bits set and both layer bits zero. On a miss, scanning
            // restarts one byte on with both counters cleared, and gives up after 8192 bytes past
            // startPos.
            if ((syncBits & 0xFFF6) != 0xFFF0) {
                headerPosition++;
                extractorInput.peekBufferPosition = 0;
                extractorInput.advancePeekPosition(headerPosition, false);
                validFramesCount = 0;
                frameLength = 0;
                if (headerPosition - startPos >= 8192){
                    return false;
                }
                continue;
            }

            frameLength++;
            // The test runs before this header's length is added, so it passes on the fourth
            // header when the first three total over 188 bytes, e.g. three 100-byte frames give
            // 300.
            if (frameLength >= 4 && validFramesCount > 188) {
                return true;
            }

            // Header bytes 2 to 5 land in the shared array; bit 14 of them is bit 30 of the
            // header, where the 13-bit frame length starts.
            extractorInput.peekFully(id3Scratch.data, 0, 4, false);
            ParsableBitArray adtsScratch = this.bitScratch;
            adtsScratch.setPosition(14);
            int chunkSize = adtsScratch.readBits(13);

            if (chunkSize <= 6) {
                headerPosition++;
                extractorInput.peekBufferPosition = 0;
                extractorInput.advancePeekPosition(headerPosition, false);
                validFramesCount = 0;
                frameLength = 0;
                if (headerPosition - startPos >= 8192){
                    return false;
                }
                continue;
            }

            // Six header bytes are already peeked, so a 200-byte frame advances 194 more to reach
            // the next header.
            extractorInput.advancePeekPosition(chunkSize - 6, false);
            validFramesCount += chunkSize;
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return sniffInternal(input);
    }
}
