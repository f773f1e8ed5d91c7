// Stand-in for the app's backend: a file download, sent with Content-Disposition and Content-Length.
package cn.torrabex.backend;

public final class FileBody {
    final String name;
    final byte[] bytes;

    /** name: an ASCII file name with its extension, e.g. "plan.dwg". */
    public FileBody(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
