/*
 * Mutable value object for one archive entry's header: name, size, compression method, partial and
 * end-of-archive flags, and raw header bytes. equals, hashCode and toString each cover all six
 * fields, and the byte array is compared by content rather than by identity. Because the fields
 * are public, changing one after the object is used as a hash key changes its hash.
 */
package modules.delivery.internal;

import java.util.Arrays;

public final class ZipEntryHeader {
	public String name;
	public long size;
	public int compressionMethod;
	public boolean isPartial;
	public boolean isEndOfArchive;
	public byte[] headerBytes;

	/**
	 * A null name gives false instead of throwing. "dir/" counts as a directory, but "dir" does
	 * not.
	 */
	public final boolean isDirectory() {
		if (this.name == null) {
			return false;
		}
		return this.name.endsWith("/");
	}

	/**
	 * Only method 0 counts as stored; every other value gives false, including ones this class
	 * does not know.
	 */
	public final boolean isStored() {
		return this.compressionMethod == 0;
	}


	@Override
	public boolean equals(Object data) {
		if (data == this) {
			return true;
		}
		if (data instanceof ZipEntryHeader) {
			ZipEntryHeader other = (ZipEntryHeader) data;
			// Names match when both are null or equal. Arrays.equals treats two null arrays as
			// equal, but a null array and an empty array as different.
			return ((this.name == null ? other.name
					== null : this.name.equals(other.name))
					&& this.size == other.size
					&& this.compressionMethod == other.compressionMethod
					&& this.isPartial == other.isPartial
					&& this.isEndOfArchive == other.isEndOfArchive
					&& Arrays.equals(this.headerBytes, other.headerBytes));

		} else {
			return false;
		}
	}

	/**
	 * Leaves name and headerBytes null, size and compressionMethod 0, and both flags false.
	 */
	public ZipEntryHeader() {

	}

	@Override
	public int hashCode() {
		// Starts from the name hash (0 for null) and folds in each field by multiplying by 1000003
		// and xoring. Booleans add 1231 or 1237, as Boolean.hashCode does.
		int nameHash = name == null ? 0 : name.hashCode();
		long originalLongValue = this.size;
		int hash = (nameHash ^ 1000003) * 1000003;
		// The long size is folded by xoring its two halves. For example, size 0x100000002 xors
		// 0x100000002 with 1 to give 0x100000003, and the int cast keeps 3.
		hash = hash
				^ (int) (originalLongValue ^ (originalLongValue >>> 32));
		hash = (hash * 1000003) ^ this.compressionMethod;
		hash = (hash * 1000003) ^ (this.isPartial ? 1231 : 1237);
		hash = (hash * 1000003) ^ (this.isEndOfArchive ? 1231 : 1237);
		return (hash * 1000003) ^ Arrays.hashCode(this.headerBytes);
	}

	@Override
	public String toString() {
		String name = this.name;
		long size = this.size;
		int compressionMethod = this.compressionMethod;
		boolean partial = this.isPartial;
		boolean endOfArchive = this.isEndOfArchive;
		String arrays = Arrays.toString(this.headerBytes);
		// The capacity is only a hint: the name and array text lengths plus 126 for the labels and
		// numbers, and a short guess just makes the builder grow. A null name or null array prints
		// as "null".
		return new StringBuilder(
				String.valueOf(name).length() + 126 + String.valueOf(arrays).length()).append(
				"ZipEntry{name=").append(name).append(", size=").append(size).append(
				", compressionMethod=").append(compressionMethod).append(
				", isPartial=").append(partial).append(", isEndOfArchive=").append(endOfArchive).append(
				", headerBytes=").append(arrays).append("}").toString();
	}

	public ZipEntryHeader(String name, long size, int compressionMethod, boolean isPartial,
			boolean isEndOfArchive, byte[] headerBytes) {
		this.name = name;
		this.size = size;
		this.compressionMethod = compressionMethod;
		this.isPartial = isPartial;
		this.isEndOfArchive = isEndOfArchive;
		this.headerBytes = headerBytes;
	}
}
