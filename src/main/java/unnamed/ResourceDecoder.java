/*
 * Decodes a File into an object of getDataClass's type and releases decoded objects.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

public interface ResourceDecoder {
    Class getDataClass();

    void release(Object obj);

    Object decodeFile(File file) throws FileNotFoundException;
}
