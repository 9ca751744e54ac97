package unnamed;

public final class LayoutInfo {
  public final MessageSchema2 defaultInstance;
  public final String layoutString;
  public final Object[] objects;
  public final int flags;

  public LayoutInfo(MessageSchema2 defaultInstance, String layoutString, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.layoutString = layoutString;
    this.objects = objects;

    // The flags value is stored at the start of the layout string. A char below 0xD800 holds
    // the whole value; otherwise each char at or above 0xD800 contributes 13 low bits and the
    // first char below 0xD800 supplies the remaining high bits.
    int position = 0;
    
    int ch = layoutString.charAt(position++);
    int flags = ch;
    if (flags >= 0xD800) {
      int result = flags & 0x1FFF;
      int s = 13;
      while ((ch = layoutString.charAt(position++)) >= 0xD800) {
        result |= (ch & 0x1FFF) << s;
        s += 13;
      }
      flags = result | (ch << s);
    }
    this.flags = flags;
  }
  
  public final int getCardinality() {
    int cardinality = this.flags;
    if ((cardinality & 1) != 0) {
      return 1;
    } 
    boolean isRepeated = (cardinality & 0x4) == 4;
    if (isRepeated) {
      return 3;
    }
    return 2;
  }
}
