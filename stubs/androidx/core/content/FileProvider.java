// Stand-in for AndroidX Core FileProvider.
package androidx.core.content;

public class FileProvider extends android.content.ContentProvider {
}
