/*
 * Decodes protobuf wire format straight from a byte array. Each helper takes a start offset and
 * returns the offset just past what it read. Decoded values come back through the shared
 * ParseResult, as intValue, longValue or object, so callers must read them before the next call
 * overwrites them. A tag's low three bits give the wire type and the rest give the field number.
 * readVarint32 handles one-byte values itself and passes longer ones to readVarint32Tail. The
 * group cases recurse into the same method, and the message readers hand field parsing to a
 * SchemaHolder.
 */
package app.analytics;

import java.util.List;

final class WireDecoder {
    static int skipField(int tag, byte[] buffer, int offset, int limit, ParseResult result) throws InvalidProtocolBufferException {
        // A zero field number is rejected; tag 0x08, for example, is field 1 with wire type 0.
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.malformedVarint();
        }
        // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 5 fixed32. Type 4
        // (end group), 6 and 7 reach the throw below.
        switch (tag & 7) {
            case 0:
                return readVarint64(buffer, offset, result);
            case 1:
                return offset + 8;
            case 2:
                // Skips to the end of the payload; for example, a length byte 0x03 at offset 10
                // yields 11 + 3 = 14.
                return readVarint32(buffer, offset, result) + result.intValue;
            case 3:
                // The end-group tag keeps the field number and sets type 4; for example, start tag
                // 0x0B becomes 0x0C.
                int endTag = tag & -8 | 4;
                int fieldTag = 0;
                // Nested fields, including nested groups, are skipped recursively until the
                // matching end tag appears.
                while (offset < limit) {
                    offset = readVarint32(buffer, offset, result);
                    fieldTag = result.intValue;
                    if (fieldTag == endTag) break;
                    offset = skipField(fieldTag, buffer, offset, limit, result);
                }
                // Running out of bytes before the matching end tag fails the read.
                if (offset > limit || fieldTag != endTag) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                return offset;
            case 5:
                return offset + 4;
        }

