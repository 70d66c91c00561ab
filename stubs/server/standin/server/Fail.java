// Stand-in for the app's own server: a refused request, answered as {"code": code, "msg": msg}.
package standin.server;

public class Fail extends RuntimeException {

    public static final int NOT_SIGNED_IN = 91002;
    public static final int OUTSIDE_DUTY_TIME = 20002;
    public static final int DUTY_REFUSED = 20003;
    public static final int FACE_CHECK = 20004;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int WRONG_STATE = 409;

    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
