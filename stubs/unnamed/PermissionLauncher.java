// Stand-in for AndroidX Activity's ActivityResultLauncher, under another of its names.
package unnamed;

public interface PermissionLauncher extends ResultLauncher {
}
