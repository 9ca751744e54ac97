/*
 * Extracts a whole input as one sample on a single track whose container and sample MIME type are
 * the given string. sniff checks a magic int at the start, init sets up the track and an
 * unseekable seek map, and read copies input chunk by chunk, emitting at end of input one sample
 * sized to everything copied.
 */
package unnamed;

import java.io.IOException;

public final class RawExtractor implements Extractor {
    public int bytesWritten;
    public final int magic;
    public final String mimeType;
    public ResourceFactory output;
    public final int sniffSize;
    /**
     * 0 before init, 1 while copying input, 2 after the single sample was emitted.
     */
    public int state;
    public Session trackOutput;

    public RawExtractor(int i, int i2, String str) {
        this.magic = i;
        this.sniffSize = i2;
        this.mimeType = str;
    }

    @Override
    public final boolean sniff(InputStreamReader2 inputReader) throws IOException {
        int i2 = this.sniffSize;
        int i = this.magic;
        // Sniffing needs both magic and sniffSize set; -1 in either fails the state check.
        StateAssertions.checkState(i != -1 && i2 != -1);
        ByteScratch byteScratch = new ByteScratch(i2);
        ((ExtractorInput) inputReader).peekFully(byteScratch.data, 0, i2);
        // Peeks exactly sniffSize bytes, so a read starts at the first, and compares the first int
        // of them with magic.
        return byteScratch.readInt() == i;
    }

    @Override
    public final void seek(long j, long j2) {
        // Resets only when the first argument is 0 or state is still 1; e.g. seek(500, x) after
        // the sample was emitted is ignored, while seek(0, x) restarts copying.
        if (j != 0 && this.state != 1) {
            return;
        }
        this.state = 1;
        this.bytesWritten = 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void init(ResourceFactory baseExtractor) {
        this.output = baseExtractor;
        Session track = baseExtractor.createSession(1024, 4);
        this.trackOutput = track;
        MediaFormatBuilder mediaFormatBuilder = new MediaFormatBuilder();
        String str = this.mimeType;
        mediaFormatBuilder.setContainerMimeType(str);
        mediaFormatBuilder.setSampleMimeType(str);
        track.format(new MediaFormatHolder(mediaFormatBuilder));
        this.output.reset();
        this.output.register(new UnseekableSeekMap());
        this.state = 1;
    }

    @Override
    public final int read(InputStreamReader2 inputReader, DurationReader durationReader) throws IOException {
        int i2 = this.state;
        if (i2 != 1) {
            if (i2 == 2) {
                return -1;
            }
            Logger4.fail();
            return 0;
        }
        Session trackOutput = this.trackOutput;
        // Copies up to 1024 bytes per call; e.g. reads of 1024, 1024 and 300 bytes leave
        // bytesWritten at 2348, the size of the final sample.
        int readSampleData = trackOutput.readSampleData(inputReader, 1024, true);
        if (readSampleData == -1) {
            // end of input: emit everything read so far as one sample
            this.state = 2;
            this.trackOutput.sampleMetadata(0L, 1, this.bytesWritten, 0, null);
            this.bytesWritten = 0;
            return 0;
        }
        this.bytesWritten += readSampleData;
        return 0;
    }
}