        throw InvalidProtocolBufferException.malformedVarint();
    }

    static int readField(int tag, byte[] buffer, int offset, int limit, UnknownFieldSet unknownFields, ParseResult result) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.malformedVarint();
        }
        switch (tag & 7) {
            case 0:
                offset = readVarint64(buffer, offset, result);
                // Mirrors skipField but records each value in unknownFields under its full tag.
                unknownFields.storeField(tag, Long.valueOf(result.longValue));
                return offset;

            case 1:
                unknownFields.storeField(tag, Long.valueOf(readFixed64(buffer, offset)));
                return offset + 8;

            case 2:
                offset = readVarint32(buffer, offset, result);
                int length = result.intValue;
                if (length < 0) {
                    throw InvalidProtocolBufferException.negativeSize();
                } else if (length > buffer.length - offset) {
                    throw InvalidProtocolBufferException.truncatedMessage();
                } else {
                    // Empty payloads reuse ByteString.EMPTY instead of copying.
                    unknownFields.storeField(tag, (Object) (length == 0 ? ByteString.EMPTY : ByteString.copyFrom(buffer, offset, length)));
                    return offset + length;
                }
            case 3:
                // Group contents are collected in their own set, which is then stored under the
                // group's start tag.
                UnknownFieldSet unknownSet = UnknownFieldSet.newInstance();
                int endTag = tag & -8 | 4;
                int fieldTag = 0;
                while (offset < limit) {
                    offset = readVarint32(buffer, offset, result);
                    fieldTag = result.intValue;
                    if (fieldTag == endTag) break;
                    offset = readField(fieldTag, buffer, offset, limit, unknownSet, result);
                }
                if (offset > limit || fieldTag != endTag) {
                    throw InvalidProtocolBufferException.invalidUtf8();
                }
                unknownFields.storeField(tag, (Object) unknownSet);
                return offset;

            case 5:
                unknownFields.storeField(tag, Integer.valueOf(readFixed32(buffer, offset)));
                return offset + 4;
        }

        throw InvalidProtocolBufferException.malformedVarint();
    }

    static int readRepeatedVarint(int tag, byte[] buffer, int offset, int limit, ProtoList<?> field, ParseResult result) {
        // The caller has already consumed the first tag. Values are read while the following tag
        // equals tag, and the method returns the offset of the first different tag. For example,
        // with tag 8 and bytes 05 08 07 10 it adds 5 and 7 and returns 3, pointing at 0x10.
        IntArrayList intList = (IntArrayList) field;
        offset = readVarint32(buffer, offset, result);
        while (true) {
            intList.add(result.intValue);
            if (offset >= limit) {
                break;
            }
            // fieldTag holds the position after the tag; the tag itself lands in result.intValue.
            int fieldTag = readVarint32(buffer, offset, result);
            if (tag != result.intValue) {
                break;
            }
            offset = readVarint32(buffer, fieldTag, result);
        }
        return offset;
    }

    static int readVarint32Tail(int firstByte, byte[] buffer, int offset, ParseResult result) {
        // The caller already read firstByte, whose high bit is set, and offset points at the next
        // byte. For example, 0xAC 0x02 gives 44 | 2 << 7 = 300.
        int value = firstByte & 127;
        int position = offset + 1;
        byte current = buffer[offset];
        int shifted;
        if (current < 0) {
            int partial = value | (current & 127) << 7;
            int next = position + 1;
            byte second = buffer[position];
            if (second >= 0) {
                // A non-negative byte has its high bit clear, so it is shifted without masking.
                result.intValue = partial | second << 14;
                return next;
            }
            value = partial | (second & 127) << 14;
            position = next + 1;
            byte third = buffer[next];
            if (third < 0) {
                partial = value | (third & 127) << 21;
                next = position + 1;
                byte fourth = buffer[position];
                if (fourth < 0) {
                    // A set high bit on the fifth byte means a longer varint, as negative int32
                    // values are written in ten bytes. Bits shifted past 32 are dropped.
                    int full = partial | (fourth & 127) << 28;
                    // Skip the remaining continuation bytes of an over-long varint.
                    while (true) {
                        int after = next + 1;
                        if (buffer[next] >= 0) {
                            result.intValue = full;
                            return after;
                        }
                        next = after;
                    }
                }
                result.intValue = partial | fourth << 28;
                return next;
            }
            shifted = third << 21;
        } else {
            // The second byte ends the varint, so it needs no mask.
            shifted = current << 7;
        }
        result.intValue = value | shifted;
        return position;
    }

    static int readRepeatedMessage(SchemaHolder<?> schema, int tag, byte[] buffer, int offset, int limit, ProtoList<?> field, ParseResult result) throws InvalidProtocolBufferException {
        // Follows the same tag-repeat pattern as readRepeatedVarint, but reads a length-prefixed
        // message each time.
        offset = readLengthPrefixedMessage(schema, buffer, offset, limit, result);
        while (true) {
            ((List) field).add(result.object);
            if (offset >= limit) {
                break;
            }
            int fieldTag = readVarint32(buffer, offset, result);
            if (tag != result.intValue) {
                break;
            }
            offset = readLengthPrefixedMessage(schema, buffer, fieldTag, limit, result);
        }
        return offset;
    }

    static int readMessageField(SchemaHolder schema, byte[] buffer, int offset, int limit, int endTag, ParseResult result) {
        // Parses a group-encoded message that ends at endTag, then makes it immutable before
        // handing it out through result.object.
        Object msg2 = (schema).newInstance();
        offset = (schema).mergeFrom(msg2, buffer, offset, limit, endTag, result);
        (schema).makeImmutable(msg2);
        result.object = msg2;
        return offset;
    }

    static int readLengthPrefixedMessage(SchemaHolder schema, byte[] buffer, int offset, int limit, ParseResult result) throws InvalidProtocolBufferException {
        // A non-negative first byte is the whole length (0 to 127); a negative one starts a
        // multi-byte varint.
        int byteLength = buffer[offset];
        offset++;
        if (byteLength < 0) {
            offset = readVarint32Tail(byteLength, buffer, offset, result);
            byteLength = result.intValue;
        }
        // The length must fit before limit; for example, length 5 at offset 10 with limit 14
        // fails, since only 4 bytes remain.
        if (byteLength < 0 || byteLength > limit - offset) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        Object msg2 = schema.newInstance();
        // The merge is bounded to the message's own bytes, and that end becomes the returned
        // offset.
        limit = byteLength + offset;
        schema.mergeFrom(msg2, buffer, offset, limit, result);
        schema.makeImmutable(msg2);
        result.object = msg2;
        return limit;
    }

    static int readFixed32(byte[] buffer, int offset) {
        // Little-endian: bytes 01 00 00 00 give 1; the mask with 255 stops sign extension.
        int byte1 = (buffer[offset] & 255) |
                ((buffer[offset + 1] & 255) << 8) |
                ((buffer[offset + 2] & 255) << 16);
        return byte1 | ((buffer[offset + 3] & 255) << 24);
    }

    static int readVarint32(byte[] buffer, int offset, ParseResult result) {
        int length = offset + 1;
        byte byteAt = buffer[offset];
        if (byteAt >= 0) {
            result.intValue = byteAt;
            return length;
        }
        return readVarint32Tail(byteAt, buffer, length, result);
    }

    static int readPackedVarints(byte[] buffer, int offset, ProtoList<?> field, ParseResult result) throws InvalidProtocolBufferException {
        IntArrayList intArray = (IntArrayList) field;
        offset = readVarint32(buffer, offset, result);
        // totalBytes is the end position of the packed run, the length plus the offset after its
        // prefix.
        int totalBytes = result.intValue + offset;
        while (offset < totalBytes) {
            offset = readVarint32(buffer, offset, result);
            intArray.add(result.intValue);
        }
        // The last value ran past the declared run length.
        if (offset != totalBytes) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return offset;
    }

    static int readVarint64(byte[] buffer, int offset, ParseResult result) {
        int length = offset + 1;
        // The first byte is sign-extended, so a non-negative value means a one-byte varint. For
        // example, 0x96 0x01 gives 22 | 1 << 7 = 150 and advances two bytes.
        long value = buffer[offset];
        if (value >= 0) {
            result.longValue = value;
            return length;
        }
        offset = length + 1;
        byte nextByte = buffer[length];
        value = (value & 127) | ((long) (nextByte & 127)) << 7;
        int shift = 7;
        while (nextByte < 0) {
            nextByte = buffer[offset];
            shift += 7;
            value |= ((long) (nextByte & 127)) << shift;
            offset++;
        }
        result.longValue = value;
        return offset;
    }

    static long readFixed64(byte[] buffer, int offset) {
        // Eight little-endian bytes; the 255L masks keep each byte unsigned before shifting.
        long value = (buffer[offset] & 255L) |
                ((buffer[offset + 1] & 255L) << 8) |
                ((buffer[offset + 2] & 255L) << 16) |
                ((buffer[offset + 3] & 255L) << 24) |
                ((buffer[offset + 4] & 255L) << 32) |
                ((buffer[offset + 5] & 255L) << 40) |
                ((buffer[offset + 6] & 255L) << 48);
        return value | ((buffer[offset + 7] & 255L) << 56);
    }

    static double readDouble(byte[] buffer, int offset) {
        // Reinterprets the eight bytes as IEEE 754 double bits.
        return Double.longBitsToDouble(readFixed64(buffer, offset));
    }

    static int readString(byte[] buffer, int offset, ParseResult result) throws InvalidProtocolBufferException {
        offset = readVarint32(buffer, offset, result);
        int length = result.intValue;
        if (length < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        } else if (length == 0) {
            result.object = "";
        } else {
            // The String constructor replaces malformed UTF-8 sequences rather than failing.
            result.object = new String(buffer, offset, length, Charsets.UTF_8);
            offset += length;
        }
        return offset;
    }

    static float readFloat(byte[] buffer, int offset) {
        // Reinterprets the four bytes as IEEE 754 float bits.
        return Float.intBitsToFloat(readFixed32(buffer, offset));
    }

    static int readStringChecked(byte[] buffer, int offset, ParseResult result) throws InvalidProtocolBufferException {
        offset = readVarint32(buffer, offset, result);
        int length = result.intValue;
        if (length < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        } else if (length == 0) {
            result.object = "";
        } else {
            // Unlike readString, decoding goes through Utf8.decode instead of the String
            // constructor.
            result.object = Utf8.decode(buffer, offset, length);
            offset += length;
        }
        return offset;
    }

    static int readBytes(byte[] buffer, int offset, ParseResult result) throws InvalidProtocolBufferException {
        offset = readVarint32(buffer, offset, result);
        // Uses the same negative-length and truncation checks as readField's length-delimited
        // case, then returns the payload as a ByteString.
        int contentLength = result.intValue;
        if (contentLength < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        else if (contentLength > buffer.length - offset) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        else if (contentLength == 0) {
            result.object = ByteString.EMPTY;
            return offset;
        }
        else {
            result.object = ByteString.copyFrom(buffer, offset, contentLength);
            return offset + contentLength;
        }
    }
}
