/*
 * Message whose fields live in a FieldMap; equality and hashing go through that map. makeImmutable
 * freezes nested LiteMessage values and wraps the overflow maps as unmodifiable, and clone copies
 * only an empty message. The static writeField writes one tag and value in the form its FieldType
 * calls for, with groups placed between a start tag and an end tag.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Fields of a message kept in a {@link FieldMap}, with a helper that writes a single field value.
 */
public final class ProtoMessage3
{

  public static final int DEFAULT_TAG = 0;

  static
  {
    // The static block builds one instance with the int constructor and keeps no reference to it.
    new ProtoMessage3(0);
  }

  /** True once {@link #makeImmutable} has completed. */
  public boolean immutable;

  public final FieldMap fields;

  /**
   * Starts with FieldMap(0) and freezes at once; the second makeImmutable call returns early
   * because immutable is already true.
   */
  public ProtoMessage3(int unused)
  {
    this.fields = new FieldMap(0);
    makeImmutable();
    makeImmutable();
  }

  public ProtoMessage3()
  {
    this.fields = new FieldMap(16);
  }

  @Override
  public final Object clone()
  {
    ProtoMessage3 builder = new ProtoMessage3();
    FieldMap fields = this.fields;
    // With no entries and no overflow entries, the fresh empty message is returned. A field with a
    // null key ends in a NullPointerException from throw null; any other field leads to
    // FieldErrors.unsupportedField and a null result.
    if (fields.entries.size() <= 0)
    {
      Iterator iterator = fields.getOverflowEntries().iterator();
      if (!iterator.hasNext())
      {
        return builder;
      }
      Map.Entry entry = (Map.Entry) iterator.next();
      if (entry.getKey() == null)
      {
        entry.getValue();
        throw null;
      }
      FieldErrors.unsupportedField();
      return null;
    }
    Map.Entry entry = fields.entryAt(0);
    if (entry.getKey() == null)
    {
      entry.getValue();
      throw null;
    }
    FieldErrors.unsupportedField();
    return null;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (!(o instanceof ProtoMessage3))
    {
      return false;
    }
    ProtoMessage3 other = (ProtoMessage3) o;
    // Equality rests only on the field maps, so the immutable flag does not count; hashCode uses
    // the same map to stay consistent.
    return fields.equals(other.fields);
  }

  @Override
  public final int hashCode()
  {
    return fields.hashCode();
  }

  public static void writeField(
      BaseCodedWriter writer, FieldType type, int number, Object object)
      throws IOException
  {
    if (type == FieldType.GROUP)
    {
      GroupMessage groupMessage = (GroupMessage) object;
      // Wire types 3 and 4 open and close the group.
      writer.writeTag(number, 3);
      groupMessage.writeTo(writer);
      writer.writeTag(number, 4);
      return;
    }

    // Every non-group type writes one tag with its own wire type, then the bare value through a
    // NoTag call.
    writer.writeTag(number, type.wireType);

    // Case labels are FieldType ordinals.
    switch (type.ordinal())
    {
      case 7:
        writer.writeRawByte((byte) ((boolean) object ? 1 : 0));
        break;
      case 11:
        // Accepts a ByteString3 or a raw byte array; the array is written with its full length.
        if (object instanceof ByteString3)
          writer.writeBytesNoTag((ByteString3) object);
        else
        {
          byte[] bytes = (byte[]) object;
          writer.writeByteArrayNoTag(bytes, bytes.length);
        }
        break;
      case 8:
        if (object instanceof ByteString3)
          writer.writeBytesNoTag((ByteString3) object);
        else
          writer.writeStringNoTag((String) object);
        break;
      case 13:
        if (object instanceof ProtoEnum)
        {
          ProtoEnum protoEnum = (ProtoEnum) object;
          writer.writeInt32NoTag(protoEnum.getNumber());
        }
        else
          writer.writeInt32NoTag((int) object);
        break;
      case 0:
        // Doubles and floats are written as the raw bits of their IEEE 754 value, as fixed 8 and 4
        // bytes.
        writer.writeFixed64NoTag(Double.doubleToRawLongBits((double) object));
        break;
      case 1:
        writer.writeFixed32NoTag(Float.floatToRawIntBits((float) object));
        break;
      case 4:
        writer.writeInt32NoTag((int) object);
        break;
      case 2:
        writer.writeUInt64NoTag((long) object);
        break;
      case 12:
        writer.writeUInt32NoTag((int) object);
        break;
      case 3:
        writer.writeUInt64NoTag((long) object);
        break;
      case 6:
        writer.writeFixed32NoTag((int) object);
        break;
      case 5:
        writer.writeFixed64NoTag((long) object);
        break;
      case 14:
        writer.writeFixed32NoTag((int) object);
        break;
      case 15:
        writer.writeFixed64NoTag((long) object);
        break;
      case 16:
        int intVal = (int) object;
        // ZigZag maps signed values to unsigned ones so small negatives stay short: -1 gives (-2)
        // ^ (-1) = 1, and 1 gives 2 ^ 0 = 2.
        writer.writeUInt32NoTag((intVal << 1) ^ (intVal >> 31));
        break;
      case 17:
        long longVal = (long) object;
        // The same ZigZag step on 64 bits, shifting by 63 to spread the sign bit.
        writer.writeUInt64NoTag((longVal << 1) ^ (longVal >> 63));
        break;
      case 10:
        GroupMessage message = (GroupMessage) object;
        writer.writeMessageNoTag(message);
        break;
      case 9:
        message = (GroupMessage) object;
        message.writeTo(writer);
        break;
      default:
        break;
    }
  }

  /**
   * Freezes nested messages and makes the field maps unmodifiable.
   */
  public final void makeImmutable()
  {
    if (this.immutable)
    {
      return;
    }

    for (int i = 0; i < this.fields.entries.size(); i++)
    {
      Map.Entry entryAt = this.fields.entryAt(i);
      if (entryAt.getValue() instanceof LiteMessage)
      {
        LiteMessage nested = (LiteMessage) entryAt.getValue();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        // Each nested message is frozen through the schema registered for its class and then
        // marked immutable itself.
        registry.getSchema(nested.getClass()).makeImmutable(nested);
        nested.markImmutable();
      }
    }

    FieldMap fields = this.fields;
    if (!fields.immutable)
    {
      // While the map is not yet frozen, any entry leads to FieldErrors.unsupportedField and a
      // return before immutable is set, so only a map without fields reaches the freeze below.
      if (fields.entries.size() > 0)
      {
        fields.entryAt(0).getKey().getClass();
        FieldErrors.unsupportedField();
        return;
      }
      Iterator iterator = fields.getOverflowEntries().iterator();
      if (iterator.hasNext())
      {
        ((Map.Entry) iterator.next()).getKey().getClass();
        FieldErrors.unsupportedField();
        return;
      }
    }
    if (!fields.immutable)
    {
      // Empty maps are replaced by Collections.EMPTY_MAP and the others are wrapped as
      // unmodifiable, so later puts through these references throw UnsupportedOperationException.
      fields.overflowEntries = fields.overflowEntries.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(fields.overflowEntries);
      fields.descendingOverflowEntries = fields.descendingOverflowEntries.isEmpty()
          ? Collections.EMPTY_MAP
          : Collections.unmodifiableMap(fields.descendingOverflowEntries);
      fields.immutable = true;
    }
    this.immutable = true;
  }
}
