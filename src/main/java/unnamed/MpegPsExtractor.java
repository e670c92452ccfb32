/*
 * Parses an MPEG program stream: sniff checks for a pack header, and read is called repeatedly,
 * each call doing one step and returning 0 to continue, 1 after putting a seek target in the
 * PositionHolder, or -1 at end of input. When the input length is known, the first calls find the
 * last and first SCR within 20000 bytes of each end to work out a duration and choose a seek map.
 * Later calls consume one pack header, system header or PES packet at a time, passing each PES
 * payload to a reader chosen by stream id. init must run before read, and seek resets the shared
 * timestamp adjuster and every stream reader.
 */
package unnamed;

import android.util.SparseArray;
import androidx.media3.common.util.TimestampAdjuster;

import java.util.List;
import java.util.Objects;

public final class MpegPsExtractor implements Extractor {

   /**
    * Once set, no new stream readers are created and packets from unknown streams are skipped.
    */
   public boolean tracksEnded;
   public boolean hasAudioTrack;
   public boolean hasVideoTrack;
   /**
    * Input position at which the most recent new audio or video stream was first seen; it sets the
    * track search limit.
    */
   public long firstTrackPosition;
   public TimestampSeeker seeker;
   public ExtractorOutput extractorOutput;
   /**
    * Guards the one-time choice of seek map, made right after the duration search.
    */
   public boolean seekInitialized;
   public final TimestampAdjuster timestampAdjuster;
   public final ParsableByteArray scratch;
   /**
    * Maps each PES stream id to its PsStreamState, which holds the reader, the header bits and the
    * PTS/DTS state.
    */
   public final SparseArray payloadReaders;
   /**
    * Holds the duration search state: flags for each end of the stream, the SCR values found
    * there, and the resulting duration.
    */
   public final TsReader scrFinder;


   public MpegPsExtractor() {
      TimestampAdjuster adjuster = new TimestampAdjuster(0L);
      this.timestampAdjuster = adjuster;
      this.scratch = new ParsableByteArray(4096);
      this.payloadReaders = new SparseArray<>();
      this.scrFinder = new TsReader(0);
   }

