// Stands in for the app's backend server (stubs/server): a refused call, answered with a non-1 code.
package standin;

/**
 * Codes the stand-in answers with (the app shows result.name, or maps the code through
 * ErrorMessageUtils on the raw-JSON screens): 0 bad request, 2 no such user, 3 wrong password,
 * 4 wrong SMS code, 5 not logged in / session expired, 404 unknown path.
 */
final class Fail extends RuntimeException {
    final int code;

    Fail(int code, String name) {
        super(name);
        this.code = code;
    }
}
