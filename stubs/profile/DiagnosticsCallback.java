package profile;

import java.io.Serializable;

/** Stand-in for ProfileInstaller.DiagnosticsCallback: result (h) and diagnostic (j). */
public interface DiagnosticsCallback {
    void h(int resultCode, Serializable data);

    void j();
}