   @Override
   public final void seek(long position, long timeUs) {
      TimestampAdjuster adjuster = this.timestampAdjuster;
      // -9223372036854775807L is the media3 unset time; with no first sample timestamp yet, the
      // adjuster is always reset to the target time.
      boolean resetAdjuster = adjuster.getFirstSampleTimestampUs() == -9223372036854775807L;
      if(!resetAdjuster) {
         long lastTimestampUs = adjuster.getLastAdjustedTimestampUs();
         // It is also reset when the last adjusted time is known, nonzero and different from the
         // target, so timestamps after the seek are rebased on it.
         resetAdjuster = lastTimestampUs != -9223372036854775807L && lastTimestampUs != 0L && lastTimestampUs != timeUs;
      }

      if(resetAdjuster) {
         adjuster.reset(timeUs);
      }

      TimestampSeeker activeSeeker = this.seeker;
      if(activeSeeker != null) {
         activeSeeker.seek(timeUs);
      }

      // Clearing dtsAdjusted lets the next packet that carries a DTS re-seed the adjuster after
      // the seek.
      for(int index = 0; index < this.payloadReaders.size(); ++index) {
         PsStreamState streamState = (PsStreamState)this.payloadReaders.valueAt(index);
         streamState.dtsAdjusted = false;
         streamState.reader.reset();
      }
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      byte[] header = new byte[14];
      ExtractorInputImpl inputImpl = (ExtractorInputImpl)input;
      inputImpl.readAllowingEnd(header, 0, 14, false);
      // Pack header start code followed by its marker bits
      if(442 == ((header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff)
            && (header[4] & 0xc4) == 68 && (header[6] & 4) == 4 && (header[8] & 4) == 4 && (header[9] & 1) == 1 && (header[12] & 3) == 3) {
         // The low 3 bits of byte 13 give the number of stuffing bytes; the next 3 bytes must be
         // another start code prefix 0x000001.
         inputImpl.skipAllowingEnd(header[13] & 7, false);
         inputImpl.readAllowingEnd(header, 0, 3, false);
         if(1 == ((header[0] & 0xff) << 16 | (header[1] & 0xff) << 8 | header[2] & 0xff)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final Extractor getUnderlyingImplementation() {
      return this;
   }

   @Override
   public final List getSniffFailureDetails() {
      UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
      return RegularImmutableList.EMPTY;
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder positionHolder) {
      Objects.requireNonNull(this.extractorOutput);
      long inputLength = input.getLength();
      // getLength returns -1 when the length is unknown; lengthSign 0 then skips the duration
      // search and the bounded-remaining check below.
      int lengthSign = inputLength < -1L ? -1 : inputLength == -1L ? 0 : 1;
      long lastScr = -9223372036854775807L;
      TsReader durationReader = this.scrFinder;
      if(lengthSign != 0 && !durationReader.durationRead) {
         TimestampAdjuster scrAdjuster = durationReader.clock;
         ParsableByteArray buffer = durationReader.buffer;
         if(!durationReader.lastTimestampRead) {
            // Search the tail of the stream for the last SCR
            long length = input.getLength();
            // Example: for a 1,000,000-byte input the tail search covers 20000 bytes from 980,000;
            // returning 1 asks the caller to seek there and call read again.
            int searchBytes = (int)Math.min(20000L, length);
            long searchStart = length - searchBytes;
            if(input.getPosition() != searchStart) {
               positionHolder.position = searchStart;
               return 1;
            }

            buffer.reserve(searchBytes);
            input.resetPeekPosition();
            input.peekFully(buffer.data, 0, searchBytes);
            int start = buffer.position;
            // Scans backward so the last pack header with a valid SCR wins; an invalid candidate
            // moves the scan one byte further back.
            for(int offset = buffer.limit - 4; offset >= start; offset--) {
               if(TsReader.readUnsignedInt32(offset, buffer.data) == 442) {
                  buffer.setPosition(offset + 4);
                  long candidate = TsReader.readScrTimestamp(buffer);
                  if(candidate != -9223372036854775807L) {
                     lastScr = candidate;
                     break;
                  }
               }
            }

            durationReader.lastTimestamp = lastScr;
            durationReader.lastTimestampRead = true;
            return 0;
         }

         // Without a last SCR no duration can be derived, so the search ends here and the duration
         // stays unset.
         if(durationReader.lastTimestamp == -9223372036854775807L) {
            durationReader.finishDurationRead(input);
            return 0;
         }

         if(!durationReader.firstTimestampRead) {
            // Search the head of the stream for the first SCR
            int searchBytes = (int)Math.min(20000L, input.getLength());
            if(input.getPosition() != 0L) {
               positionHolder.position = 0L;
               return 1;
            }

            buffer.reserve(searchBytes);
            input.resetPeekPosition();
            input.peekFully(buffer.data, 0, searchBytes);
            int offset = buffer.position;
            int limit = buffer.limit;
            long firstScr;
            while(true) {
               // The loop stops when fewer than 4 bytes remain for a start code, leaving the first
               // SCR unset.
               if(offset >= limit - 3) {
                  firstScr = -9223372036854775807L;
                  break;
               }

               if(TsReader.readUnsignedInt32(offset, buffer.data) == 442) {
                  buffer.setPosition(offset + 4);
                  firstScr = TsReader.readScrTimestamp(buffer);
                  if(firstScr != -9223372036854775807L) {
                     break;
                  }
               }

               offset++;
            }

            durationReader.firstTimestamp = firstScr;
            durationReader.firstTimestampRead = true;
            return 0;
         }

         long firstScrValue = durationReader.firstTimestamp;
         if(firstScrValue == -9223372036854775807L) {
            durationReader.finishDurationRead(input);
            return 0;
         }

         // Both SCRs go through the same clock, so the duration is the adjusted difference between
         // the last and first pack times.
         long firstScrUs = scrAdjuster.adjustTsTimestamp(firstScrValue);
         durationReader.duration = scrAdjuster.adjustTsTimestamp(durationReader.lastTimestamp) - firstScrUs;
         durationReader.finishDurationRead(input);
         return 0;
      }

      if(!this.seekInitialized) {
         this.seekInitialized = true;
         long durationUs = durationReader.duration;
         if(durationUs != -9223372036854775807L) {
            TimestampAdjuster scrAdjuster = durationReader.clock;
            TimestampConverter converter = new TimestampConverter(2);
            ScrTimestampSeeker timestampSeeker = new ScrTimestampSeeker(scrAdjuster);
            // A known duration gets a binary timestamp seeker whose seekMap is published;
            // otherwise the output gets an unseekable map that still reports the duration.
            TimestampSeeker binarySeeker = this.seeker = new TimestampSeeker(converter, timestampSeeker, durationUs, durationUs + 1L, 0L, inputLength, 188L, 1000);
            this.extractorOutput.seekMap(binarySeeker.seekMap);
         } else {
            this.extractorOutput.seekMap(new UnseekableMap(durationUs));
         }
      }

      TimestampSeeker activeSeeker = this.seeker;
      // While the seeker has a pending seek, it drives reading and repositioning until it is done.
      if(activeSeeker != null && activeSeeker.seekSource != null) {
         return activeSeeker.read(input, positionHolder);
      }

      input.resetPeekPosition();
      long remaining;
      if(lengthSign != 0) {
         remaining = inputLength - input.getPeekPosition();
      } else {
         remaining = -1L;
      }

      // With a known length, fewer than 4 bytes left cannot hold a start code, so the stream is
      // treated as ended.
      if(remaining == -1L || remaining >= 4L) {
         ParsableByteArray scratch = this.scratch;
         if(input.readAllowingEnd(scratch.data, 0, 4, true)) {
            scratch.setPosition(0);
            int startCode = scratch.readInt();
            // 441 is the program end code
            if(startCode != 441) {
               if(startCode == 442) {
                  // Pack header: skip it together with its stuffing bytes
                  input.peekFully(scratch.data, 0, 10);
                  scratch.setPosition(9);
                  // The stuffing count is the low 3 bits of byte 9 after the 4-byte code; 10 fixed
                  // header bytes plus the code make the base 14.
                  input.skipFully((scratch.readUnsignedByte() & 7) + 14);
                  return 0;
               }

               if(startCode == 443) {
                  // System header
                  input.peekFully(scratch.data, 0, 2);
                  scratch.setPosition(0);
                  // System header: a 2-byte length follows the 4-byte code, so 6 bytes are added
                  // to skip the whole header.
                  input.skipFully(scratch.readUnsignedShort() + 6);
                  return 0;
               }

               // Anything not starting with the 0x000001 prefix is skipped one byte at a time
               // until the stream resyncs.
               if((startCode & ~0xff) >> 8 != 1) {
                  input.skipFully(1);
                  return 0;
               }

               int streamId = startCode & 0xff;
               SparseArray readers = this.payloadReaders;
               PsStreamState streamState = (PsStreamState)readers.get(streamId);
               if(!this.tracksEnded) {
                  if(streamState == null) {
                     ElementaryStreamReader newReader;
                     // 189 (0xBD) is private stream 1 and counts as audio; 0xC0 to 0xDF are MPEG
                     // audio and 0xE0 to 0xEF are MPEG video streams.
                     if(streamId == 189) {
                        newReader = new PrivateStreamReader("video/mp2p");
                        this.hasAudioTrack = true;
                        this.firstTrackPosition = input.getPosition();
                     } else if((startCode & 0xe0) == 192) {
                        newReader = new AudioStreamReader(0, null, "video/mp2p");
                        this.hasAudioTrack = true;
                        this.firstTrackPosition = input.getPosition();
                     } else if((startCode & 0xf0) == 224) {
                        newReader = new Mpeg2VideoReader(null, "video/mp2p");
                        this.hasVideoTrack = true;
                        this.firstTrackPosition = input.getPosition();
                     } else {
                        newReader = null;
                     }

                     if(newReader != null) {
                        TsStreamInfo streamInfo = new TsStreamInfo(streamId, 256);
                        newReader.init(this.extractorOutput, streamInfo);
                        TimestampAdjuster adjuster = this.timestampAdjuster;
                        streamState = new PsStreamState(newReader, adjuster);
                        readers.put(streamId, streamState);
                     }
                  }

                  // Tracks are closed 8192 bytes after the last new stream once both audio and
                  // video are found, or after 1 MiB of input otherwise.
                  long trackSearchLimit = this.hasAudioTrack && this.hasVideoTrack ? this.firstTrackPosition + 8192L : 1048576L;
                  if(input.getPosition() > trackSearchLimit) {
                     this.tracksEnded = true;
                     this.extractorOutput.endTracks();
                  }
               }

               input.peekFully(scratch.data, 0, 2);
               scratch.setPosition(0);
               // The PES length field excludes the 4-byte start code and its own 2 bytes, so 6 is
               // added to read the full packet.
               int packetLength = scratch.readUnsignedShort() + 6;
               if(streamState == null) {
                  input.skipFully(packetLength);
                  return 0;
               }

               scratch.reserve(packetLength);
               input.readFully(scratch.data, 0, packetLength);
               // The PES header starts after the 6 bytes of start code and length; its second flag
               // byte holds the PTS and DTS bits, and the third gives the header data length.
               scratch.setPosition(6);
               ElementaryStreamReader reader = streamState.reader;
               ParsableBitArray bits = streamState.bits;
               scratch.readBytes(bits.data, 0, 3);
               bits.setPosition(0);
               bits.skipBits(8);
               streamState.hasPts = bits.readBit();
               streamState.hasDts = bits.readBit();
               bits.skipBits(6);
               int headerDataLength = bits.readBits(8);
               scratch.readBytes(bits.data, 0, headerDataLength);
               bits.setPosition(0);
               TimestampAdjuster adjuster = streamState.timestampAdjuster;
               streamState.pts = 0L;
               if(streamState.hasPts) {
                  // 33-bit timestamps split into 3, 15 and 15 bits with marker bits between them
                  bits.skipBits(4);
                  long ptsHigh = (long)bits.readBits(3) << 30;
                  bits.skipBits(1);
                  long ptsHighMid = ptsHigh | bits.readBits(15) << 15;
                  bits.skipBits(1);
                  long rawPts = ptsHighMid | bits.readBits(15);
                  bits.skipBits(1);
                  // The DTS is passed to the adjuster only once per stream (until the next seek),
                  // so the adjuster is seeded from it before the PTS is converted.
                  if(!streamState.dtsAdjusted && streamState.hasDts) {
                     bits.skipBits(4);
                     long dtsHigh = (long)bits.readBits(3) << 30;
                     bits.skipBits(1);
                     int dtsMid = bits.readBits(15) << 15;
                     bits.skipBits(1);
                     long rawDts = dtsMid | dtsHigh | bits.readBits(15);
                     bits.skipBits(1);
                     adjuster.adjustTsTimestamp(rawDts);
                     streamState.dtsAdjusted = true;
                  }

                  streamState.pts = adjuster.adjustTsTimestamp(rawPts);
               }

               // A packet without a PTS is passed on with time 0.
               reader.setTimeUs(4, streamState.pts);
               reader.consume(scratch);
               reader.flush(false);
               // Resets the limit to the whole backing array before the next start code is read
               // into scratch.
               scratch.setLimit(scratch.data.length);
               return 0;
            }
         }
      }

      return -1;
   }

   @Override
   public final void init(ExtractorOutput output) {
      this.extractorOutput = output;
   }

   @Override
   public final void release() {}
}
