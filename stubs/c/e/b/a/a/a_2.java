// Plain stand-in for an ad SDK: Google's AdError (why an ad could not be loaded or shown).
package c.e.b.a.a;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
