/*
 * IOException that records whether the content was malformed and a dataType code, and adds both to
 * its message. ofMessage sets no cause and false. wrap keeps the RuntimeException as the cause and
 * sets true. Both factories use dataType 1.
 */
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
  public final boolean contentMalformed;
  public final int dataType;

  public static MalformedDataException ofMessage(String message) {
    return new MalformedDataException(message, null, false, 1);
  }

  public static MalformedDataException wrap(RuntimeException runtimeException, String message) {
    return new MalformedDataException(message, runtimeException, true, 1);
  }

  public MalformedDataException(String message, Throwable cause, boolean contentMalformed, int dataType) {
    super(message, cause);
    this.contentMalformed = contentMalformed;
    this.dataType = dataType;
  }

  @Override
  public String getMessage() {
    // For example, wrap(e, "bad") yields "bad {contentIsMalformed=true, dataType=1}"; a null
    // message drops the leading text and the space.
    String super1 = super.getMessage();
    String message = "";

    if (super1 != null) {
      message = super1.concat(" ");
    }
    return new StringBuilder(
            message.length() +
                    String.valueOf(this.contentMalformed).length() +
                    String.valueOf(this.dataType).length() +
                    32).append(message).append("{contentIsMalformed=").append(this.contentMalformed).append(", dataType=").append(this.dataType).append("}")

            .toString();
  }
}
