/*
 * Immutable pair of a library name and a version with value equality; a null version is refused at
 * construction.
 */
package unnamed;

/**
 * Name and version of a library.
 */
public final class LibraryVersion
{
  public LibraryVersion(String libraryName, String version)
  {
    this.libraryName = libraryName;
    if (version != null)
    {
      this.version = version;
    }
    else
    {
      // Logger3.fail records the message, then throw null raises a NullPointerException, so no
      // object with a null version is created.
      Logger3.fail("Null version");
      throw null;
    }
  }

  public final String libraryName;

  public final String version;

  @Override
  public final String toString()
  {
    StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
    sb.append(this.libraryName);
    sb.append(", version=");
    return TextUtils2.finish(sb, this.version, "}");
  }

  @Override
  public final boolean equals(Object o)
  {
    if (o != this)
    {
      if (o instanceof LibraryVersion)
      {
        LibraryVersion nativeMessage = (LibraryVersion) o;
        if (this.libraryName.equals(nativeMessage.libraryName) && this.version.equals(
            nativeMessage.version))
          return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode()
  {
    // Mixes the two hashes with 1000003: (name hash ^ 1000003) * 1000003, then XOR with the
    // version hash.
    int h$ = this.libraryName.hashCode();
    h$ ^= 1000003;
    h$ *= 1000003;
    h$ ^= this.version.hashCode();

    return h$;
  }
}
