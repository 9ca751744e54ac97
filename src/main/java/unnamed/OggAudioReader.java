/*
 * Walks header packets in order. The first packet builds a MediaFormatInfo and the track format. A
 * packet whose low seven bits give type 3 adds a seek point table and creates the seeker. The
 * first packet starting with byte 0xFF ends header reading by returning false, and preparePayload
 * then reads each audio frame's block size as its duration. reset(true) drops the stream info and
 * the seeker, so the next packet is treated as the first header.
 */
package unnamed;

import java.util.Arrays;

/**
 * Reads stream headers and seek points from Ogg audio packets.
 */
public final class OggAudioReader extends OggStreamReader {
	public EngagementTracker oggSeeker;
	public MediaFormatInfo streamReader;

	public OggAudioReader(int reserved) {
		super(reserved);
	}

	@Override
	public final boolean readHeaders(ByteReader scratch, long position, SetupData setupData) {
		byte[] data = scratch.data;
		MediaFormatInfo streamReader = this.streamReader;
		if (streamReader == null) {
			// The info is parsed from offset 17 and the format from bytes 9 up to the packet
			// limit, with the MIME type set to audio/ogg.
			this.streamReader = streamReader = new MediaFormatInfo(data, 17, 0);
			RequestOptionsBuilder builder = streamReader.getFormat(Arrays.copyOfRange(data, 9, scratch.limit), null).buildUpon();
			builder.mimeType = StringUtil.normalizeMimeType("audio/ogg");
			setupData.format = new TrackFormat(builder);
			return true;
		} else if ((data[0] & 0x7F) == 3) {
			SeekPointTable commentHeader = NetworkUtils.readSeekPoints(scratch);
			// Rebuilds the info with the same stream values plus the new table; the seeker's start
			// and last times stay -1 until the first audio frame.
			this.streamReader = new MediaFormatInfo(streamReader.minBlockSize, streamReader.maxBlockSize, streamReader.minFrameSize, streamReader.maxFrameSize, streamReader.sampleRate, streamReader.channels, streamReader.bitsPerSample, streamReader.totalSamples, commentHeader, (MetadataList) streamReader.metadata);
			oggSeeker = new EngagementTracker();
			oggSeeker.info = this.streamReader;
			oggSeeker.data = commentHeader;
			oggSeeker.startTime = -1L;
			oggSeeker.lastTime = -1L;
			return true;
		} else if (data[0] == -1) {
			if (this.oggSeeker != null) {
				// The first audio frame's position becomes the seeker's start; without an earlier
				// type-3 packet, no seeker is handed over.
				this.oggSeeker.startTime = position;
				setupData.seeker = oggSeeker;
			}
			// The header format must have been set by now.
			((TrackFormat) setupData.format).getClass();
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final void reset(boolean val) {
		super.reset(val);
		if (val) {
			streamReader = null;
			oggSeeker = null;
		}
	}

	@Override
	public final long preparePayload(ByteReader packet) {
		byte[] data = packet.data;
		if (data[0] == -1) {
			// The high four bits of byte 2 select how the block size is coded; for codes 6 and 7
			// the reader first moves past 4 bytes and a UTF-8 coded number before the size is
			// read.
			int firstByte = (data[2] & 0xFF) >> 4;
			if (firstByte == 6 || firstByte == 7) {
				packet.skip(4);
				packet.readUtf8Long();
			}
			int packetDuration = SyncValidator.readFrameBlockSize(firstByte, packet);
			// Rewinds to the start, so later readers see the whole packet.
			packet.setPosition(0);
			return packetDuration;
		} else {
			return -1L;
		}
	}
}
