// Stand-in for the app's backend: a body sent as it is (an HTML page or fragment), not as JSON.
package cn.torrabex.backend;

public final class Raw {
    final String text;

    public Raw(String text) {
        this.text = text;
    }
}
