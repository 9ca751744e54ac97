// Stands in for AndroidX ProfileInstaller's DiagnosticsCallback, under its renamed name.
package unnamed;

public interface InstallDiagnostics {
    void onDiagnosticReceived();
}
