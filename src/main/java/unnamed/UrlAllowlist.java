/*
 * Groups unrelated helpers in one class: query string building and parsing, percent encoding and
 * decoding, protocol name lists, adding a missing SQLite column, codec lookups, a directory-size
 * check, and profile-installer logging. The static helpers share no state, except that isAllowed
 * reads and updates CodecFileCache under its lock. kind changes the behaviour only of
 * logDiagnostic, logResultCode and createFactory; the other interface methods return fixed results
 * or delegate to the platform.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import xyz.nb9.xptv.LegalDocumentActivity;

public final class UrlAllowlist
	implements CodecCatalog, ChannelFilter, MediaChunkIterator, ChunkSource, ExtractorOutput, Interruptible, ContextKey, Startable
{
	/**
	 * Value 27 silences both log methods, and value 1 makes createFactory return a ResultSinkImpl.
	 */
	public final int kind;
	
	public UrlAllowlist(int i)
	{
		this.kind = i;
	}
	
	/**
	 * The list must have an even length. A null value writes the name without '='; for example,
	 * ["a","1","b",null] appends "a=1&b".
	 */
	public static void appendQuery(List list, StringBuilder result)
	{
		// names and values alternate, so walk the list two entries at a time
		StepProgression progression = RangeUtils.step(2, RangeUtils.until(0, list.size()));
		int index = progression.first;
		int last = progression.last;
		int step = progression.step;
		// When the progression is empty, nothing is appended.
		if (step > 0 && index <= last || step < 0 && last <= index)
		{
			while (true)
			{
				String name = (String) list.get(index);
				String value = (String) list.get(index + 1);
				// A separator goes before every pair except the first.
				if (index > 0)
				{
					result.append('&');
				}
				result.append(name);
				if (value != null)
				{
					result.append('=');
					result.append(value);
				}
				if (index == last)
				{
					return;
				}
				index += step;
			}
		}
	}
	
	public static void addColumnIfMissing(SqliteDatabase db, String table, String column, String definition)
	{
		boolean exists = false;
		Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)");
		try
		{
			int nameIdx = cursor.getColumnIndex("name");
			while (cursor.moveToNext())
			{
				if (ObjectUtil.equal(cursor.getString(nameIdx), column))
				{
					exists = true;
					break;
				}
			}
		}
		finally
		{
			cursor.close();
		}
		if (exists)
		{
			return;
		}
		// For example, table t, column c and definition INTEGER give ALTER TABLE `t` ADD COLUMN
		// `c` INTEGER.
		db.execute(FormatUtils.concat("ALTER TABLE `", table, "` ADD COLUMN `", column, "` ").append(definition).toString());
	}
	
	/**
	 * Both the host check and an exact match of the path against ALLOWED_PATHS are required.
	 */
	public static boolean isAllowedUrl(Uri uri)
	{
		Set set = LegalDocumentActivity.ALLOWED_PATHS;
		return LegalDocumentHost.isDocumentHost(uri)
				&& CollectionsKt.contains(LegalDocumentActivity.ALLOWED_PATHS, uri.getPath());
	}
	
	/**
	 * Drops HTTP_1_0 and maps the remaining protocols to their wireName strings, keeping their
	 * order.
	 */
	public static ArrayList protocolNames(List protocols)
	{
		Iterable iterable = protocols;
		ArrayList filtered = new ArrayList();
		for (Object element : iterable)
		{
			if ((Protocol) element != Protocol.HTTP_1_0)
			{
				filtered.add(element);
			}
		}
		ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
		Iterator iterator = filtered.iterator();
		while (iterator.hasNext())
		{
			Object obj = iterator.next();
			String wireName = ((Protocol) obj).wireName;
			names.add(wireName);
		}
		return names;
	}
	
	/**
	 * Returns input[pos, limit) with each character that needs escaping replaced by a % followed
	 * by the hex of its UTF-8 bytes. Flag 0x1 forces pos to 0 and flag 0x2 forces limit to the
	 * full length. Bits 0x8, 0x10, 0x20 and 0x40 each switch off their behaviour when set:
	 * already-encoded handling, strict '%' checks, '+' handling and allowing non-ASCII characters.
	 */
	public static String percentEncode(int pos, int limit, int flags, String input, String alwaysEncodeChars)
	{
		if ((flags & 0x1) != 0)
		{
			pos = 0;
		}
		if ((flags & 0x2) != 0)
		{
			limit = input.length();
		}
		boolean alreadyEncoded = (flags & 0x8) == 0;
		boolean strict = (flags & 0x10) == 0;
		boolean plusIsSpace = (flags & 0x20) == 0;
		boolean unicodeAllowed = (flags & 0x40) == 0;
		input.getClass();
		int index = pos;
		while (index < limit)
		{
			int cp = input.codePointAt(index);
			// Fast path: if the scan finds no character to change, the plain substring is returned
			// and no buffer is built.
			if (cp >= 32 && cp != 127 && (cp < 128 || unicodeAllowed) && !StringsKt.contains(alwaysEncodeChars, (char) cp, false)
					&& (cp != 0x25 /* '%' */ || alreadyEncoded && (!strict || isHexEscapeAt(index, limit, input)))
					&& (cp != 0x2B /* '+' */ || !plusIsSpace))
			{
				index += Character.charCount(cp);
				continue;
			}
			Buffer2 out = new Buffer2();
			// The unchanged prefix is copied first, and everything from index onward is rewritten.
			out.writeRange(pos, index, input);
			Buffer2 codePointBuffer = null;
			int copyCodePoint;
			for (int copyIndex = index; copyIndex < limit; copyIndex += Character.charCount(copyCodePoint))
			{
				copyCodePoint = input.codePointAt(copyIndex);
				if (alreadyEncoded && (copyCodePoint == 0x9 || copyCodePoint == 0xA || copyCodePoint == 0xC || copyCodePoint == 0xD))
				{
					// tabs and line breaks are dropped from already-encoded input
				}
				else if (copyCodePoint == 0x2B && plusIsSpace)
				{
					// With '+' handling on, '+' stays literal in already-encoded input; otherwise
					// it becomes %2B so it is never read back as a space.
					out.writeString(alreadyEncoded ? "+" : "%2B");
				}
				else if (copyCodePoint < 32 || copyCodePoint == 127
						|| (copyCodePoint >= 128 && !unicodeAllowed)
						|| StringsKt.contains(alwaysEncodeChars, (char) copyCodePoint, false)
						|| (copyCodePoint == 0x25 && (!alreadyEncoded || (strict && !isHexEscapeAt(copyIndex, limit, input)))))
				{
					if (codePointBuffer == null)
					{
						codePointBuffer = new Buffer2();
					}
					// For example, é (U+00E9) is written as the bytes C3 A9, which become %C3%A9.
					codePointBuffer.writeCodePoint(copyCodePoint);
					while (!codePointBuffer.exhausted())
					{
						byte value = codePointBuffer.readByte();
						out.writeByte(0x25);
						char[] hexDigits = HashMapCompat.hexDigits;
						// Masking with 0xff stops a negative byte from sign-extending; the high
						// nibble is written before the low one.
						out.writeByte(hexDigits[(value & 0xff) >> 4 & 0xf]);
						out.writeByte(hexDigits[value & 0xf]);
					}
				}
				else
				{
					out.writeCodePoint(copyCodePoint);
				}
			}
			return out.readString(out.size, Charsets.UTF_8);
		}
		return input.substring(pos, limit);
	}
	
	/**
	 * Needs pos+2 < limit. For example, "%2F" at pos 0 with limit 3 gives true, but with limit 2
	 * gives false.
	 */
	public static boolean isHexEscapeAt(int pos, int limit, String input)
	{
		int lastIndex = pos + 2;
		if (lastIndex < limit && input.charAt(pos) == 0x25 /* '%' */)
		{
			int digit = Util.hexDigit(input.charAt(pos + 1));
			if (digit != -1)
			{
				digit = Util.hexDigit(input.charAt(lastIndex));
				if (digit != -1)
				{
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Decodes %XX escapes, and '+' as a space unless flag 0x4 is set. Flags 0x1 and 0x2 reset the
	 * bounds as in percentEncode. If the range holds no '%' or '+', the substring is returned
	 * without a buffer.
	 */
	public static String percentDecode(int pos, int end, int flags, String str)
	{
		if ((flags & 1) != 0)
		{
			pos = 0;
		}
		if ((flags & 2) != 0)
		{
			end = str.length();
		}
		boolean plusIsSpace = (flags & 4) == 0;
		str.getClass();
		for (int index = pos; index < end; index++)
		{
			char ch = str.charAt(index);
			if (ch != 0x25 /* '%' */ && (ch != 0x2B /* '+' */ || !plusIsSpace))
			{
				/* nothing */
			}
			else
			{
				Buffer2 result = new Buffer2();
				result.writeRange(pos, index, str);
				while (index < end)
				{
					int codePoint = str.codePointAt(index);
					// A malformed escape such as "%G1", or a '%' too near end, is copied literally
					// by the fall-through below.
					if (codePoint == 0x25 && index + 2 < end)
					{
						int high = Util.hexDigit(str.charAt(index + 1));
						int low = Util.hexDigit(str.charAt(index + 2));
						if (high != -1 && low != -1)
						{
							// Each escape adds one byte, and multi-byte characters rejoin when the
							// buffer is read as UTF-8; for example, "%C3%A9" becomes é.
							result.writeByte((high << 4) + low);
							index += 2 + Character.charCount(codePoint);
							continue;
						}
					}
					else
					{
						if (codePoint == 0x2B && plusIsSpace)
						{
							result.writeByte(32);
							index++;
							continue;
						}
					}
					result.writeCodePoint(codePoint);
					index += Character.charCount(codePoint);
				}
				return result.readString(result.size, Charsets.UTF_8);
			}
		}
		return str.substring(pos, end);
	}
	
	/**
	 * Produces the alternating name/value list that appendQuery consumes. For example, "a=1&b"
	 * gives ["a","1","b",null]. An empty query gives ["", null] because the loop runs once when
	 * pos equals the length, and "a&" gives ["a",null,"",null].
	 */
	public static ArrayList parseQuery(String query)
	{
		ArrayList result = new ArrayList();
		int ampersand;
		for (int pos = 0; pos <= query.length(); pos = ampersand + 1)
		{
			ampersand = StringsKt.indexOf(query, '&', pos, false);
			if (ampersand == -1)
			{
				ampersand = query.length();
			}
			int equalsSign = StringsKt.indexOf(query, '=', pos, false);
			// An '=' found past this pair's '&' belongs to a later pair, so it is ignored here.
			if (equalsSign != -1 && equalsSign <= ampersand)
			{
				result.add(query.substring(pos, equalsSign));
				result.add(query.substring(equalsSign + 1, ampersand));
			}
			else
			{
				// a name without a value
				result.add(query.substring(pos, ampersand));
				result.add(null);
			}
		}
		return result;
	}
	
	/**
	 * Writes each name preceded by a single length byte; for example, h2 becomes 0x02 'h' '2',
	 * with HTTP_1_0 left out by protocolNames.
	 */
	public static byte[] toLengthPrefixedBytes(List protocols) throws EOFException
	{
		Buffer2 buffer = new Buffer2();
		Iterator iterator = protocolNames(protocols).iterator();
		while (iterator.hasNext())
		{
			String protocolName = (String) iterator.next();
			buffer.writeByte(protocolName.length());
			buffer.writeString(protocolName);
		}
		return buffer.readByteArray(buffer.size);
	}
	
	public static Source bufferSource(String str)
	{
		str.getClass();
		ByteSequence digester = SourceFactory.digester;
		Buffer2 buffer = new Buffer2();
		buffer.writeString(str);
		return SourceFactory.open(buffer, false);
	}
	
	/**
	 * The Source is built from the file's path string, not from the file's contents.
	 */
	public static Source fileSource(File file)
	{
		String separator = Source.DIRECTORY_SEPARATOR;
		String src = file.toString();
		src.getClass();
		return bufferSource(src);
	}
	
	public static boolean isDalvik()
	{
		// Gives false when the property is unset.
		return "Dalvik".equals(System.getProperty("java.vm.name"));
	}
	
	private void onDestroy()
	{
	
	}
	
	private void logForUpdateOnly(int code, Object data)
	{
	
	}
	
	@Override
	public boolean accepts(Format thing)
	{
		// A dimension that is not a PixelSize counts as Integer.MAX_VALUE and passes. Both must be
		// above 100, so a PixelSize of exactly 100 gives false.
		Object obj = thing.width;
		if ((obj instanceof PixelSize ? ((PixelSize) obj).px : Integer.MAX_VALUE) > 100)
		{
			obj = thing.height;
			if ((obj instanceof PixelSize ? ((PixelSize) obj).px : Integer.MAX_VALUE) > 100)
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public MediaCodecInfo getCodecInfo(int index)
	{
		// Valid indices run from 0 to getCodecCount()-1.
		return MediaCodecList.getCodecInfoAt(index);
	}
	
	@Override
	public int getCodecCount()
	{
		return MediaCodecList.getCodecCount();
	}
	
	@Override
	public boolean isSecureAvcSupported(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities)
	{
		return "secure-playback".equals(codecName) && "video/avc".equals(mimeType);
	}
	
	/**
	 * Reports whether CodecFileCache.dir held fewer than 800 entries at the last scan. An
	 * unreadable directory, where list() returns null, counts as 0 entries and gives true.
	 */
	@Override
	public boolean isAllowed()
	{
		boolean fewEntries;
		synchronized (CodecFileCache.lock)
		{
			// rescan the directory every 30 calls or after 30 seconds
			if (CodecFileCache.callCount++ >= 30 || SystemClock.uptimeMillis() > CodecFileCache.lastScanMs + 30_000L)
			{
				CodecFileCache.callCount = 0;
				CodecFileCache.lastScanMs = SystemClock.uptimeMillis();
				File dir = CodecFileCache.dir;
				String[] list = dir.list();
				if (list == null)
				{
					list = new String[0];
				}
				int count = list.length;
				CodecFileCache.fewEntries = count < 800;
			}
			fewEntries = CodecFileCache.fewEntries;
		}
		return fewEntries;
	}
	
	@Override
	public boolean needsFallback()
	{
		return false;
	}
	
	@Override
	public boolean isFormatSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities)
	{
		return false;
	}
	
	/**
	 * Always false, so the iterator is empty and both accessors below throw if they are called.
	 */
	@Override
	public boolean next()
	{
		return false;
	}
	
	@Override
	public TrackOutput createChannel(int id, int type)
	{
		return new NullTrackOutput();
	}
	
	@Override
	public void logDiagnostic()
	{
		switch (kind)
		{
			case 27:
				break;
			default:
				Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
				break;
		}
	}
	
	@Override
	public void logResultCode(int resultCode, Object data)
	{
		switch (kind)
		{
			case 27:
				break;
			default:
			{
				String message;
				// Code 9 and any unlisted code produce an empty message.
				switch (resultCode) {
					case 1: // 0x1
						message = "RESULT_INSTALL_SUCCESS";
						break;
					case 2: // 0x2
						message = "RESULT_ALREADY_INSTALLED";
						break;
					case 3: // 0x3
						message = "RESULT_UNSUPPORTED_ART_VERSION";
						break;
					case 4: // 0x4
						message = "RESULT_NOT_WRITABLE";
						break;
					case 5: // 0x5
						message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
						break;
					case 6: // 0x6
						message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
						break;
					case 7: // 0x7
						message = "RESULT_IO_EXCEPTION";
						break;
					case 8: // 0x8
						message = "RESULT_PARSE_EXCEPTION";
						break;
					case 9: // 0x9
					default:
						message = "";
						break;
					case 10: // 0xa
						message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
						break;
					case 11: // 0xb
						message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
						break;
				}
				// Codes 6 to 8 are logged as errors with data cast to Throwable, so data must be a
				// Throwable or null.
				if (resultCode == 6 || resultCode == 7 || resultCode == 8)
				{
					Log.e("ProfileInstaller", message, (Throwable) data);
				}
				else
				{
					Log.d("ProfileInstaller", message);
				}
				break;
			}
		}
	}
	
	@Override
	public void onStatus(StatusEvent thing)
	{
	
	}
	
	@Override
	public void onStart()
	{
	
	}
	
	@Override
	public long unsupportedLong()
	{
		throw new NoSuchElementException();
	}
	
	@Override
	public long unsupportedLength()
	{
		throw new NoSuchElementException();
	}
	
	@Override
	public SqliteHelper createPlayer(PlaybackToggle toggle)
	{
		// Each toggle field is cast, so context must be a Context, primary a String and secondary
		// a ConfigHolder.
		return new SqliteHelperImpl((Context) toggle.context, (String) toggle.primary,
				(ConfigHolder) toggle.secondary, toggle.active, toggle.enabled);
	}
	
	public InstallerPipeline createHandler()
	{
		return new InstallerPipeline(this);
	}
	
	public ResultSink createFactory(Class modelClass)
	{
		// Kind 1 gives ResultSinkImpl(true) and any other kind gives BufferClearingWorker;
		// modelClass does not affect the choice.
		switch (kind)
		{
			case 1:
				return new ResultSinkImpl(true);
		}
		return new BufferClearingWorker();
	}
}
